/*
 * Bundles unrelated one-argument callbacks into one class, with the integer kind choosing the
 * behaviour. Some kinds only check or cast their argument and return Unit. Two kinds format tuples
 * as strings and one damps a numeric value. One submits a billing task to the shared
 * BillingManager connection, and four store level JSON in shared preferences and log it. Any
 * checked exception thrown inside, such as one from JSONObject.toString, leaves through
 * sneakyThrow unchanged.
 */
package app.game2;

import android.content.SharedPreferences;
import android.speech.tts.Voice;
import android.util.Log;

import org.json.JSONObject;

import app.billing.BillingConnection;
import app.board.ActionEvent;
import app.callbacks.PreferencesHolder;
import kotlin.Triple;
import kotlin.Pair;
import app.core.UnitResult;
import app.functions.ActionHandler;
import app.lang.KotlinChecks;
import app.lang.VoidCallback;
import app.levels.LevelParser;
import app.listeners.BillingTask;

public final class ResultHandler extends VoidCallback implements ActionHandler {
    public static final ResultHandler IGNORE_ACTION_EVENT = new ResultHandler(1, 0);
    public static final ResultHandler IGNORE_ACTION_EVENT_ALT = new ResultHandler(1, 1);
    public static final ResultHandler DAMPEN_BOUNCE = new ResultHandler(1, 2);
    public static final ResultHandler ON_BILLING_CONNECTED = new ResultHandler(1, 3);
    public static final ResultHandler FORMAT_CELL_COORD = new ResultHandler(1, 4);
    public static final ResultHandler SAVE_CURRENT_LEVEL = new ResultHandler(1, 5);
    public static final ResultHandler SAVE_CURRENT_LEVEL_AND_FLAG = new ResultHandler(1, 6);
    public static final ResultHandler SAVE_PREVIOUS_LEVEL = new ResultHandler(1, 7);
    public static final ResultHandler SAVE_NEXT_LEVEL = new ResultHandler(1, 8);
    public static final ResultHandler IGNORE_VOICE = new ResultHandler(1, 9);
    public static final ResultHandler IGNORE_LONG = new ResultHandler(1, 10);
    public static final ResultHandler IGNORE_LONG_ALT = new ResultHandler(1, 11);
    public static final ResultHandler FORMAT_CELL_MODEL = new ResultHandler(1, 12);

    /**
     * Matches the constants above: 0 and 1 ignore events, 2 damps, 3 reacts to a billing
     * connection, 4 and 12 format, 5 to 8 save level data, and 9 to 11 ignore their argument.
     * Every kind above 11 uses the default Pair branch.
     */
    public final int kind;

