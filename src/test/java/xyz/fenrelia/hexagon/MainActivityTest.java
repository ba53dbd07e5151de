/*
 * Plays the first-run tutorial against a scripted speech engine. freshState and leaveNoEngine
 * reset the process-wide preferences and SpeechManager statics. startEngine wraps the app's
 * utterance listener so that each spoken line finishes, or fails, two seconds later on the main
 * looper. play advances the looper in small steps until the tutorial reaches a condition. Native
 * graphics mode gives real view sizes for the board layout check.
 */
package xyz.fenrelia.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.callbacks.PreferencesHolder;
import app.game2.SpeechManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() {
        // The app keeps these for the process; each test starts as a new install would.
        PreferencesHolder.prefs = PreferencesHolder.preferences = null;
        SpeechManager.tts = null;
        SpeechManager.ready = SpeechManager.pending = false;
        // A speech engine that knows the language and the app's voice, so each line is spoken and completes.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        // The voice is named by the app's own string resource.
        ShadowTextToSpeech.addVoice(new Voice(context.getString(R.string.mantab_hai), Locale.getDefault(), 300, 300, false, Collections.emptySet()));
        startEngine(false);
    }

    /** Speaking a line takes the engine a while (two seconds here), as on a phone; then it is done, or it fails. */
    private void startEngine(boolean linesFail) {
        SpeechManager.initialize(context);
        // Robolectric does not call the init listener, so it is called with SUCCESS here.
        shadowOf(SpeechManager.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The app's listener is kept before being replaced, so the wrapper can forward to it.
        UtteranceProgressListener app = shadowOf(SpeechManager.tts).getUtteranceProgressListener();
        SpeechManager.tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
            }

            @Override
            public void onDone(String id) {
                // The shadow engine reports a line done at once; this holds the app's callback
                // back for two seconds of looper time.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (linesFail) {
                        app.onError(id);
                    } else {
                        app.onDone(id);
                    }
                }, 2000);
            }

            @Override
            public void onError(String id) {
            }
        });
    }

    @After
    public void leaveNoEngine() {
        PreferencesHolder.prefs = PreferencesHolder.preferences = null;
        SpeechManager.tts = null;
        SpeechManager.ready = SpeechManager.pending = false;
    }

    @Test
    public void tutorialRefusesAWrongTapExplainsAnOvershootAndEndsOnTheAnswer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until tile 0,0 is on screen and selectedDone is false.
        play(() -> activity.getHex(0, 0).getParent() != null && !activity.selectedDone);
        assertEquals(context.getString(R.string.tutorial_start), text(activity.getBinding().messageView));
        assertWholeAndCentred(activity.getBinding().footer.board, activity.getBinding().root.getWidth());

        // Tapping 2,2 first is refused: the selection stays empty and the refusal is spoken.
        activity.getHex(2, 2).performClick();
        assertTrue(activity.selected.isEmpty());
        play(() -> shadowOf(SpeechManager.tts).getSpokenTextList().contains(context.getString(R.string.cell_not_selectable)));

        tap(activity, 0, 0);
        // After tapping 0,0 the counters read 5 and 0; adding 0,1 brings the total to -2.
        assertEquals("5", text(activity.getBinding().answerCounter));
        assertEquals("0", text(activity.getBinding().totalCounter));
        tap(activity, 0, 1);
        assertEquals("-2", text(activity.getBinding().totalCounter));
        assertEquals(context.getString(R.string.tutorial_sum_selected, 5), text(activity.getBinding().messageView));
        // After the overshoot is explained, the tutorial clears the selection and asks to retry
        // for a sum of 3.
        play(() -> activity.selected.isEmpty());
        assertEquals(context.getString(R.string.tutorial_sum_retry, 3), text(activity.getBinding().messageView));

        // The six-tile answer, from 1,0 down to 2,4.
        int[][] answer = {{1, 0}, {1, 1}, {1, 2}, {1, 3}, {2, 3}, {2, 4}};
        for (int[] cell : answer) {
            tap(activity, cell[0], cell[1]);
        }
        assertEquals(6, activity.selected.size());
        assertEquals(context.getString(R.string.tutorial_solved, 6, 3), text(activity.getBinding().messageView));
        // After the solved message the activity finishes and opens WelcomeSlider.
        play(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeSlider.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutThePhonesLanguageTheTutorialSpeaksUsEnglishAndGoesOnPastFailedLines() {
        Locale phone = Locale.getDefault();
        try {
            // The phone's language is one the engine lacks, and every line the engine speaks fails.
            Locale.setDefault(Locale.GERMANY);
            SpeechManager.tts = null;
            // Cleared so that initialize builds a new engine under the German locale.
            SpeechManager.ready = SpeechManager.pending = false;
            startEngine(true);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            play(() -> activity.getHex(0, 0).getParent() != null && !activity.selectedDone);
            assertEquals(Locale.US, shadowOf(SpeechManager.tts).getCurrentLanguage());
            // More than one spoken line shows the tutorial moved on after a failed one.
            assertTrue(shadowOf(SpeechManager.tts).getSpokenTextList().size() > 1);
        } finally {
            Locale.setDefault(phone);
        }
    }

    @Test
    public void aStoredEmailOpensTheHomeScreen() {
        context.getSharedPreferences("Preferences", 0).edit().putString("userEmail", "ana@example.com").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A stored email makes the activity finish at once and open BaseActivity.
        assertTrue(activity.isFinishing());
        assertEquals(BaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void tap(MainActivity activity, int x, int y) {
        int before = activity.selected.size();
        // performClick returns true only when a click listener ran; the selection must grow by
        // exactly one.
        assertTrue(activity.getHex(x, y).performClick());
        assertEquals(before + 1, activity.selected.size());
    }

    /** Every tile of the board is whole on screen, and the board's middle is the screen's. */
    private static void assertWholeAndCentred(FrameLayout board, int screenWidth) {
        // 19 tiles: rows of 3, 4, 5, 4 and 3.
        assertEquals(19, board.getChildCount());
        int left = Integer.MAX_VALUE, right = 0;
        for (int i = 0; i < board.getChildCount(); i++) {
            View tile = board.getChildAt(i);
            Rect shown = new Rect();
            assertTrue(tile.getGlobalVisibleRect(shown));
            // Equal areas mean no part of the tile is cut off.
            assertEquals(tile.getWidth() * tile.getHeight(), shown.width() * shown.height());
            left = Math.min(left, shown.left);
            right = Math.max(right, shown.right);
        }
        // Centred when the leftmost and rightmost edges add up to the screen width, within 2 px.
        // For example, a 1080 px screen with tiles from 90 to 990 gives 1080.
        assertEquals(screenWidth, left + right, 2);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Lets the tutorial run (main looper with its clock, speech on its threads) until the condition holds. */
    private static void play(BooleanSupplier condition) {
        // Two minutes of wall time before giving up.
        long end = System.currentTimeMillis() + 120_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("tutorial did not get there");
            }
            // 50 ms of looper time per step, plus a short sleep so the speech threads can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
