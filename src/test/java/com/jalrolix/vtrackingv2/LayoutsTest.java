/*
 * Inflates every generated view-binding class, and a fixed set of layouts that have none, inside a
 * plain AppCompat activity that uses the app's theme. It fails with one line for each layout that
 * throws or yields no view. The binding classes are found by listing the compiled class files, so
 * the build output must already exist under target/classes. Failures are collected rather than
 * thrown, so one run reports them all.
 */
package com.jalrolix.vtrackingv2;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every layout the app uses inflates with the app's theme and binds through its binding class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** A plain activity with the app's theme, to inflate into. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // setTheme runs before super.onCreate so that the app's theme is in place when the
            // activity sets up its window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void everyLayoutInflatesAndBinds() {
        AppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();

        String pkg = "com.jalrolix.vtrackingv2.databinding";
        // The path is relative to the working directory. list returns null when the folder is
        // missing, and the next assertion reports that.
        String[] names = new File("target/classes/" + pkg.replace('.', '/')).list();
        // Requiring more than 100 entries guards against reading an empty or wrong folder.
        assertTrue("no binding classes found", names != null && names.length > 100);
        // Sorting keeps the failure list in the same order on every run.
        Arrays.sort(names);
        int bound = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // Strips the 6-character ".class", so "SomeBinding.class" becomes "SomeBinding".
            String cls = name.substring(0, name.length() - ".class".length());
            try {
                Object binding = Class.forName(pkg + "." + cls)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
                View root = (View) binding.getClass().getMethod("getRoot").invoke(binding);
                if (root == null) {
                    failures.add(cls + ": null root");
                }
                // A binding with a null root still counts here, but it has already been reported
                // as a failure.
                bound++;
            } catch (Throwable e) {
                failures.add(cls + ": " + cause(e));
            }
        }

        // These layouts have no binding class, so they are inflated directly by resource id.
        int[] unbound = {R.layout.activity_splash, R.layout.fragment_intro_survey_dialog, R.layout.item_choose_number,
                R.layout.item_choose_why_chatbot, R.layout.item_success_survey, R.layout.item_survey};
        for (int id : unbound) {
            try {
                if (inflater.inflate(id, parent, false) == null) {
                    failures.add(activity.getResources().getResourceEntryName(id) + ": null view");
                }
            } catch (Throwable e) {
                failures.add(activity.getResources().getResourceEntryName(id) + ": " + cause(e));
            }
        }
        assertTrue(failures.size() + " layout(s) failed:\n" + String.join("\n", failures), failures.isEmpty());
        assertTrue("only " + bound + " bindings", bound > 100);
    }

    /**
     * Joins the cause chain, outermost first, with " <- " and skips the reflection wrappers. For
     * example, an InvocationTargetException around an InflateException caused by X gives
     * "InflateException… <- X".
     */
    private static String cause(Throwable e) {
        StringBuilder out = new StringBuilder();
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (!(t instanceof InvocationTargetException)) {
                out.append(out.length() > 0 ? " <- " : "").append(t);
            }
        }
        return out.toString();
    }
}
