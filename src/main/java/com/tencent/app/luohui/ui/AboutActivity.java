/*
 * Shows the about screen, with a title bar whose back button closes the activity and a version
 * label built as "V" plus AppUtil.getVersionName(). The status bar gets the app colour and light
 * icons before the layout is set.
 */
package com.tencent.app.luohui.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.util.AppUtil;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.app_status_bar_color).fitsSystemWindows(true).init();
        setContentView(R.layout.activity_about);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("关于我们");
        ((TextView) findViewById(R.id.version)).setText("V" + AppUtil.getVersionName());
    }
}
