/*
 * Drives the survey flow end to end on the emulated device: a user signs in, waits for the survey
 * invitation on the main screen, and then either answers the chat survey row by row or declines
 * further reminders. Each test clears the backend's survey records first. It then checks both the
 * dialogs on screen and the answers the backend recorded as JSON. The helpers share one polling
 * loop, waitFor, which runs the main looper in 100 ms steps with a short real sleep between checks
 * so that replies from other threads can arrive. The row, cont and tap helpers build on it or on
 * AppRunner.idle.
 */
package com.jalrolix.vtrackingv2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrolix.vtrackingv2.AppRunner;
import com.jalrolix.vtrackingv2.AppTestRunner;
import com.jalrolix.vtrackingv2.presenter.activities.MainActivity;
import com.jalrolix.vtrackingv2.presenter.activities.SplashActivity;
import com.raldania.surveysdk.R;
import com.raldania.surveysdk.dialog.ConfirmSurveyDialog;
import com.raldania.surveysdk.dialog.SurverDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Survey: the invitation on monitoring, the chat survey against the stand-in's survey service. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SurveyJobsTest {

    @Before
    public void freshSurveyService() {
        // Resets the backend's survey records before each test, so the later check that exactly
        // one submission exists counts only this test's answers.
        AppRunner.backend().resetSurveys();
    }

    @Test
    public void invitedUserAnswersScoreReasonAndTextAndIsThanked() throws Exception {
        // The cast fails if sign-in ends on any screen other than MainActivity.
        MainActivity main = (MainActivity) AppRunner.signIn("survey1", "Abc@12345");
        // Polls for up to 10 s of looper time; a null result means no invitation was showing by
        // then.
        ConfirmSurveyDialog invitation = invitation(main, 10);
        assertNotNull(invitation);
        View prompt = invitation.getDialog().getWindow().getDecorView();
        // Confirming opens the chat survey as a fragment tagged "12", which the next line polls
        // for instead of expecting it to be added at once.
        prompt.findViewById(R.id.btnConfirm).performClick();
        assertTrue(waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("12") != null, 10));
        SurverDialog survey = (SurverDialog) main.getSupportFragmentManager().findFragmentByTag("12");
        // The survey's RecyclerView is found by a depth-first walk of the fragment's view tree,
        // not by an id.
        RecyclerView chat = recycler(survey.getView());

        // Each question is a chat row, and row() waits until the adapter has bound that position,
        // so a row that appears only after the previous answer is not read too early.
        View score = row(chat, 0);
        score.findViewById(6).performClick();          // 6 of 10: the "not satisfied" band leads to the reasons
        cont(score);
        View reasons = row(chat, 1);
        // The reason is picked by its exact displayed label through text(), so any change to the
        // label's wording breaks the match.
        tap(reasons, "1. Vị trí xe cập nhật chậm");
        cont(reasons);
        View text = row(chat, 2);
        EditText input = text.findViewById(R.id.inputWhy);
        input.requestFocus();
        // The text has leading and trailing spaces, but the third expected answer below has none,
        // so the submitted value must come out trimmed.
        input.setText("  Cập nhật nhanh hơn & rõ hơn ");
        cont(text);
        View callBack = row(chat, 3);
        // The call-back question is answered, yet only three answers are expected below, so this
        // choice does not appear in the recorded answers.
        tap(callBack, "Không cần");
        cont(callBack);

        // Both conditions must hold in the same poll: the same invitation dialog is still showing,
        // and its content text has switched to the thank-you string.
        assertTrue(waitFor(() -> invitation.getDialog().isShowing() && main.getString(R.string.sv_thank_survey)
                .contentEquals(((TextView) prompt.findViewById(R.id.txtContent)).getText()), 10));
        // surveyAnswers() is parsed as a JSON array with one object per submission; each object
        // holds the user's isdn and an answers array of type, answer and answerId.
        JsonArray taken = JsonParser.parseString(AppRunner.backend().surveyAnswers()).getAsJsonArray();
        assertEquals(1, taken.size());
        JsonObject got = taken.get(0).getAsJsonObject();
        assertEquals("survey1", got.get("isdn").getAsString());
        JsonArray answers = got.getAsJsonArray("answers");
        assertEquals(3, answers.size());
        // For example, the score row records type "4" with answer "6", the tapped score, while the
        // free-text answer carries an empty answerId.
        assertAnswer(answers.get(0).getAsJsonObject(), "4", "6", "10011");
        assertAnswer(answers.get(1).getAsJsonObject(), "2", "1. Vị trí xe cập nhật chậm", "10021");
        assertAnswer(answers.get(2).getAsJsonObject(), "3", "Cập nhật nhanh hơn & rõ hơn", "");

        prompt.findViewById(R.id.btnConfirm).performClick();   // "Close"
        // After 300 ms of looper time the invitation fragment must no longer be added.
        AppRunner.idle(Duration.ofMillis(300));
        assertFalse(invitation.isAdded());
    }

    @Test
    public void dontRemindStopsTheInvitation() throws Exception {
        MainActivity main = (MainActivity) AppRunner.signIn("survey1", "Abc@12345");
        ConfirmSurveyDialog invitation = invitation(main, 10);
        assertNotNull(invitation);
        // The dismiss button is the "don't remind" choice, and the fragment must be removed once
        // the looper has run.
        invitation.getDialog().getWindow().getDecorView().findViewById(R.id.btnDimiss).performClick();
        AppRunner.idle(Duration.ofMillis(300));
        assertFalse(invitation.isAdded());
        for (int i = 0; i < 10; i++) {   // the "don't remind" request reaches the survey service
            // Real sleeps interleaved with short idles give other threads about one second of wall
            // time before the app is launched again.
            Thread.sleep(100);
            AppRunner.idle(Duration.ofMillis(10));
        }

        // the app opened again: monitoring shows no invitation
        List<Activity> screens = AppRunner.launch(SplashActivity.class, Duration.ofSeconds(3), 2);
        // The last started screen is taken as the new main screen; the cast fails if the launch
        // ends elsewhere.
        MainActivity again = (MainActivity) screens.get(screens.size() - 1);
        // A 3 s wait is enough to prove absence, because invitation() returns null whenever
        // nothing is showing by the deadline.
        assertNull(invitation(again, 3));
    }

    // ------------------------------------------------------------------ helpers

    private static void assertAnswer(JsonObject a, String type, String answer, String answerId) {
        // Each field is read with getAsString, so a missing field throws instead of producing an
        // assertion message.
        assertEquals(type, a.get("type").getAsString());
        assertEquals(answer, a.get("answer").getAsString());
        assertEquals(answerId, a.get("answerId").getAsString());
    }

    /** The invitation the monitoring screen shows, waiting up to the given seconds; null when none comes. */
    private static ConfirmSurveyDialog invitation(MainActivity main, int seconds) throws InterruptedException {
        // A one-element array lets the lambda keep the fragment it found, because a lambda cannot
        // assign a local variable.
        ConfirmSurveyDialog[] d = new ConfirmSurveyDialog[1];
        waitFor(() -> (d[0] = (ConfirmSurveyDialog) main.getSupportFragmentManager().findFragmentByTag("ConfirmSurveyDialog")) != null
                && d[0].getDialog() != null && d[0].getDialog().isShowing(), seconds);
        // This re-check is needed because waitFor can time out with a fragment found but its
        // dialog absent or hidden; only a showing dialog is returned.
        return d[0] == null || d[0].getDialog() == null || !d[0].getDialog().isShowing() ? null : d[0];
    }

    /** Runs the main looper, the clock moving on, while the survey service answers. */
    private static boolean waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        // The loop runs seconds * 10 rounds of 100 ms looper time, so 10 s gives 100 rounds; the
        // 20 ms real sleep lets other threads post their results.
        for (int i = 0; i < seconds * 10; i++) {
            AppRunner.idle(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        // One last check after the loop, so a condition that became true during the final sleep
        // still counts.
        return condition.getAsBoolean();
    }

    private static View row(RecyclerView chat, int position) throws InterruptedException {
        // A missing row fails the test, with the position in the message, instead of returning
        // null.
        assertTrue("row " + position, waitFor(() -> chat.findViewHolderForAdapterPosition(position) != null, 3));
        return chat.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void cont(View row) {
        View button = row.findViewById(R.id.btnContinue);
        // This asserts that the answer given in the row has enabled Continue before the button is
        // clicked.
        assertTrue(button.isEnabled());
        button.performClick();
        AppRunner.idle(Duration.ofMillis(300));
    }

    private static RecyclerView recycler(View root) {
        // Depth-first search: it returns the first RecyclerView in child order, or null when the
        // tree has none.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Taps the view that shows the text. */
    private static void tap(View root, String label) {
        View v = text(root, label);
        // A missing label fails the test, using the label as the message.
        assertNotNull(label, v);
        v.performClick();
        AppRunner.idle(Duration.ofMillis(200));
    }

    private static TextView text(View root, String text) {
        // The whole text must match exactly through contentEquals, so a label that is only part of
        // a view's text is not found; the first match in depth-first order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
