/*
 * Shows a feedback screen whose submit handler thanks the user and closes the screen; no entered
 * text is read or sent.
 */
package com.tencent.app.luohui.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.app.luohui.R;

public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.app_status_bar_color).fitsSystemWindows(true).init();
        setContentView(R.layout.activity_feedback);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("意见反馈");
    }

    public void submit(View view) {
        Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        // Finishing is posted on the clicked view with a one-second delay so the toast is seen
        // first; the toast stays on screen after the activity is gone.
        view.postDelayed(this::finish, 1000);
    }
}
