/*
 * Shows a page in a WebView under a title bar, taking the title and URL from the intent extras
 * keyed by Constant.TITLE and Constant.URL; the back button only finishes the activity.
 */
package com.tencent.app.luohui.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.util.Constant;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置沉浸式状态栏,手动调用初始化.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.app_status_bar_color)
                .fitsSystemWindows(true)
                .init();

        setContentView(R.layout.activity_webview);
        findViewById(R.id.back).setOnClickListener(v -> finish());

        String title = getIntent().getStringExtra(Constant.TITLE);
        TextView titleView = findViewById(R.id.title);
        titleView.setText(title);

        String urlStr = getIntent().getStringExtra(Constant.URL);
        WebView webView = findViewById(R.id.webView);
        // JavaScript is enabled before loadUrl so scripts on the first loaded page run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(urlStr);
    }
}
