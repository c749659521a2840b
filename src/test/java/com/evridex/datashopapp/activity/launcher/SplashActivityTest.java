/*
 * Checks SplashActivity's first-launch flow with plain Robolectric and no test server. Confirming
 * the privacy dialog counts down into MainActivity and stores isFirst as false. Cancelling
 * finishes without starting anything, and a link in the dialog opens the bundled agreement page. A
 * later launch skips the dialog entirely. Timers are advanced by idling the main looper for six
 * seconds instead of waiting in real time.
 */
package com.evridex.datashopapp.activity.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.MainActivity;
import com.evridex.datashopapp.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First launch: the privacy dialog, the countdown into MainActivity, and the launches after it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void agreeingCountsDownIntoMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is found through getLatestDialog, so it must be the last dialog shown during
        // setup.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Six seconds of looper time must cover the whole countdown; a longer countdown would
        // leave nothing started by the assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The default of true makes the assert fail if the flag was never written, not only if it
        // was written as true.
        assertFalse(PrefsUtils.getBoolean2(splash, "isFirst", true));
    }

    @Test
    public void decliningFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Declining must finish without launching MainActivity, even after the countdown's time
        // has passed.
        ShadowDialog.getLatestDialog().findViewById(R.id.cannel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void secondLaunchSkipsTheDialog() {
        // Writing isFirst as false before the activity is built is what makes this a second
        // launch.
        PrefsUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirst", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // This relies on Robolectric clearing dialog state between tests, so no dialog from an
        // earlier test remains.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheBundledAgreement() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The clickable span lying in characters 70 to 76 of the dialog text is invoked directly.
        // Rewording that text moves the range, and this lookup with it.
        TextView text = privacy.findViewById(R.id.tv_xy);
        ((Spanned) text.getText()).getSpans(70, 76, ClickableSpan.class)[0].onClick(text);

        Intent protocol = shadowOf(splash).getNextStartedActivity();
        assertEquals(UserProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        // is_protocol true asks for the agreement; the login test checks the false case for the
        // privacy page.
        assertTrue(protocol.getBooleanExtra("is_protocol", false));
        UserProtocolActivity page = Robolectric.buildActivity(UserProtocolActivity.class, protocol).setup().get();
        WebView web = page.findViewById(R.id.protocol_web);
        // The page loads a file from the app's assets, so no network is involved.
        assertEquals("file:android_asset/www/user_protocol.html", shadowOf(web).getLastLoadedUrl());
    }
}
