/*
 * Reacts when a dialog is dismissed. Mode 0 passes the BaseActivity to AdManager.show with the
 * no-op ConstantSupplier. Any other mode treats the activity as a HowFastGame and either finishes
 * it or passes it to AdManager.show with GameSetupLambda mode 4. The constructor accepts any
 * AppCompatActivity, but each branch casts it, so the activity's class must fit the mode.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.game.GameSetupLambda;
import app.game2.ConstantSupplier;
import app.ads.AdManager;

import kotlin.jvm.internal.Intrinsics;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.game.HowFastGame;

public final class ReviewPromptDismissListener implements DialogInterface.OnDismissListener {
    public final int $arity;
    public final AppCompatActivity this$0;

    public ReviewPromptDismissListener(AppCompatActivity activity, int i) {
        this.$arity = i;
        this.this$0 = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppCompatActivity obj = this.this$0;
        switch (this.$arity) {
            case 0:
                int i = BaseActivity.STATE_IDLE;
                BaseActivity baseActivity = (BaseActivity) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                AdManager.show(baseActivity, ConstantSupplier.NO_OP_1);
                return;
            default:
                int i2 = HowFastGame.DEFAULT_STATE;
                HowFastGame howFastGame = (HowFastGame) obj;
                Intrinsics.checkNotNullParameter(howFastGame, "this$0");
                // With five or fewer results the game finishes at once. For example, 5 results end
                // it here, while 6 go on to the time check.
                if (howFastGame.results.size() <= 5) {
                    howFastGame.finish();
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences sharedPreferences = PreferencesHolder.prefs;
                // Missing preferences give 0, so the difference far exceeds 604800000 ms (168 ×
                // 3600000) and AdManager.show is called.
                long j = sharedPreferences != null ? sharedPreferences.getLong("lastReviewAppeared", 0L) : 0L;
                // Prompt again only when the last review prompt is older than seven days.
                if (currentTimeMillis - j > 168 * 3600000L) {
                    AdManager.show(howFastGame, new GameSetupLambda(howFastGame, 4));
                    return;
                }
                howFastGame.finish();
                return;
        }
    }
}
