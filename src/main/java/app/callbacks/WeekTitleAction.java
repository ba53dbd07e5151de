/*
 * Two-step action for a finished week. Mode 1, and any value other than 0, formats the
 * winner_description text with 5 and passes it to DialogFactory.showInput along with a new mode 0
 * instance for the same activity and JSON. Mode 0 calls AdManager.showWeekStatus with that JSON
 * and 5. HexagonCallback's default mode creates mode 1 for the leaderboard button of a finished
 * week.
 */
package app.callbacks;

import app.dialogs.DialogFactory;
import app.ads.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.R;

public final class WeekTitleAction extends Lambda implements Function0 {
    public final int $arity;
    public final BaseActivity $activity;
    public final JSONObject $json;

    public WeekTitleAction(BaseActivity baseActivity, JSONObject jSONObject, int i) {
        super(0);
        this.$arity = i;
        this.$activity = baseActivity;
        this.$json = jSONObject;
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            case 0:
                AdManager.showWeekStatus(this.$activity, this.$json, 5);
                break;
            default:
                // The single element fills the format argument of winner_description, so the
                // string resource must expect one argument.
                Object[] objArr = {5};
                BaseActivity baseActivity = this.$activity;
                String string = baseActivity.getString(R.string.winner_description, objArr);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                DialogFactory.showInput(this.$activity, string, null, new WeekTitleAction(this.$activity, this.$json, 0), 24);
                break;
        }
        return Unit.INSTANCE;
    }
}
