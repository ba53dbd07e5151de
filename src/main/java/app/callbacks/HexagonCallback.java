/*
 * Runs one of fifteen behaviours against a single activity, chosen by the mode number stored at
 * construction. Modes 0 to 13 each have their own case, and every other value falls to the
 * default. The argument type depends on the mode: an A2.a_2 for mode 0, a VolleyError for modes 1
 * and 3, a String for mode 4, a View for modes 5 to 8, a Bitmap for mode 9, an
 * OnBackPressedCallback for mode 10, and a JSONObject for the rest; the wrong type fails the cast.
 * Several modes lead into more work: mode 4 builds a mode 3 instance for its request, WeekAction
 * builds modes 12 and 13, and the default mode fills the weekly container with buttons whose
 * actions come back into these classes.
 */
package app.callbacks;

import com.android.volley.VolleyError;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

import views.HeaderViews;
import app.dialogs.DialogFactory;
import app.game2.CountdownTimer;
import app.remote.ChainedCallback;
import app.remote.ErrorCallback;
import app.remote.JsonPutFunction;
import app.remote.LoggingCallback;
import app.remote.NetworkClient;
import app.ads.AdManager;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.HomeActivity;
import xyz.fenrelia.hexagon.R;
import xyz.fenrelia.hexagon.game.HowFastGame;
import xyz.fenrelia.hexagon.game.TimerBasedGameActivity;
import app.collections.ConsumerAdapter;

public class HexagonCallback extends Lambda implements Function1 {
    public final int $arity;
    public final BaseActivity this$0;

    /**
     * The first argument is not kept, so this constructor always gives mode 0 whatever is passed
     * in.
     */
    public HexagonCallback(A2.d_2 coordinator, BaseActivity baseActivity) {
        super(1);
        this.$arity = 0;
        this.this$0 = baseActivity;
    }

