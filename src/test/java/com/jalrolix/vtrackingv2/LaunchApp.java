package com.jalrolix.vtrackingv2;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The app's start under Robolectric: brings up the stand-in backend on this machine, then launches
 * SplashActivity as the phone's launcher would and follows the screens it opens (StartTest).
 */
public final class LaunchApp {
    public static void main(String[] args) {
        stubs.backend.StubBackend.start(Integer.getInteger("stubs.backend.port", 18441));
        Result result = JUnitCore.runClasses(StartTest.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("LaunchApp: " + (result.getRunCount() - result.getFailureCount())
                + " passed, " + result.getFailureCount() + " failed");
        // Robolectric leaves non-daemon threads behind: exit explicitly.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
