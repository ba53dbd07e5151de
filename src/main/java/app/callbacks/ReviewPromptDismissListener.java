package app.callbacks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.game.GameSetupLambda;
import app.game2.ConstantSupplier;
import app.ui.AdManager;

import kotlin.jvm.internal.Intrinsics;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.game.HowFastGame;

/**
 * Dismiss handler shared by BaseActivity (selector 0) and HowFastGame (any other selector); this$0
 * must be of the matching type or the cast fails.
 */
public final class ReviewPromptDismissListener implements DialogInterface.OnDismissListener {
    public final int $arity;
    public final f.i_2 this$0;

    public ReviewPromptDismissListener(f.i_2 activity, int i) {
        this.$arity = i;
        this.this$0 = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        f.i_2 obj = this.this$0;
        switch (this.$arity) {
            case 0:
                int i = BaseActivity.STATE_IDLE;
                BaseActivity baseActivity = (BaseActivity) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                AdManager.show(baseActivity, ConstantSupplier.DEFAULT);
                return;
            default:
                int i2 = HowFastGame.REQUEST_CODE;
                HowFastGame howFastGame = (HowFastGame) obj;
                Intrinsics.checkNotNullParameter(howFastGame, "this$0");
                // Five or fewer results means the screen just closes with no ad or review prompt.
                if (howFastGame.results.size() <= 5) {
                    howFastGame.finish();
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences sharedPreferences = PreferencesHolder.prefs;
                // With no stored preferences the last prompt counts as time zero, so the check
                // below passes.
                long j = sharedPreferences != null ? sharedPreferences.getLong("lastReviewAppeared", 0L) : 0L;
                // Prompt again only when the last review prompt is older than seven days.
                if (currentTimeMillis - j > 168 * 3600000L) {
                    AdManager.show(howFastGame, new GameSetupLambda(howFastGame, 4));
                    return;
                }
                // Prompted within the last week: close without showing anything.
                howFastGame.finish();
                return;
        }
    }
}
