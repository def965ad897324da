package com.tencent.app.luohui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import com.tencent.app.luohui.App;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.StandIn;
import com.tencent.app.luohui.component.UrlClickableSpan;
import com.tencent.app.luohui.util.Constant;
import com.tencent.app.luohui.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The app's start from the launcher: consent, the app config call, then the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String H5 = "http://h5.example/index.html";
    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Resolves the launcher activity from the manifest instead of naming SplashActivity, so the
     * manifest entry is tested too.
     */
    private Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private Intent agreeAndWait(Activity splash) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(R.id.agress).performClick();
        // The config call runs off the main thread, so the test waits until the splash finishes.
        StandIn.idleUntil(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksConsentAndLinksOpenTheirPages() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        TextView privacy = ShadowDialog.getLatestDialog().findViewById(R.id.privacy);
        Spanned text = (Spanned) privacy.getText();
        String agreement = splash.getString(R.string.user_agreement_t);
        // The consent text holds 5 link spans.
        assertEquals(5, text.getSpans(0, text.length(), UrlClickableSpan.class).length);
        int at = text.toString().indexOf(agreement);
        // The span is taken at the first character of the agreement text's first occurrence.
        text.getSpans(at, at + 1, UrlClickableSpan.class)[0].onClick(privacy);

        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra(Constant.TITLE));
        assertEquals(splash.getString(R.string.agreement_url), web.getStringExtra(Constant.URL));
    }

    @Test
    public void agreeWithConfiguredAppOpensH5() throws Exception {
        // The row carries the origin channel, the CHANNEL value UtilTest shows the manifest gives,
        // so the call answers with this H5 address.
        server = StandIn.start("app\tcom.tencent.app.luohui\torigin\t" + H5);
        Intent next = agreeAndWait(launch());
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(H5, PreferenceUtil.getH5());
        assertTrue(PreferenceUtil.isAgree());
    }

    @Test
    public void agreeWithUnconfiguredAppOpensMainAndClearsH5() throws Exception {
        PreferenceUtil.setH5(H5);
        // With a different channel in the row, the splash goes to Main and removes the H5 address
        // stored before.
        server = StandIn.start("app\tcom.tencent.app.luohui\thuawei\t" + H5);
        Intent next = agreeAndWait(launch());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(PreferenceUtil.getH5());
    }

    @Test
    public void laterStartWithoutServerSkipsConsentAndKeepsH5() throws Exception {
        PreferenceUtil.setAgree(true);
        PreferenceUtil.setH5(H5);
        StandIn.start().stop();
        Activity splash = launch();
        // A stored agreement skips the consent dialog entirely.
        assertNull(ShadowDialog.getLatestDialog());
        StandIn.idleUntil(splash::isFinishing);
        assertEquals(H5Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A failed call keeps the stored H5 address and still opens H5Activity with it.
        assertEquals(H5, PreferenceUtil.getH5());
    }
}
