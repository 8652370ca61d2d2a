/*
 * Launches the app from its launcher entry on a 360x740dp xhdpi screen. It checks that a fresh
 * install shows the splash screen and then the sign-in screen, and that the splash screen finishes
 * itself.
 */
package com.jalrolix.vtrackingv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalrolix.vtrackingv2.presenter.activities.LoginActivity;
import com.jalrolix.vtrackingv2.presenter.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/** The start: the launcher opens the splash screen, which opens sign-in on a fresh install. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartTest {

    @Test
    public void freshInstallGoesFromSplashToSignIn() throws Exception {
        // Follows at most two screens, running each for 3 s of looper time before following the
        // next started intent.
        List<Activity> screens = AppRunner.launch(SplashActivity.class, Duration.ofSeconds(3), 2);
        assertEquals(2, screens.size());
        assertEquals(LoginActivity.class, screens.get(1).getClass());
        assertTrue(screens.get(0).isFinishing());
    }
}
