/*
 * Runs one step of the MainActivity tutorial per action code. Each step animates part of the
 * screen and then schedules, or hands on, a new TutorialStepAction or TutorialAnimation, so the
 * tutorial runs as a chain of callbacks. The default code starts the chain: it measures the usable
 * screen, stores height and width in the activity, sets up the views, and shows the welcome text,
 * which leads to step 8. Step 8 leads through TutorialAnimation to steps 3 and 7, and step 7
 * schedules steps 4 and 5, the panel animations, and messages that lead to step 6. Later steps
 * depend on the screen size saved by the default step.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.WindowInsets;

import app.ads.AdManager;
import app.animation.AnimationUtils;
import app.game2.ConstantSupplier;
import app.game2.Stopwatch;
import app.tasks.ViewTask;
import app.board.ActionEvent;

import xyz.fenrelia.hexagon.MainActivity;
import xyz.fenrelia.hexagon.WelcomeSlider;
import kotlin.collections.CollectionsKt;
import xyz.fenrelia.hexagon.R;

public final class TutorialStepAction extends Lambda implements Function0 {
    public final int action;
    public final MainActivity activity;

    public TutorialStepAction(MainActivity mainActivity, int action) {
        super(0);
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0: {
                // Gets a view for each (first, second) pair of the first answer, drops pairs that
                // have no view, and runs animateSequence over them with the reset and hide
                // callbacks.
                Iterable cells = (Iterable) CollectionsKt.first((List) mainActivity.answers);
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cells, 10));
                for (Triple cell : (Iterable<Triple>) cells) {
                    arrayList.add(mainActivity.getCellView(((Number) cell.getFirst()).intValue(), ((Number) cell.getSecond()).intValue()));
                }
                List views = CollectionsKt.filterNotNull(arrayList);
                AnimationUtils.animateSequence(views, LogCallback.resetView, LogCallback.hideView, new ViewTask(views, 7));
                return unit;
            }
            case 1: {
                // The count comes from the first problem row. Each cell is fetched as
                // getCellView(i, last index of problem), and the sequence then continues with step
                // 0.
                int size = ((List) CollectionsKt.first((List) mainActivity.problem)).size();
                ArrayList arrayList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(mainActivity.getCellView(i, CollectionsKt.getLastIndex((List) mainActivity.problem)));
                }
                AnimationUtils.animateSequence(CollectionsKt.filterNotNull(arrayList), LogCallback.setBackground, LogCallback.clearView, new TutorialStepAction(mainActivity, 0));
                return unit;
            }
            case 2: {
                // Replays the queued moves one after another
                List moves = mainActivity.selected;
                // Reads the last entry of selected without removing it. The step reschedules
                // itself every 100 for as long as selected is non-empty, so it stops only when
                // selected is emptied elsewhere.
                Pair move = (Pair) (!moves.isEmpty() ? moves.get(moves.size() - 1) : null);
                if (move != null) {
                    View view = mainActivity.getCellView(((Number) move.getFirst()).intValue(), ((Number) move.getSecond()).intValue());
                    if (view != null) {
                        view.performClick();
                    }
                    if (mainActivity.selected.size() > 0) {
                        AdManager.runDelayed(100L, new TutorialStepAction(mainActivity, 2));
                    }
                }
                return unit;
            }
            case 3: {
                // attemptCount holds the screen height saved by the default step. For example, a
                // height of 2000 and a topText of 200 give an offset of 900, which is applied to
                // both texts.
                float offset = (mainActivity.attemptCount - mainActivity.getBinding().topText.getHeight()) / 2.0f;
                ((ImageView) mainActivity.getBinding().lineImage).setVisibility(View.GONE);
                AnimationUtils.translate(mainActivity.getBinding().topText, new float[]{0.0f, 0.0f}, new float[]{offset, 0.0f});
                AnimationUtils.translate(mainActivity.getBinding().bottomText, new float[]{0.0f, 0.0f}, new float[]{offset, 0.0f});
                int index = 0;
                // Each hex view is made fully transparent and handed to ViewTask 6 after a delay
                // of index × 300, so the fourth view is handled at 900.
                for (Object event : CollectionsKt.flatten((List) mainActivity.hexViews)) {
                    int nextIndex = index + 1;
                    // index can only go negative after int overflow, and throwIndexOverflow then
                    // throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    View view = (ActionEvent) event;
                    view.setAlpha(0.0f);
                    AdManager.runDelayed(index * 300L, new ViewTask(view, 6));
                    index = nextIndex;
                }
                mainActivity.layoutHexes((FrameLayout) mainActivity.getBinding().footer.frame);
                // Set here and cleared again in step 6.
                mainActivity.selectedDone = true;
                return unit;
            }
            case 4: {
                int size = ((List) CollectionsKt.first((List) mainActivity.problem)).size();
                ArrayList arrayList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(mainActivity.getCellView(i, 0));
                }
                // Animates the cells (i, 0) for every column, then continues with step 1.
                AnimationUtils.animateRow(CollectionsKt.filterNotNull(arrayList), new TutorialStepAction(mainActivity, 1), 6);
                return unit;
            }
            case 5: {
                int size = ((List) CollectionsKt.first((List) mainActivity.problem)).size();
                ArrayList arrayList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(mainActivity.getCellView(i, 0));
                }
                // Animates the same cells as step 4, with no follow-up step.
                AnimationUtils.animateRow(CollectionsKt.filterNotNull(arrayList), null, 14);
                return unit;
            }
            case 6:
                // Last step of the chain: it reveals the bottom hint, clears selectedDone and
                // starts the controller's stopwatch.
                AnimationUtils.fade(mainActivity.getBinding().bottomHint, new float[]{0.0f, 1.0f}, 0L, null, 12);
                AnimationUtils.scale(mainActivity.getBinding().bottomHint, new float[]{5.0f, 1.0f}, 1000L);
                mainActivity.selectedDone = false;
                Stopwatch.start(mainActivity.controller);
                return unit;
            case 7: {
                // Each delay comes from an integer resource, so steps 4 and 5 and both panel
                // animations are timed separately from the messages.
                AdManager.runDelayed(mainActivity.getResources().getInteger(R.integer.tutorial_delay_path), new TutorialStepAction(mainActivity, 4));
                AdManager.runDelayed(mainActivity.getResources().getInteger(R.integer.tutorial_delay_top_row), new TutorialStepAction(mainActivity, 5));
                // Each offset is half the gap between the saved screen size and the panel size.
                // For example, a height of 2000 with a 400 panel gives 800. The x offset uses the
                // width saved in currentIndex.
                float offsetY = (mainActivity.attemptCount - mainActivity.getBinding().leftPanel.getHeight()) / 2.0f;
                float offsetX = (mainActivity.currentIndex - mainActivity.getBinding().leftPanel.getWidth()) / 2.0f;
                AdManager.runDelayed(mainActivity.getResources().getInteger(R.integer.tutorial_delay_left_panel), new TutorialAnimation(mainActivity, offsetX, offsetY, 0));
                AdManager.runDelayed(mainActivity.getResources().getInteger(R.integer.tutorial_delay_right_panel), new TutorialAnimation(mainActivity, offsetX, offsetY, 1));
                // The message list holds every tutorial_counters string, then the goal line built
                // from answerLength and totalSum, then the start line. showMessages is then given
                // step 6.
                ArrayList lines = new ArrayList<>(3);
                String[] stringArray = mainActivity.getResources().getStringArray(R.array.tutorial_counters);
                if (stringArray.length > 0) {
                    lines.ensureCapacity(lines.size() + stringArray.length);
                    Collections.addAll(lines, stringArray);
                }
                String goalLine = mainActivity.getString(R.string.tutorial_goal, Integer.valueOf(mainActivity.answerLength), Integer.valueOf(mainActivity.totalSum));
                lines.add(goalLine);
                String lastLine = mainActivity.getString(R.string.tutorial_start);
                lines.add(lastLine);
                mainActivity.showMessages((String[]) lines.toArray(new String[lines.size()]), new TutorialStepAction(mainActivity, 6));
                return unit;
            }
            case 8: {
                // Half the height left after the skip button and top text. For example, 2000 − 100
                // − 200 = 1700 gives 850. Dividing by the line image's height turns pixels into a
                // scale factor, so startScale equals one pixel.
                float targetHeight = (mainActivity.attemptCount - mainActivity.getBinding().skipButton.getHeight() - mainActivity.getBinding().topText.getHeight()) / 2.0f;
                float startScale = 1.0f / ((ImageView) mainActivity.getBinding().lineImage).getHeight();
                float endScale = targetHeight / ((ImageView) mainActivity.getBinding().lineImage).getHeight();
                AnimationUtils.scaleY((ImageView) mainActivity.getBinding().lineImage, new float[]{startScale, endScale}, 1000L, ConstantSupplier.NO_OP_3);
                String[] messages = new String[1];
                messages[0] = mainActivity.getString(R.string.tutorial_show_how);
                // TutorialAnimation receives endScale as first and startScale as second, which
                // become the two values of its scaleY call.
                mainActivity.showMessages(messages, new TutorialAnimation(mainActivity, endScale, startScale, 2));
                return unit;
            }
            case 9:
                // Steps 9 and 10 both just start the move replay after 100.
                AdManager.runDelayed(100L, new TutorialStepAction(mainActivity, 2));
                return unit;
            case 10:
                AdManager.runDelayed(100L, new TutorialStepAction(mainActivity, 2));
                return unit;
            case 11:
                mainActivity.startActivity(new Intent(mainActivity, WelcomeSlider.class));
                mainActivity.finish();
                return unit;
            default:
                // Default step: the start of the tutorial.
                AdManager.showToast(mainActivity, "Tutorial berhasil dijalankan!");
                // Usable screen height and width
                int[] screenSize;
                // On API 30 and later, the height is the window bounds minus the navigation bar
                // and cutout insets. Older versions use the display metrics, and no insets are
                // subtracted there.
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowMetrics currentWindowMetrics = mainActivity.getWindowManager().getCurrentWindowMetrics();
                    Insets insets = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
                    screenSize = new int[]{currentWindowMetrics.getBounds().height() - insets.top - insets.bottom,
                            currentWindowMetrics.getBounds().width()};
                } else {
                    DisplayMetrics metrics = new DisplayMetrics();
                    mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    screenSize = new int[]{metrics.heightPixels, metrics.widthPixels};
                }
                int screenHeight = screenSize[0];
                // Width goes to currentIndex and height to attemptCount; steps 3, 7 and 8 read
                // these.
                mainActivity.currentIndex = screenSize[1];
                mainActivity.attemptCount = screenHeight;
                // The texts and line start half of the leftover height down. For example, (2000 −
                // 200) / 2 gives 900.
                int height = (screenHeight - mainActivity.getBinding().topText.getHeight()) / 2;
                mainActivity.getBinding().topText.setTranslationY((float) height);
                mainActivity.getBinding().bottomText.setTranslationY((float) height);
                mainActivity.getBinding().leftPanel.setAlpha(0.0f);
                mainActivity.getBinding().rightPanel.setAlpha(0.0f);
                mainActivity.getBinding().bottomHint.setAlpha(0.0f);
                mainActivity.getBinding().lineImage.setTranslationY((float) height);
                // The line image starts at zero height with its pivot at the top, so later scaleY
                // calls stretch it from its top edge.
                mainActivity.getBinding().lineImage.setScaleY(0.0f);
                mainActivity.getBinding().lineImage.setPivotY(0.0f);
                Float[] sizeInSp = new Float[2];
                DisplayMetrics displayMetrics = mainActivity.getResources().getDisplayMetrics();
                int widthPixels = displayMetrics.widthPixels;
                int heightPixels = displayMetrics.heightPixels;
                float scaledDensity = displayMetrics.scaledDensity;
                // Pixels are divided by scaledDensity to get sp; only the height value is used
                // afterwards.
                float widthSp = ((float) widthPixels) / scaledDensity;
                float heightSp = ((float) heightPixels) / scaledDensity;
                Log.d("HexagonGame", "Lebar dalam sp: " + widthSp + ", Tinggi dalam sp: " + heightSp);
                sizeInSp[0] = Float.valueOf(widthSp);
                sizeInSp[1] = Float.valueOf(heightSp);
                List sizes = CollectionsKt.listOf(sizeInSp);
                ((Number) sizes.get(0)).floatValue();
                // A screen 800 sp tall gives a text size of 20.
                float textSize = ((Number) sizes.get(1)).floatValue() / 40.0f;
                mainActivity.getBinding().topText.setTextSize(textSize);
                mainActivity.getBinding().bottomText.setTextSize(textSize);
                mainActivity.showMessages(new String[]{mainActivity.getString(R.string.tutorial_welcome)}, new TutorialStepAction(mainActivity, 8));
                // The close button ends the activity and the speech engine; the skip button opens
                // WelcomeSlider.
                mainActivity.getBinding().closeButton.setOnClickListener(new MainActivityClickListener(mainActivity, 0));
                mainActivity.getBinding().skipButton.setOnClickListener(new MainActivityClickListener(mainActivity, 1));
                return unit;
        }
    }
}
