/*
 * Re-enables a view and then either shows an error dialog or starts the OneOnOneGame activity. The
 * constructor overload chosen fixes which path runs. The same two arguments in the order
 * (activity, view) give mode 1, and in the order (view, activity) give mode 0. HexagonCallback
 * passes one of each to a coin adjustment call after it disables a button, so whichever one runs
 * turns that button back on.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialogs.DialogFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.R;
import xyz.fenrelia.hexagon.game.OneOnOneGame;

public final class EnableAndLaunchCallback extends Lambda implements Function1 {
    public final int $arity;
    public final BaseActivity $activity;
    public final View $view;

    public EnableAndLaunchCallback(BaseActivity baseActivity, View view) {
        super(1);
        this.$arity = 1;
        this.$activity = baseActivity;
        this.$view = view;
    }

    /**
     * Swapping the argument order here silently picks the other branch, since both constructors
     * accept the same two types.
     */
    public EnableAndLaunchCallback(View view, BaseActivity baseActivity) {
        super(1);
        this.$arity = 0;
        this.$view = view;
        this.$activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, or the cast throws ClassCastException before either
        // branch runs.
        int intValue = ((Number) obj).intValue();
        switch (this.$arity) {
            case 0:
                this.$view.setEnabled(true);
                String string = this.$activity.getString(R.string.startLbl);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                BaseActivity baseActivity = this.$activity;
                // The error text is formatted with 5, the same amount HexagonCallback's mode 7
                // passes as -5 to adjustCoin.
                String string2 = baseActivity.getString(R.string.startError, Integer.valueOf(5));
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                DialogFactory.showMessage(baseActivity, string, string2, null, null, 48);
                return Unit.INSTANCE;
            default:
                Context context = this.$activity;
                Intrinsics.checkNotNullParameter(context, "context");
                // The view is re-enabled after startActivity is called, so the button becomes
                // usable again while the new screen is opening.
                context.startActivity(new Intent(context, (Class<?>) OneOnOneGame.class));
                this.$view.setEnabled(true);
                return Unit.INSTANCE;
        }
    }
}
