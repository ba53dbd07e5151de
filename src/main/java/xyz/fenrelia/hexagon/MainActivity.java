/*
 * Tutorial game screen built on GameBoardActivity. onCreate binds the board layout, then sends a
 * user with a stored email straight to BaseActivity. Anyone else gets an intro dialog and a fixed
 * practice puzzle parsed from an inline JSON string. Guidance appears one line at a time through
 * typeLine, which cross-fades the two message views and hands each line to SpeechManager.
 * onGameStarted, onGameFinished and initViews each build message arrays from the selected cells,
 * the answer length and the target sum, and pass a TutorialStepAction as the completion callback.
 * The activity owns a Stopwatch that it stops in onDestroy, and it stops speech in onPause.
 */
package xyz.fenrelia.hexagon;

import app.flow.HighlightRunnable;

import app.ads.AdManager;
import ui.ToolbarBinding;

import app.animation.AnimationUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import texts.Strings;

import app.format.Formatter;

import app.callbacks.ChainedStepInvoker;
import app.callbacks.IdleStateCheck;
import app.callbacks.PreferencesHolder;
import app.callbacks.TutorialStepAction;

import org.json.JSONException;
import org.json.JSONObject;

import app.game.GameBoardActivity;

import app.game2.ConstantSupplier;
import app.game2.MessageHelper;
import app.game2.SpeechManager;
import app.game2.Stopwatch;

import app.collections.ConsumerAdapter;

import bindings.GameBinding;

import kotlin.jvm.functions.Function0;

import app.levels.LevelParser;

public final class MainActivity extends GameBoardActivity {
    /**
     * Assigned in onCreate. getBinding throws if it is read before then.
     */
    public GameBinding binding;
    public int currentIndex;
    public int attemptCount;
    /**
     * Built in the constructor with a no-op finish handler and an elapsed handler that wraps this
     * activity, and stopped only in onDestroy.
     */
    public final Stopwatch controller;

    public MainActivity() {
        Stopwatch stopwatch = new Stopwatch();
        stopwatch.finishHandler = IdleStateCheck.NO_OP;
        stopwatch.elapsedHandler = new ConsumerAdapter(this, 4);
        this.controller = stopwatch;
    }

    // Shows the line at index i, fades out the previous one and speaks it; the next line follows after speaking
    public static final void typeLine(int i, Function0 onTypeComplete, MainActivity mainActivity, String[] lines) {
        // An index at or past the end does nothing. For example, typeLine(3, …) on a three-line
        // array shows and speaks nothing.
        if (i < lines.length) {
            String str = lines[i];
            // The text currently shown is copied into previousMessageView before it is replaced,
            // so it can fade from 1 to 0 while the new line fades from 0 to 1.
            mainActivity.getBinding().previousMessageView.setText(mainActivity.getBinding().messageView.getText());
            // Newlines become <br/> before HTML formatting, so "Hi\nthere" renders on two lines.
            mainActivity.getBinding().messageView.setText(Formatter.fromHtml(Strings.replace(str, "\n", "<br/>")));
            float[] alphas = {0.0f, 1.0f};
            AnimationUtils.animateAlpha(mainActivity.getBinding().messageView, alphas, 0L, null, 12);
            AnimationUtils.animateAlpha(mainActivity.getBinding().previousMessageView, new float[]{1.0f, 0.0f}, 0L, null, 12);
            // Speech gets its own conversion of the raw line rather than the HTML version. The
            // invoker holds i, the callback, the activity and the lines.
            SpeechManager.speak(Formatter.toSpeech(str), new ChainedStepInvoker(i, onTypeComplete, mainActivity, lines));
        }
    }

    /** The board tile at (x, y), or null off the board; the tutorial steps call getHex by this name. */
    public final View getCellView(int x, int y) {
        return getHex(x, y);
    }

