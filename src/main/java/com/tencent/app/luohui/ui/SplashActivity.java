/*
 * Shows the splash screen, asks for privacy consent once, then fetches app config and opens the
 * next screen. With consent already stored it goes straight to appConfig; otherwise a
 * non-cancelable dialog must be answered first, and agreeing stores consent and calls appConfig.
 * The config result decides, through the stored h5 value, whether gotoMain opens H5Activity or
 * MainActivity, and delayGotoMain measures from startTime so the splash stays up at least
 * DELAY_TIME ms.
 */
package com.tencent.app.luohui.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.component.UrlClickableSpan;
import com.tencent.app.luohui.datasource.YKDataSource;
import com.tencent.app.luohui.util.PreferenceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SplashActivity extends AppCompatActivity {

    /**
     * Minimum time in milliseconds the splash stays visible, counted from onCreate.
     */
    private static final int DELAY_TIME = 1200;

    private long startTime;

    private Disposable configRequest;

    /**
     * One Runnable instance is kept so the same object can be posted here and later removed in
     * onDestroy.
     */
    private final Runnable gotoMainTask = this::gotoMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置沉浸式状态栏,手动调用初始化.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        setContentView(R.layout.activity_splash);

        startTime = System.currentTimeMillis();

        if (PreferenceUtil.isAgree()) {
            appConfig();
        } else {
            showPrivacyDialog();
        }
    }


    private void appConfig() {
        configRequest = YKDataSource.getInstance()
                .appConfig(getPackageName(), PreferenceUtil.getChannel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On success the returned data is stored as h5 and on a failed result h5 is
                    // removed; on an error (the second lambda) the stored value is left unchanged,
                    // so one from an earlier launch still decides the next screen.
                    if (result.isSuccess()) {
                        PreferenceUtil.setH5(result.getData());
                    } else {
                        PreferenceUtil.setH5(null);
                    }

                    delayGotoMain(DELAY_TIME);
                }, e -> delayGotoMain(DELAY_TIME));
    }


    private void delayGotoMain(long delay) {
        // For example, if the request ends 500 ms after startTime, the task is posted for 700 ms
        // more; if it ends at 1500 ms, gotoMain runs at once.
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime >= delay) {
            gotoMain();
        } else {
            getWindow().getDecorView().postDelayed(gotoMainTask, delay - spendTime);
        }
    }

    private void gotoMain() {
        if (PreferenceUtil.getH5() == null) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, H5Activity.class));
        }

        // Finishing after starting the next screen takes the splash off the back stack.
        finish();
    }


    private void showPrivacyDialog() {
        final View rootView = getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        final TextView textView = rootView.findViewById(R.id.privacy);
        final String privacyText = getString(R.string.protection);
        SpannableStringBuilder builder = new SpannableStringBuilder(privacyText);
        int defaultColor = ContextCompat.getColor(this, R.color.bg_blue);
        int index = -1;

        //用户协议文字颜色
        final String agreementLink = getString(R.string.user_agreement_t);
        final String agreementTitle = getString(R.string.user_agreement);
        final String agreementUrl = getString(R.string.agreement_url);
        int nameStart = 0;
        // Spans every occurrence of the link text: the search restarts just past each match, so
        // repeated mentions are all clickable.
        while ((index = privacyText.indexOf(agreementLink, nameStart)) > -1) {
            nameStart = index + agreementLink.length();
            builder.setSpan(new UrlClickableSpan(agreementTitle, agreementUrl, defaultColor),
                    index,
                    index + agreementLink.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        //隐私政策文字颜色
        final String privacyLink = getString(R.string.privacy_policy_t);
        final String privacyTitle = getString(R.string.privacy_policy);
        final String privacyUrl = getString(R.string.privacy_url);
        nameStart = 0;
        while ((index = privacyText.indexOf(privacyLink, nameStart)) > -1) {
            nameStart = index + privacyLink.length();
            builder.setSpan(new UrlClickableSpan(privacyTitle, privacyUrl, defaultColor),
                    index,
                    index + privacyLink.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        //设置隐私提示,设置可点击的文字
        textView.setText(builder);
        // Without LinkMovementMethod the clickable spans would be drawn but would not receive
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes the dialog, so the user must pick one of the
        // two buttons.
        dialog.setCancelable(false);
        dialog.show();

        rootView.findViewById(R.id.disagree).setOnClickListener(v -> {
            dialog.dismiss();
            // Declining ends the whole process and leaves consent unset, so the dialog appears
            // again on the next launch.
            System.exit(0);
        });
        rootView.findViewById(R.id.agress).setOnClickListener(v -> {
            dialog.dismiss();
            //同意隐私政策
            PreferenceUtil.setAgree(true);
            appConfig();
        });
    }

    /**
     * A pending config request or delayed gotoMain ends with the screen, so a recreated splash
     * opens the next screen only once.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (configRequest != null) {
            configRequest.dispose();
        }
        getWindow().getDecorView().removeCallbacks(gotoMainTask);
    }

    /**
     * Back is ignored while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }
}
