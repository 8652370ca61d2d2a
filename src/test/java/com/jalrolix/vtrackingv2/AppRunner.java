package com.jalrolix.vtrackingv2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jalrolix.vtrackingv2.presenter.activities.SplashActivity;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helper: starts activities as the system would and follows the ones the app starts. */
public final class AppRunner {
    private AppRunner() {
    }

    /** The activities started through start(), closed at the end of each test (AppTestRunner). */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /**
     * Lets the answers still on their way from the stand-in backend arrive, then destroys the activities the
     * test started, as leaving the app would, so that nothing of one test reaches the windows of a later one.
     */
    public static void closeAll() throws InterruptedException {
        // first let the answers still on their way arrive: half a second with nothing to run, 5 s at most
        int quiet = 0;
        for (int i = 0; i < 100 && quiet < 10; i++) {
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (ActivityController<? extends Activity> controller : STARTED) {
            try {
                controller.close();
            } catch (RuntimeException ignored) {
                // already destroyed, or failing in the test that started it
            }
        }
        STARTED.clear();
    }

    /** The stand-in backend on 127.0.0.1:18441, where url_config_default points the app (started once). */
    public static stubs.backend.StubBackend backend() {
        return stubs.backend.StubBackend.start(18441);
    }

    /** A SIM record of the stand-in's live data (loaded outside the sandbox, so reached by reflection). */
    public static Object standInSim(String number) throws Exception {
        Object s = storeOf();
        Field sims = s.getClass().getDeclaredField("sims");
        sims.setAccessible(true);
        return ((Map<?, ?>) sims.get(s)).get(number);
    }

    /** A vehicle record of the stand-in's live data, by plate; its fields read as simField does. */
    public static Object standInVehicle(String plate) throws Exception {
        Object s = storeOf();
        Method byPlate = s.getClass().getDeclaredMethod("vehicleByPlate", String.class);
        byPlate.setAccessible(true);
        return byPlate.invoke(s, plate);
    }

    public static String simField(Object sim, String name) throws Exception {
        Object e = sim.getClass().getMethod("get", String.class).invoke(sim, name);
        return (String) e.getClass().getMethod("getAsString").invoke(e);
    }

    public static void setSimField(Object sim, String name, String value) throws Exception {
        Method add = sim.getClass().getMethod("addProperty", String.class, String.class);
        synchronized (storeOf()) {
            add.invoke(sim, name, value);
        }
    }

    private static Object storeOf() throws Exception {
        Field store = backend().getClass().getDeclaredField("store");
        store.setAccessible(true);
        return store.get(backend());
    }

    /**
     * Runs the main looper while real time passes (the stand-in backend answers on other threads) until the
     * condition holds, for 10 s at most. Returns whether it holds.
     */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Starts the activity of the intent (created, started, resumed, visible). */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(controller);
        Activity activity = controller.get();
        idle(Duration.ofMillis(100));
        return activity;
    }

    /** Runs the main looper for the given time, as the clock would pass on the phone. */
    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the launcher intent of the class, then keeps starting each activity the app opens, letting
     * each screen run for the given time. Saves a screenshot of each screen under target/screenshots.
     */
    public static List<Activity> launch(Class<? extends Activity> launcher, Duration perScreen, int maxScreens) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), launcher.getName());
        List<Activity> screens = new ArrayList<>();
        while (intent != null && screens.size() < maxScreens) {
            Activity activity = start(intent);
            screens.add(activity);
            screenshot(activity, screens.size() + "-" + activity.getClass().getSimpleName());
            System.out.println("Screen reached: " + activity.getClass().getName());
            idle(perScreen);
            intent = nextStarted();
        }
        return screens;
    }

    /**
     * Signs in as a person would on a fresh install: the launcher opens the splash screen, which opens the
     * sign-in form; types the account and taps the button. Returns the screen the app opens next, started,
     * or the sign-in screen itself when the app opens none (e.g. a refused sign-in).
     */
    public static Activity signIn(String username, String password) throws Exception {
        backend();
        List<Activity> screens = launch(SplashActivity.class, Duration.ofSeconds(3), 2);
        Activity login = screens.get(screens.size() - 1);
        ((EditText) login.findViewById(R.id.activity_login_edittext_username)).setText(username);
        ((EditText) login.findViewById(R.id.activity_login_edittext_password)).setText(password);
        login.findViewById(R.id.activity_login_button).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0] == null ? login : start(next[0]);
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot.dir", "target/screenshots"), name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