    /**
     * Gives a counter the alert background and pulses its scale through 1, 2, 1 with a duration
     * argument of 200. It then schedules a HighlightRunnable for the same view with a delay
     * argument of 500.
     */
    public static void highlightView(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_alert);
        float[] scales = {1.0f, 2.0f, 1.0f};
        AnimationUtils.pulse(textView, scales, 200L);
        AdManager.postDelayed(500L, new HighlightRunnable(textView, 8));
    }

    @Override
    public final void buildBoard() {
        // The counters show what is still needed rather than what has been chosen. With
        // answerLength 6, two cells selected that sum to 4, and totalSum 10, they read 4 and 6.
        int remaining = answerLength - selected.size();
        int remainingSum = totalSum - sumCells(selected);
        getBinding().answerCounter.setText(Formatter.formatNumber(remaining));
        getBinding().totalCounter.setText(Formatter.formatNumber(remainingSum));
    }

    /**
     * Returns the binding or throws an uninitialized-property error. The null return after that
     * call is never reached, because the Kotlin intrinsic always throws.
     */
    public final GameBinding getBinding() {
        GameBinding gameBinding = this.binding;
        if (gameBinding != null) {
            return gameBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * A null array fails the parameter check. Otherwise playback starts at index 0.
     */
    public final void showMessages(String[] text, Function0 onCompleteAction) {
        Intrinsics.checkNotNullParameter(text, "text");
        typeLine(0, onCompleteAction, this, text);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            JSONObject jsonObject;
            super.onCreate(savedInstanceState);
            // Starting at null means a missing preferences object is treated the same as having no
            // stored email.
            String string = null;
            View viewInflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
            int missingId = R.id.board;
            // missingId tracks the lookup in progress, so the exception at the end names the view
            // that was not found.
            View viewFindChildViewById = LevelParser.findChildViewById(viewInflate, R.id.board);
            if (viewFindChildViewById != null) {
                // The board child gets its own ToolbarBinding, which then becomes part of
                // GameBinding.
                ToolbarBinding toolbarBindingBind = ToolbarBinding.bind(viewFindChildViewById);
                missingId = R.id.content;
                // The content and game-title views are only checked for presence; they are not
                // kept.
                if ((ConstraintLayout) LevelParser.findChildViewById(viewInflate, R.id.content) != null) {
                    missingId = R.id.image_line;
                    ImageView imageView = (ImageView) LevelParser.findChildViewById(viewInflate, R.id.image_line);
                    if (imageView != null) {
                        missingId = R.id.button_skip;
                        ImageView imageView2 = (ImageView) LevelParser.findChildViewById(viewInflate, R.id.button_skip);
                        if (imageView2 != null) {
                            missingId = R.id.button_close;
                            ImageView imageView3 = (ImageView) LevelParser.findChildViewById(viewInflate, R.id.button_close);
                            if (imageView3 != null) {
                                missingId = R.id.text_game_title;
                                if ((TextView) LevelParser.findChildViewById(viewInflate, R.id.text_game_title) != null) {
                                    missingId = R.id.text_sum;
                                    TextView textView = (TextView) LevelParser.findChildViewById(viewInflate, R.id.text_sum);
                                    if (textView != null) {
                                        missingId = R.id.text_count;
                                        TextView textView2 = (TextView) LevelParser.findChildViewById(viewInflate, R.id.text_count);
                                        if (textView2 != null) {
                                            missingId = R.id.text_primary;
                                            TextView textView3 = (TextView) LevelParser.findChildViewById(viewInflate, R.id.text_primary);
                                            if (textView3 != null) {
                                                missingId = R.id.text_previous;
                                                TextView textView4 = (TextView) LevelParser.findChildViewById(viewInflate, R.id.text_previous);
                                                if (textView4 != null) {
                                                    missingId = R.id.text_timer;
                                                    TextView textView5 = (TextView) LevelParser.findChildViewById(viewInflate, R.id.text_timer);
                                                    if (textView5 != null) {
                                                        // The inflated root is cast to FrameLayout and
                                                        // becomes the binding root.
                                                        this.binding = new GameBinding((FrameLayout) viewInflate, toolbarBindingBind, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5);
                                                        setContentView(getBinding().root);
                                                        // Preferences and speech are initialised before
                                                        // either branch, so the email check below can read
                                                        // preferences.
                                                        PreferencesHolder.init(this);
                                                        SpeechManager.initialize(this);
                                                        SharedPreferences preferences = PreferencesHolder.preferences;
                                                        if (preferences != null) {
                                                            string = preferences.getString("userEmail", null);
                                                        }
                                                        // An empty email is treated like a missing one, and
                                                        // the tutorial starts.
                                                        if (string != null && string.length() != 0) {
                                                            // A returning user skips the tutorial, and finish
                                                            // removes this screen so Back does not return to it.
                                                            startActivity(new Intent(this, (Class<?>) BaseActivity.class));
                                                            finish();
                                                        } else {
                                                            AdManager.showDialog(this, R.raw.lottie_intro, IdleStateCheck.IS_IDLE, new TutorialStepAction(this, 12));
                                                            // The practice puzzle comes from a fixed literal.
                                                            // Any JSONException from parsing it escapes through
                                                            // rethrow.
                                                            jsonObject = new JSONObject("{\"size\": 3,\"min\": 0,\"max\": 3,\"problem\": \"3|2|3|2|0|3|1|3|0|2|3|1|1|1|0|0|1|2|0\",\"answers\":[\"1,0,2,1,1,0,1,2,0,1,3,1,2,3,0,2,4,0\"],\"options\": 1,\"ansLength\": 6}");
                                                            loadProblem(jsonObject);
                                                            // The loaded object is logged with an indent of 5.
                                                            Log.i("HexagonGame", jsonObject.toString(5));
                                                            // Both message views and the level label are
                                                            // cleared, so the first typeLine cross-fade starts
                                                            // from blank text.
                                                            getBinding().messageView.setText("");
                                                            getBinding().previousMessageView.setText("");
                                                            getBinding().levelView.setText(Formatter.formatScore(0));
                                                        }
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } catch (JSONException e) {
            // rethrow never returns normally. The throw keyword only lets the catch block end
            // without a return.
            throw rethrow(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.controller.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Speech is halted every time the screen is paused.
        SpeechManager.stop();
    }

    @Override
    public final void onGameFinished() {
        // With 4 cells selected and answerLength 6, the three lines are formatted with 4, 6 and 6.
        // After the messages are queued, the answer counter is highlighted.
        String string = getString(R.string.tutorial_count_target, new Object[]{Integer.valueOf(answerLength)});
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getString(R.string.tutorial_count_retry, new Object[]{Integer.valueOf(answerLength)});
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        showMessages(new String[]{getString(R.string.tutorial_count_selected, new Object[]{Integer.valueOf(selected.size())}), string, string2}, new TutorialStepAction(this, 10));
        highlightView(getBinding().answerCounter);
    }

    @Override
    public final void onGameStarted() {
        // With selected cells summing to 7 and totalSum 10, the three lines are formatted with 7,
        // 10 and 10. After the messages are queued, the total counter is highlighted.
        String string = getString(R.string.tutorial_sum_selected, new Object[]{Integer.valueOf(sumCells(selected))});
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getString(R.string.tutorial_sum_target, new Object[]{Integer.valueOf(totalSum)});
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = getString(R.string.tutorial_sum_retry, new Object[]{Integer.valueOf(totalSum)});
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        showMessages(new String[]{string, string2, string3}, new TutorialStepAction(this, 9));
        highlightView(getBinding().totalCounter);
    }

    @Override
    public final void initViews() {
        // Sets firstLayout, shows an interstitial with a no-op supplier, plays the success sound,
        // and then queues the solved and done lines.
        this.firstLayout = true;
        AdManager.showInterstitial(this, ConstantSupplier.NO_OP_13);
        MessageHelper.show(getSoundEffect(), R.raw.sound_success, 0, 0.0f, 6);
        // For answerLength 6 and totalSum 10, tutorial_solved is formatted with 6 and then 10.
        String string = getString(R.string.tutorial_solved, new Object[]{Integer.valueOf(answerLength), Integer.valueOf(totalSum)});
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getString(R.string.tutorial_done);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        showMessages(new String[]{string, string2}, new TutorialStepAction(this, 11));
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so the original checked exception object
        // is thrown as it is, with its stack trace.
        throw (T) thrown;
    }
}
