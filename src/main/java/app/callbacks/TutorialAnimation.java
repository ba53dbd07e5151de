/*
 * Deferred animation steps for the MainActivity tutorial, chosen by an action code. Codes 0 and 1
 * move the left or right panel in, fade it from 0 to 1, and scale it from 5 down to 1. Any other
 * code animates the line image's vertical scale between first and second, then shows the tutorial
 * board messages. The meaning of first and second depends on the code: an x offset and a y offset
 * for the panels, or the start and end scale for the line.
 */
package app.callbacks;

import android.widget.ImageView;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.animation.AnimationUtils;

import xyz.fenrelia.hexagon.MainActivity;
import xyz.fenrelia.hexagon.R;

public final class TutorialAnimation extends Lambda implements Function0 {
    public final int action;
    public final MainActivity activity;
    public final float first;
    public final float second;

    public TutorialAnimation(MainActivity mainActivity, float first, float second, int action) {
        super(0);
        this.action = action;
        this.activity = mainActivity;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        float second = this.second;
        float first = this.first;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                // The panel's first array runs from -first to 0 and its second array from second
                // to 0. Action 1 uses +first instead, so the two panels mirror each other.
                AnimationUtils.translate(mainActivity.getBinding().leftPanel, new float[]{-first, 0.0f}, new float[]{second, 0.0f});
                AnimationUtils.fade(mainActivity.getBinding().leftPanel, new float[]{0.0f, 1.0f}, 0, null, 12);
                AnimationUtils.scale(mainActivity.getBinding().leftPanel, new float[]{5.0f, 1.0f}, 1000);
                return unit;
            case 1:
                AnimationUtils.translate(mainActivity.getBinding().rightPanel, new float[]{first, 0.0f}, new float[]{second, 0.0f});
                AnimationUtils.fade(mainActivity.getBinding().rightPanel, new float[]{0.0f, 1.0f}, 0, null, 12);
                AnimationUtils.scale(mainActivity.getBinding().rightPanel, new float[]{5.0f, 1.0f}, 1000);
                return unit;
            default:
                // scaleY is given TutorialStepAction 3 and showMessages is given
                // TutorialStepAction 7; those steps carry the tutorial on from here.
                AnimationUtils.scaleY((ImageView) mainActivity.getBinding().lineImage, new float[]{first, second}, 1000, new TutorialStepAction(mainActivity, 3));
                String[] stringArray = mainActivity.getResources().getStringArray(R.array.tutorial_board);
                // Arrays.copyOf passes a copy of the resource array rather than the array itself.
                mainActivity.showMessages((String[]) Arrays.copyOf(stringArray, stringArray.length), new TutorialStepAction(mainActivity, 7));
                return unit;
        }
    }
}
