/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves: only the members
 * that H5Activity calls, doing their work with a plain Android WebView.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class AgentWeb {

    public enum SecurityType {
        STRICT_CHECK
    }

    private final WebView webView;
    private final AgentWebSettings agentWebSettings;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.agentWebSettings = new AgentWebSettings(webView);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    /**
     * Goes back in the page history; false when there is no page to go back to.
     */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public AgentWebSettings getAgentWebSettings() {
        return agentWebSettings;
    }

    public static class AgentWebSettings {
        private final WebView webView;

        AgentWebSettings(WebView webView) {
            this.webView = webView;
        }

        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int indicatorColor;
        private int indicatorHeight;
        private int errorLayoutId = -1;
        private int errorClickId = -1;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * A progress bar above the page; a color of 0 keeps the theme's, a height of 0 or less
         * gives 3 dp.
         */
        public Builder useDefaultIndicator(int color, int height) {
            indicator = true;
            indicatorColor = color;
            indicatorHeight = height;
            return this;
        }

        /**
         * Shows the layout in place of the page when the main page fails to load; a click on the
         * view clickId (-1 for none) loads the page again.
         */
        public Builder setMainFrameErrorView(int layoutId, int clickId) {
            errorLayoutId = layoutId;
            errorClickId = clickId;
            return this;
        }

        /**
         * Nothing here hands Java objects to the page's scripts, so there is nothing further to check.
         */
        public Builder setSecurityType(SecurityType securityType) {
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        /**
         * Returns an AgentWeb here. In the AgentWeb library, createAgentWeb returns a PreAgentWeb,
         * whose ready() and go() lead to the AgentWeb.
         */
        public AgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            if (indicator) {
                ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                if (indicatorColor != 0) {
                    bar.setProgressTintList(ColorStateList.valueOf(indicatorColor));
                }
                int height = indicatorHeight > 0 ? indicatorHeight
                        : (int) (3 * activity.getResources().getDisplayMetrics().density);
                parent.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, height);
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        bar.setProgress(newProgress);
                        bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                    }
                });
            }
            webView.setWebViewClient(new DefaultWebClient(activity, parent, errorLayoutId, errorClickId,
                    openOtherPageWays, interceptUnknownUrl));
            parent.addView(webView, layoutParams);
            return new AgentWeb(webView);
        }
    }
}
