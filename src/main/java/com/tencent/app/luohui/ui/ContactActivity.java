/*
 * Shows the contact screen with a back button and a title. onCopyClick puts a fixed account string
 * on the clipboard and confirms it with a toast.
 */
package com.tencent.app.luohui.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.app.luohui.R;

public class ContactActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.app_status_bar_color).fitsSystemWindows(true).init();
        setContentView(R.layout.activity_contact);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("联系客服");
    }

    /**
     * The public signature taking a View fits a click handler bound by android:onClick in a
     * layout.
     */
    public void onCopyClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Replaces whatever primary clip was there. "Label" is only the clip's description; the
        // second argument is the text that gets copied.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", "wxid_example_support"));
        Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show();
    }
}