    /**
     * Any int is accepted. Values outside 0 to 13, 14 included, run the default branch.
     */
    public HexagonCallback(BaseActivity baseActivity, int i) {
        super(1);
        this.$arity = i;
        this.this$0 = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            PendingIntent pendingIntent;
            // Every branch returns Unit, so callers get no result value, only side effects.
            Unit unit = Unit.INSTANCE;
            Object obj2 = null;
            BaseActivity baseActivity = this.this$0;
            switch (this.$arity) {
                case 0:
                    A2.a_2 appUpdateInfo = (A2.a_2) obj;
                    // When field a is 2 and field d is non-null, A2.d_2.a is called with an A2.i_2
                    // built from (1, false) and the activity's UPDATE_REQUEST_CODE. When a is 2
                    // but d is null, this block does nothing.
                    if (appUpdateInfo.a == 2) {
                        byte b = (byte) 1;
                        byte b2 = (byte) (b | 2);
                        if (b2 != 3) {
                            StringBuilder sb = new StringBuilder();
                            if ((b2 & 1) == 0) {
                                sb.append(" appUpdateType");
                            }
                            if ((b2 & 2) == 0) {
                                sb.append(" allowAssetPackDeletion");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                        }
                        pendingIntent = appUpdateInfo.d;
                        if (pendingIntent != null) {
                            if (b2 != 3) {
                                StringBuilder sb2 = new StringBuilder();
                                if ((b2 & 1) == 0) {
                                    sb2.append(" appUpdateType");
                                }
                                if ((b2 & 2) == 0) {
                                    sb2.append(" allowAssetPackDeletion");
                                }
                                throw new IllegalStateException("Missing required properties:".concat(sb2.toString()));
                            }
                            A2.d_2.a(appUpdateInfo, baseActivity, new A2.i_2(1, false), baseActivity.UPDATE_REQUEST_CODE);
                        }
                    }
                    // When field a is 3, the call uses (1, true) and does not check d. Any value
                    // of a other than 2 or 3 makes no call and just returns Unit.
                    if (appUpdateInfo.a == 3) {
                        byte b3 = (byte) ((byte) 1 | 2);
                        byte b4 = (byte) (b3 | 2);
                        if (b4 != 3) {
                            StringBuilder sb3 = new StringBuilder();
                            if ((b4 & 1) == 0) {
                                sb3.append(" appUpdateType");
                            }
                            if ((b4 & 2) == 0) {
                                sb3.append(" allowAssetPackDeletion");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(sb3.toString()));
                        }
                        A2.d_2.a(appUpdateInfo, baseActivity, new A2.i_2(1, true), baseActivity.UPDATE_REQUEST_CODE);
                    }
                    return unit;
                case 1:
                    // The error is logged with its message first. Mode 3 then shows the same
                    // network error dialog, but without this logging step.
                    Throwable th = (VolleyError) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    app.logging.Logger.log("Error: ", th.getMessage(), "HexagonGame");
                    String string = baseActivity.getString(R.string.errorNetwork);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = baseActivity.getString(R.string.try_later);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    DialogFactory.showMessage(baseActivity, string, string2, null, null, 48);
                    return unit;
                case 2:
                    JSONObject jSONObject = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(jSONObject, "it");
                    // The response content is never read: any non-null JSON signs the activity out
                    // through signOut2.
                    BaseActivity.signOut2(baseActivity);
                    return unit;
                case 3:
                    VolleyError error = (VolleyError) obj;
                    Intrinsics.checkNotNullParameter(error, "it");
                    String string3 = baseActivity.getString(R.string.errorNetwork);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = baseActivity.getString(R.string.try_later);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    DialogFactory.showMessage(baseActivity, string3, string4, null, null, 48);
                    return unit;
                case 4:
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "str");
                    // The header text and the stored user name change before any request is built.
                    // They stay changed no matter how the later post turns out.
                    Log.d("HexagonGame", "Anda menginputkan nama.");
                    ((TextView) ((HeaderViews) baseActivity.getBinding().header).nameText).setText(str);
                    PreferencesHolder.setUserName(str);
                    CountdownTimer.getRemainingTime();
                    Map map = kotlin.collections.MapsKt.mapOf(new Pair("name", str));
                    // This mode 3 instance is wrapped in the ChainedCallback passed to postJson
                    // below, and mode 3 only shows the network error dialog.
                    HexagonCallback errorCallback = new HexagonCallback(baseActivity, 3);
                    PreferencesHolder.init(baseActivity);
                    // The body starts with the stored email, and then each map entry is put into
                    // it. With str "Ana" it becomes {"email": <stored email>, "name": "Ana"}.
                    JSONObject profileJson = new JSONObject().put("email", PreferencesHolder.getEmail());
                    map.forEach(new JsonPutFunction(profileJson)::invoke);
                    Intrinsics.checkNotNull(profileJson);
                    // The post gets two callbacks: a ChainedCallback in mode 1 around the mode 3
                    // instance, and a LoggingCallback(1, 20).
                    NetworkClient.postJson(baseActivity, "https://game-server.example/api/update.profile.php", profileJson,
                            new ChainedCallback(errorCallback, 1), new LoggingCallback(1, 20));
                    return unit;
                case 5:
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    Context context = baseActivity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    context.startActivity(new Intent(context, (Class<?>) HomeActivity.class));
                    return unit;
                case 6:
                    View view2 = (View) obj;
                    Intrinsics.checkNotNullParameter(view2, "it");
                    Context context2 = baseActivity;
                    Intrinsics.checkNotNullParameter(context2, "context");
                    context2.startActivity(new Intent(context2, (Class<?>) TimerBasedGameActivity.class));
                    return unit;
                case 7:
                    View view3 = (View) obj;
                    Intrinsics.checkNotNullParameter(view3, "button");
                    // The button is disabled before the coin request so repeat taps can't start a
                    // second one. It stays disabled until one of the two EnableAndLaunchCallback
                    // instances runs, since each of them re-enables it.
                    view3.setEnabled(false);
                    // -5 is the coin change, and it matches the 5 shown in
                    // EnableAndLaunchCallback's mode 0 error message. The (view, activity)
                    // instance is mode 0 and the (activity, view) instance is mode 1.
                    NetworkClient.adjustCoin(baseActivity, -5, null, null, new EnableAndLaunchCallback(view3, baseActivity),
                            new EnableAndLaunchCallback(baseActivity, view3), 12);
                    return unit;
                case 8:
                    View view4 = (View) obj;
                    Intrinsics.checkNotNullParameter(view4, "it");
                    Context context3 = baseActivity;
                    Intrinsics.checkNotNullParameter(context3, "context");
                    context3.startActivity(new Intent(context3, (Class<?>) HowFastGame.class));
                    return unit;
                case 9:
                    Bitmap bitmap = (Bitmap) obj;
                    Intrinsics.checkNotNullParameter(bitmap, "bmp");
                    ((TextView) ((HeaderViews) baseActivity.getBinding().header).nameText).setOnClickListener(new ActionClickListener(1, baseActivity, bitmap));
                    return unit;
                case 10:
                    Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = PreferencesHolder.prefs;
                    // Missing preferences read the last time as 0, which makes the difference
                    // below larger than any threshold, so AdManager.show is always chosen in that
                    // case.
                    long j = sharedPreferences != null ? sharedPreferences.getLong("lastReviewAppeared", 0L) : 0L;
                    // 604800000 ms is seven days. For example, a stored time eight days ago gives
                    // 691200000, which exceeds it and calls AdManager.show with ActivityAction
                    // mode 5. A time six days ago gives 518400000 and finishes the activity
                    // straight away.
                    if (currentTimeMillis - j > 604800000) {
                        AdManager.show(baseActivity, new ActivityAction(baseActivity, 5));
                    } else {
                        baseActivity.finish();
                    }
                    return unit;
                case 11:
                    // This is the only mode that returns normally on a null argument: the header
                    // binding is simply skipped. The other modes fail a null check or a field
                    // read.
                    if (((JSONObject) obj) != null) {
                        HeaderViews profileBinding = (HeaderViews) baseActivity.getBinding().header;
                        // Only the six header views and the activity are passed. The JSON's
                        // contents are not read here.
                        AdManager.bindProfile(baseActivity, (ShapeableImageView) profileBinding.avatarView, (TextView) profileBinding.nameText,
                                (TextView) profileBinding.rankText, (TextView) profileBinding.scoreText,
                                (TextView) profileBinding.coinsText, (TextView) profileBinding.levelText);
                    }
                    return unit;
                case 12:
                    JSONObject jSONObject2 = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(jSONObject2, "it");
                    // Modes 12 and 13 differ only in the dialog title, which is the leaderboard
                    // string here and the finishedWeeks string in mode 13.
                    String string5 = baseActivity.getString(R.string.leaderboard);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    AdManager.showResultDialog(baseActivity, string5, jSONObject2);
                    return unit;
                case 13:
                    JSONObject jSONObject3 = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(jSONObject3, "it");
                    String string6 = baseActivity.getString(R.string.finishedWeeks);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    AdManager.showResultDialog(baseActivity, string6, jSONObject3);
                    return unit;
                default:
                    JSONObject jSONObject4 = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(jSONObject4, "json");
                    // "week" must be present, since getInt throws a JSONException for a missing
                    // key and that exception is rethrown from the catch below. "finishingTime"
                    // only has to be present or absent; its value is never read.
                    boolean has = jSONObject4.has("finishingTime");
                    int i = jSONObject4.getInt("week");
                    // The container is cleared first so that calling this again rebuilds the
                    // buttons instead of stacking a second set.
                    baseActivity.getWeeklyContainer().removeAllViews();
                    // A finished week adds two buttons first: one with WeekTitleAction mode 1, and
                    // one with WeekAction mode 0 for the current week.
                    if (has) {
                        String string7 = baseActivity.getString(R.string.button_leaderboard);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                        BaseActivity.addButton(baseActivity, string7, new WeekTitleAction(baseActivity, jSONObject4, 1));
                        String string8 = baseActivity.getString(R.string.leaderboard);
                        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                        BaseActivity.addButton(baseActivity, string8, new WeekAction(baseActivity, i, 0));
                    }
                    // The label matches the three-way choice WinnerDialogAction makes when
                    // clicked. "finishingTime" gives congrats_title, otherwise "startingTime"
                    // gives next_time, and otherwise time_less.
                    if (has) {
                        obj2 = baseActivity.getString(R.string.congrats_title);
                    } else if (jSONObject4.has("startingTime")) {
                        obj2 = baseActivity.getString(R.string.next_time);
                    } else {
                        obj2 = baseActivity.getString(R.string.time_less);
                    }
                    Intrinsics.checkNotNull(obj2);
                    BaseActivity.addButton(baseActivity, (String) obj2, new WinnerDialogAction(has, baseActivity, i, jSONObject4));
                    // Example: for {"week":7,"finishingTime":…,"weekBefore":6} with stored
                    // lastWeek 5, the buttons are button_leaderboard, leaderboard, congrats_title,
                    // previous_weeks and finishedWeeks, and a request follows because 5 differs
                    // from 6.
                    if (jSONObject4.has("weekBefore")) {
                        int i2 = jSONObject4.getInt("weekBefore");
                        String string9 = baseActivity.getString(R.string.previous_weeks);
                        Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                        BaseActivity.addButton(baseActivity, string9, new WeekAction(baseActivity, i2, 1));
                        String string10 = baseActivity.getString(R.string.finishedWeeks);
                        Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                        BaseActivity.addButton(baseActivity, string10, new WeekAction(baseActivity, i2, 2));
                        SharedPreferences sharedPreferences2 = PreferencesHolder.prefs;
                        // Missing preferences read lastWeek as 0, so a weekBefore of 0 never sends
                        // the request, while any other value does.
                        int i3 = sharedPreferences2 != null ? sharedPreferences2.getInt("lastWeek", 0) : 0;
                        if (i3 != i2) {
                            // The ResultCallback holds weekBefore (i2), not the current week.
                            ResultCallback winnerCallback = new ResultCallback(baseActivity, i2, 0);
                            LoggingCallback loggingCallback = LoggingCallback.ignoreCallback2;
                            JSONObject jSONObject5 = new JSONObject();
                            SharedPreferences sharedPreferences3 = PreferencesHolder.prefs;
                            // A null email does not fail here: put with a null value removes the
                            // key in org.json, so the body is then empty.
                            JSONObject jSONObject6 = jSONObject5.put("email",
                                    sharedPreferences3 != null ? sharedPreferences3.getString("userEmail", null) : null);
                            Intrinsics.checkNotNull(jSONObject6);
                            NetworkClient.postJson(baseActivity, "https://game-server.example/api/lastweek.winner.php", jSONObject6,
                                    new ErrorCallback(3, loggingCallback), new ConsumerAdapter(winnerCallback, 20));
                        }
                    }
                    // The container is re-enabled only at the end, so a JSONException earlier in
                    // this branch leaves it in its previous state.
                    baseActivity.getWeeklyContainer().setEnabled(true);
                    return unit;
            }
        } catch (JSONException e) {
            // Only the JSON getters and put calls declare JSONException. It leaves through
            // sneakyThrow as the same exception, not wrapped, so callers must handle it without
            // any throws clause to warn them.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
