/*
 * Stand-in for the AgentWeb library's web client (com.just.agentweb), which no registry serves:
 * decides where links open and shows the error layout when the main page fails to load.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    /**
     * DERECT opens other pages' links in the same view; without it they go to the system.
     */
    public enum OpenOtherPageWays {
        DERECT
    }

    private final Activity activity;
    private final ViewGroup parent;
    private final int errorLayoutId;
    private final int errorClickId;
    private final OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    private View errorView;

    DefaultWebClient(Activity activity, ViewGroup parent, int errorLayoutId, int errorClickId,
                     OpenOtherPageWays openOtherPageWays, boolean interceptUnknownUrl) {
        this.activity = activity;
        this.parent = parent;
        this.errorLayoutId = errorLayoutId;
        this.errorClickId = errorClickId;
        this.openOtherPageWays = openOtherPageWays;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        boolean web = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
        if (web && openOtherPageWays == OpenOtherPageWays.DERECT) {
            return false;
        }
        if (!web && interceptUnknownUrl) {
            return true;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No app takes the link; the page stays as it is.
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (!request.isForMainFrame() || errorLayoutId == -1) {
            return;
        }
        if (errorView == null) {
            errorView = activity.getLayoutInflater().inflate(errorLayoutId, parent, false);
            parent.addView(errorView, view.getLayoutParams());
            if (errorClickId != -1) {
                errorView.findViewById(errorClickId).setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    view.reload();
                });
            }
        }
        errorView.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }
}
