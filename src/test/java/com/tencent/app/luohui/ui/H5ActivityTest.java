/*
 * Checks H5Activity against a URL stored in preferences before launch. The test finds the WebView
 * as the last child of R.id.contentView. It then checks the loaded URL, the user-agent ending, and
 * that back steps through page history before it closes the screen.
 */
package com.tencent.app.luohui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.app.luohui.R;
import com.tencent.app.luohui.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The H5 screen showing the stored URL through the AgentWeb replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void showsStoredUrlAndBackLeavesOnlyWithoutHistory() {
        PreferenceUtil.setH5("http://h5.example/index.html");
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class).setup().get();
        ViewGroup content = h5.findViewById(R.id.contentView);
        // The AgentWeb builder adds any progress bar to the parent first and the WebView after it,
        // so the WebView is last.
        WebView web = (WebView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("http://h5.example/index.html", shadowOf(web).getLastLoadedUrl());
        // Only the ending is asserted, so the rest of the agent string may vary.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" AgentApp/1.0.0"));

        // With two entries, the first back press goes back in the page and the screen stays. With
        // one entry left, the second press has nowhere to go, so the activity finishes.
        shadowOf(web).pushEntryToHistory("http://h5.example/index.html");
        shadowOf(web).pushEntryToHistory("http://h5.example/next.html");
        h5.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(h5.isFinishing());
        h5.onBackPressed();
        assertTrue(h5.isFinishing());
    }
}