    public ResultHandler(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        try {
            switch (kind) {
                case 0:
                    // Kinds 0 and 1 are identical; the cast requires an ActionEvent and throws
                    // ClassCastException for anything else.
                    KotlinChecks.checkParameterNotNull((ActionEvent) arg, "it");
                    return UnitResult.INSTANCE;
                case 1:
                    KotlinChecks.checkParameterNotNull((ActionEvent) arg, "it");
                    return UnitResult.INSTANCE;
                case 2: {
                    // Values beyond the threshold are reversed and damped; smaller ones yield null.
                    float value = ((Number) arg).floatValue();
                    // For example, 7.0 gives -5.6 and -6.0 gives 4.8, while 5.0 or 3.0 gives null
                    // because the test is strictly greater than 5.
                    return Math.abs(value) > 5.0f ? Float.valueOf(-0.8f * value) : null;
                }
                case 3: {
                    // The passed connection is only null-checked; the task goes to the static
                    // BillingManager connection, and is dropped when that is null.
                    KotlinChecks.checkParameterNotNull((BillingConnection) arg, "it");
                    BillingConnection billingConnection = BillingManager.billingClient;
                    if (billingConnection != null) {
                        billingConnection.submit(new BillingTask(28));
                    }
                    return UnitResult.INSTANCE;
                }
                case 4: {
                    Triple coord = (Triple) arg;
                    KotlinChecks.checkParameterNotNull(coord, "it");
                    // Joins the three parts with commas and no spaces, so a Triple of 1, 2, 3
                    // gives "1,2,3"; a null part appears as the text null.
                    return coord.getFirst() + "," + coord.getSecond() + "," + coord.getThird();
                }
                case 5: {
                    JSONObject jsonObject = (JSONObject) arg;
                    KotlinChecks.checkParameterNotNull(jsonObject, "it");
                    SharedPreferences prefs = PreferencesHolder.preferences;
                    // If the preferences holder is not set yet, saving is skipped but the log line
                    // below still runs.
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            // String.valueOf gives the JSON text of the object, which replaces any
                            // earlier value under currentLevelData.
                            SharedPreferences.Editor editW = editor.putString(
                                    "currentLevelData",
                                    String.valueOf(jsonObject));
                            if (editW != null) {
                                // apply commits to memory at once and writes to disk in the
                                // background, so the value may not yet be on disk when this
                                // returns.
                                editW.apply();
                            }
                        }
                    }
                    // toString(5) pretty-prints with an indent of 5 and can throw JSONException,
                    // which the catch below passes on.
                    Log.d("HexagonGame", "RestAPI" + jsonObject.toString(5));
                    return UnitResult.INSTANCE;
                }
                case 6: {
                    JSONObject jsonObject = (JSONObject) arg;
                    KotlinChecks.checkParameterNotNull(jsonObject, "it");
                    SharedPreferences prefs = PreferencesHolder.preferences;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editW = editor.putString(
                                    "currentLevelData",
                                    String.valueOf(jsonObject));
                            if (editW != null) {
                                editW.apply();
                            }
                        }
                    }
                    Log.w("HexagonGame", "RestAPI" + jsonObject.toString(5));
                    // The flag is set only after the save and the log, so a throw from toString
                    // leaves it unchanged.
                    LevelParser.flag = true;
                    return UnitResult.INSTANCE;
                }
                case 7: {
                    JSONObject jsonObject = (JSONObject) arg;
                    KotlinChecks.checkParameterNotNull(jsonObject, "it");
                    SharedPreferences prefs = PreferencesHolder.preferences;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            // Kind 7 stores under previousLevelData and otherwise repeats kind 5's
                            // steps, but logs at warning level.
                            SharedPreferences.Editor editW = editor.putString(
                                    "previousLevelData",
                                    String.valueOf(jsonObject));
                            if (editW != null) {
                                editW.apply();
                            }
                        }
                    }
                    Log.w("HexagonGame", "RestAPI" + jsonObject.toString(5));
                    return UnitResult.INSTANCE;
                }
                case 8: {
                    JSONObject jsonObject = (JSONObject) arg;
                    KotlinChecks.checkParameterNotNull(jsonObject, "it");
                    SharedPreferences prefs = PreferencesHolder.preferences;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            // Kind 8 stores under nextLevelData with the same steps and
                            // warning-level log.
                            SharedPreferences.Editor editW = editor.putString(
                                    "nextLevelData",
                                    String.valueOf(jsonObject));
                            if (editW != null) {
                                editW.apply();
                            }
                        }
                    }
                    Log.w("HexagonGame", "RestAPI" + jsonObject.toString(5));
                    return UnitResult.INSTANCE;
                }
                case 9: {
                    // The cast only checks the type; the voice itself is not used.
                    Voice v = (Voice) arg;
                    return UnitResult.INSTANCE;
                }
                case 10: {
                    // Kinds 10 and 11 only read the number, so a non-Number argument throws
                    // ClassCastException, and the value is then discarded.
                    long d = ((Number) arg).longValue();
                    return UnitResult.INSTANCE;
                }
                case 11: {
                    long d = ((Number) arg).longValue();
                    return UnitResult.INSTANCE;
                }
                default: {
                    Pair cellModel = (Pair) arg;
                    KotlinChecks.checkParameterNotNull(cellModel, "it");
                    // Reached by kind 12 and any other unlisted kind; a Pair of 3 and 4 gives "3
                    // 4".
                    return cellModel.getFirst() + " " + cellModel.getSecond();
                }
            }
        } catch (Throwable thrown) {
            // The original throwable propagates unwrapped, so callers see the same type the branch
            // threw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
