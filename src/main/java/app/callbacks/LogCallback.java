/*
 * Provides seven shared instances, each fixed to one mode through the second constructor argument.
 * The modes log a JSON "message", check a View and do nothing else, log a connectivity flag, reset
 * an ActionEvent, hide one, or set its hexagon background. Every mode returns Unit.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import app.board.ActionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.fenrelia.hexagon.R;

public final class LogCallback extends Lambda implements Function1 {
    public static final LogCallback ignoreView = new LogCallback(1, 1);
    public static final LogCallback logJson = new LogCallback(1, 0);
    /**
     * This holds the branch selector chosen by the second constructor argument. The Lambda arity
     * passed to super is a separate value, and it is 1 for every shared instance.
     */
    public final int $arity;
    public static final LogCallback logConnectivity = new LogCallback(1, 2);
    public static final LogCallback resetView = new LogCallback(1, 3);
    public static final LogCallback hideView = new LogCallback(1, 4);
    public static final LogCallback setBackground = new LogCallback(1, 5);
    /**
     * clearView uses mode 6, which runs the default branch, so it hides the event exactly as
     * hideView (mode 4) does.
     */
    public static final LogCallback clearView = new LogCallback(1, 6);

    public LogCallback(int i, int i2) {
        super(i);
        this.$arity = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.$arity) {
                case 0:
                    JSONObject jSONObject = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(jSONObject, "json");
                    // getString throws a JSONException when "message" is missing. It is rethrown
                    // unchecked below, so the caller sees it rather than a log line.
                    Log.d("HexagonGame", jSONObject.getString("message"));
                    break;
                case 1:
                    // Mode 1's only effect is this null check, so using ignoreView as a handler
                    // makes a click do nothing.
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    break;
                case 2:
                    // The argument must be a Boolean; any other type fails the cast before the
                    // info-level log line is written.
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    Log.i("HexagonGame", "Koneksi internet: " + booleanValue);
                    break;
                case 3:
                    ActionEvent actionEvent = (ActionEvent) obj;
                    Intrinsics.checkNotNullParameter(actionEvent, "it");
                    actionEvent.reset();
                    break;
                case 4:
                    ActionEvent actionEvent2 = (ActionEvent) obj;
                    Intrinsics.checkNotNullParameter(actionEvent2, "it");
                    actionEvent2.hide();
                    break;
                case 5:
                    ActionEvent cellView = (ActionEvent) obj;
                    Intrinsics.checkNotNullParameter(cellView, "it");
                    // Modes 3 to 6 all require an ActionEvent argument. Only this one changes its
                    // look instead of its state.
                    cellView.setBackgroundResource(R.drawable.hexagon_background);
                    break;
                default:
                    ActionEvent actionEvent3 = (ActionEvent) obj;
                    Intrinsics.checkNotNullParameter(actionEvent3, "it");
                    actionEvent3.hide();
                    break;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
