package app.tasks;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.animation.AnimationUtils;
import app.board.ActionEvent;

/**
 * Tutorial steps on tiles (TutorialStepAction), chosen by kind: 6 fades one tile in; 7 runs after
 * the demonstrated path has been popped and dimmed tile by tile, and shows its tiles normally again.
 */
public final class ViewTask extends Lambda implements Function0 {
    public final Object target;
    public final int kind;

    public ViewTask(Object target, int kind) {
        super(0);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 6 is told apart. Every other kind takes the reset branch and needs a List of
        // ActionEvent as target.
        switch (this.kind) {
            case 6:
                // Alpha goes from 0 to 1, so the tile moves from invisible to fully shown.
                AnimationUtils.animateAlpha((View) this.target, new float[]{0.0f, 1.0f}, 300L);
                break;
            default:
                // An empty list resets nothing. A non-ActionEvent element throws
                // ClassCastException partway through, after the earlier tiles are reset.
                for (Object view : (List) this.target) {
                    ((ActionEvent) view).reset();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
