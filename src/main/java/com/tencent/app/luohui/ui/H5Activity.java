/*
 * Loads the page whose address PreferenceUtil.getH5() returns into an AgentWeb view that fills the
 * contentView layout. setup builds the web view and starts the load, then appends an app marker to
 * the user agent. onBackPressed depends on mAgentWeb, which setup assigns, so setup must run in
 * onCreate before any back press can arrive.
 */
package com.tencent.app.luohui.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.util.PreferenceUtil;

public class H5Activity extends AppCompatActivity {
    private AgentWeb mAgentWeb;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(android.R.color.transparent).fitsSystemWindows(true).init();
        setContentView(R.layout.activity_h5);
        setup(PreferenceUtil.getH5());
    }

    @Override
    public void onBackPressed() {
        // Back goes back in the page first; with no page to go back to, it leaves the screen.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    private void setup(String uri) {
        LinearLayout rootView = findViewById(R.id.contentView);
        // go(uri) starts loading straight away, so the user agent set below is applied after the
        // first request has begun and may reach only later requests. A main-frame load error shows
        // the agentweb_error_page layout.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).useDefaultIndicator(0, 0).setMainFrameErrorView(R.layout.agentweb_error_page, -1).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT).interceptUnkownUrl().createAgentWeb().ready().go(uri);
        String ua = WebSettings.getDefaultUserAgent(H5Activity.this);
        // The default user agent gets " AgentApp/1.0.0" appended, leading space included, so the
        // marker is a separate token at the end of the string.
        String uaStr = " AgentApp/1.0.0";
        ua = ua + uaStr;
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(ua);
    }
}
