/*
 * Opens the mine tab on a fresh MainActivity and clicks each row in turn. Each recorded intent is
 * checked for its target class, and that screen is then built from the same intent. Each screen's
 * one visible effect is checked: the version text, a clipboard copy, a delayed close, or a loaded
 * privacy page.
 */
package com.tencent.app.luohui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The mine tab's rows and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Builds the screen from the very intent the row started, so any extras it carries reach the
     * new activity.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The button that a layout wires through android:onClick, the last view under the title bar.
     */
    private static View layoutButton(Activity activity) {
        // The content frame's child 0 is the root of the layout the activity set.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(3).view.performClick();
        View mine = MainActivityTest.page(main, MineFragment.class);

        mine.findViewById(R.id.about).performClick();
        AboutActivity about = open(shadowOf(main).getNextStartedActivity(), AboutActivity.class);
        // The about screen shows the version with a V in front.
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.version)).getText().toString());

        mine.findViewById(R.id.contact).performClick();
        ContactActivity contact = open(shadowOf(main).getNextStartedActivity(), ContactActivity.class);
        layoutButton(contact).performClick();
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // The button copies this fixed id as the clip's first item and confirms with a toast.
        assertEquals("wxid_example_support", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        mine.findViewById(R.id.feedback).performClick();
        FeedbackActivity feedback = open(shadowOf(main).getNextStartedActivity(), FeedbackActivity.class);
        layoutButton(feedback).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The feedback screen toasts at once but is still open; it finishes only once the main
        // looper's clock has moved on by one second.
        assertFalse(feedback.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(feedback.isFinishing());

        mine.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        // The row sends its title as an extra, and WebViewActivity shows it in R.id.title.
        assertEquals("隐私政策", privacy.getStringExtra(Constant.TITLE));
        WebViewActivity web = open(privacy, WebViewActivity.class);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The page loaded is the privacy_url string resource.
        assertEquals(main.getString(R.string.privacy_url), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
    }
}
