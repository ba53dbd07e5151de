/*
 * Action for the weekly result button. When the week is finished, it shows a week dialog with the
 * congrats_title title, the congratulation text and the trophy image. Otherwise it calls
 * showWeekStatus with the JSON and 0 if "startingTime" is present, or 2 if not. The finished flag
 * is fixed at construction, but "startingTime" is checked when the action runs, so a later change
 * to that key in the JSON alters only the unfinished branch.
 */
package app.callbacks;

import app.ads.AdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.R;

public final class WinnerDialogAction extends Lambda implements Function0 {
    public final boolean $finished;
    public final BaseActivity $activity;
    public final int $week;
    public final JSONObject $json;

    public WinnerDialogAction(boolean z, BaseActivity baseActivity, int i, JSONObject jSONObject) {
        super(0);
        this.$finished = z;
        this.$activity = baseActivity;
        this.$week = i;
        this.$json = jSONObject;
    }

    @Override
    public final Object invoke() {
        BaseActivity baseActivity = this.$activity;
        // HexagonCallback builds the flag from the presence of "finishingTime", so the
        // congrats_title label it adds leads to this trophy dialog.
        if (this.$finished) {
            String string = baseActivity.getString(R.string.congrats_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = baseActivity.getString(R.string.congratulation);
            Integer valueOf = Integer.valueOf(R.drawable.trophy);
            AdManager.showWeekDialog(baseActivity, this.$week, string, string2, valueOf);
        } else if (this.$json.has("startingTime")) {
            AdManager.showWeekStatus(baseActivity, this.$json, 0);
        } else {
            AdManager.showWeekStatus(baseActivity, this.$json, 2);
        }
        return Unit.INSTANCE;
    }
}
