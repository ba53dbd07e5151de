/*
 * A no-argument action bound to one activity and week number. Mode 0 and any value other than 0 or
 * 1 request that week's solution through NetworkClient and pass HexagonCallback mode 12 or 13.
 * Mode 1 opens a week dialog with the previous_weeks title, the winner_description_1 text and the
 * medal image. HexagonCallback's default mode builds mode 0 for the current week, and modes 1 and
 * 2 for weekBefore.
 */
package app.callbacks;

import app.remote.NetworkClient;
import app.ads.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.R;

public final class WeekAction extends Lambda implements Function0 {
    public final int $arity;
    public final BaseActivity $activity;
    public final int $week;

    /**
     * The arguments come as week then mode. Swapping the two ints still compiles and silently
     * picks another branch and week.
     */
    public WeekAction(BaseActivity baseActivity, int i, int i2) {
        super(0);
        this.$arity = i2;
        this.$activity = baseActivity;
        this.$week = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.$week;
        BaseActivity baseActivity = this.$activity;
        switch (this.$arity) {
            case 0:
                // Modes 0 and 2 make the same request and differ only in the HexagonCallback mode,
                // which sets the dialog title to leaderboard or finishedWeeks.
                NetworkClient.requestWeeklySolution(baseActivity, i, new HexagonCallback(baseActivity, 12));
                break;
            case 1:
                String string = baseActivity.getString(R.string.previous_weeks);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = baseActivity.getString(R.string.winner_description_1);
                AdManager.showWeekDialog(baseActivity, i, string, string2, Integer.valueOf(R.drawable.medal));
                break;
            default:
                NetworkClient.requestWeeklySolution(baseActivity, i, new HexagonCallback(baseActivity, 13));
                break;
        }
        return unit;
    }
}
