/*
 * One Kotlin Function1 class serves many callbacks of a OneOnOneGame, and the kind passed at
 * construction picks the behaviour: image loads, back presses, network errors and replies,
 * countdown ticks and board taps. invoke casts its single argument to the type that kind expects,
 * so an argument of another type fails with ClassCastException, and it returns Unit unless a
 * branch throws. Every branch reads or changes the one shared game object. In the join flow of
 * this document, kind 3 receives errors of the join request and kind 4 errors of the create
 * request.
 */
package app.game;

import android.graphics.Bitmap;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.animation.AnimationUtils;
import bindings.GameBinding2;
import app.board.ActionEvent;
import collections.CollectionExt;
import app.dialogs.DialogFactory;
import com.android.volley.VolleyError;
import app.logging.Logger;
import kotlin.Triple;
import app.remote.NetworkClient;
import app.game2.MessageHelper;
import app.game2.ConstantSupplier;
import app.game2.SpeechManager;
import app.format.Formatter;
import app.ads.AdManager;

import xyz.fenrelia.hexagon.game.OneOnOneGame;
import xyz.fenrelia.hexagon.R;

public final class GameCallbacks extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 9 have their own case, and any other value,
     * negatives included, falls to the timer display in the default branch.
     */
    public final int kind;
    public final OneOnOneGame game;

    public GameCallbacks(OneOnOneGame game, int kind) {
        super(1);
        this.kind = kind;
        this.game = game;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            OneOnOneGame game = this.game;
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                // Any Number argument closes the game activity. A non-Number argument throws
                // ClassCastException before finish is reached.
                case 0:
                    ((Number) obj).intValue();
                    game.finish();
                    return unit;
                // Receives the loaded bitmap for the right-hand picture; kind 5 does the same for
                // the left-hand one.
                case 1: {
                    Bitmap bitmap = (Bitmap) obj;
                    Intrinsics.checkNotNullParameter(bitmap, "it");
                    game.getBinding().rightImage.setImageBitmap(bitmap);
                    return unit;
                }
                case 2: {
                    OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                    Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
                    // canRetry is cleared before leaveGame so that code checking the flag during
                    // the leave already sees the game as inactive.
                    game.canRetry = false;
                    game.leaveGame();
                    return unit;
                }
                // Error path of the join request. The pending cancelRunnable is removed from the
                // handler before anything else, so it does not run after this path has already
                // closed the game. adjustCoin is then called with 5, and only then does the screen
                // finish.
                case 3: {
                    Throwable th = (VolleyError) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    Logger.e("Gagal eksekusi Join One on One! ", th.getMessage(), "HexagonGame");
                    game.handler.removeCallbacks(game.cancelRunnable);
                    NetworkClient.adjustCoin(this.game, 5, null, null, null, StoreResultLambda.INT_CALLBACK, 28);
                    game.finish();
                    return unit;
                }
                // Error path of the create request posted by JoinGameCallbacks. The error is only
                // null-checked and the game is left.
                case 4:
                    Intrinsics.checkNotNullParameter((VolleyError) obj, "it");
                    game.leaveGame();
                    return unit;
                case 5: {
                    Bitmap bitmap = (Bitmap) obj;
                    Intrinsics.checkNotNullParameter(bitmap, "it");
                    game.getBinding().leftImage.setImageBitmap(bitmap);
                    return unit;
                }
                // Back press: only a game in END leaves at once. PLAYING and every other non-END
                // state first ask for confirmation, with one text for PLAYING and another for the
                // rest, and confirming runs OneOnOneActionLambda kind 3.
                case 6: {
                    OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                    Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
                    GameState gameState = game.state;
                    if (gameState != GameState.END) {
                        String string2 = gameState == GameState.PLAYING ? game.getString(R.string.duel_leave_playing) : game.getString(R.string.duel_leave_waiting);
                        Intrinsics.checkNotNull(string2);
                        DialogFactory.showConfirm(game, string2, null, new OneOnOneActionLambda(game, 3), 24);
                    } else {
                        game.leaveGame();
                    }
                    return unit;
                }
                // The message appears only when status is 1 and affectedRows is at least 1; status
                // 1 with 0 rows shows nothing. A missing field makes getInt throw JSONException,
                // which is passed through.
                case 7: {
                    JSONObject object = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(object, "it");
                    if (object.getInt("status") == 1 && object.getInt("affectedRows") > 0) {
                        String string = game.getString(R.string.duel_no_opponent);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        AnimationUtils.showActionMessage(game, string, new OneOnOneActionLambda(game, 4));
                    }
                    return unit;
                }
                // Countdown tick: only values below 6 are shown and spoken, so 5 down to 0 and any
                // negative appear, while 6 or more stays silent. The %,d format adds locale digit
                // grouping.
                case 8: {
                    long longValue2 = ((Number) obj).longValue();
                    if (longValue2 < 6) {
                        String format = String.format(Locale.getDefault(), "%,d", Arrays.copyOf(new Object[]{Long.valueOf(longValue2)}, 1));
                        AnimationUtils.showBigText(this.game, format, null, null, 0L, 60);
                        SpeechManager.speak(String.valueOf(longValue2), ConstantSupplier.NO_OP_4);
                    }
                    return unit;
                }
                // Board tap: answers is flattened into one list of triples, and each triple is
                // reduced to its first two values so it can be compared with the tapped grid x and
                // y.
                case 9: {
                    ActionEvent hex = (ActionEvent) obj;
                    Intrinsics.checkNotNullParameter(hex, "hex");
                    Pair tapped = new Pair(hex.getGridX(), hex.getGridY());
                    ArrayList arrayList = CollectionExt.flatten((List) game.answers);
                    ArrayList arrayList2 = new ArrayList<>(CollectionExt.sizeOrDefault(arrayList));
                    // Pair equality is by value, so contains matches any answer cell with the same
                    // x and y whatever its third value holds.
                    for (Triple cellCoord : (ArrayList<Triple>) arrayList) {
                        arrayList2.add(new Pair(cellCoord.getFirst(), cellCoord.getSecond()));
                    }
                    // A tap outside every answer path
                    if (!arrayList2.contains(tapped)) {
                        AdManager.show(game);
                    }
                    return unit;
                }
                // Timer display: every tick updates the text, with the long narrowed to int for
                // formatting. At 10 or below, including 0 and negatives, a tick sound also plays
                // and the value is shown in a toast.
                default: {
                    long longValue = ((Number) obj).longValue();
                    GameBinding2 gameBinding2 = game.getBinding();
                    String text = Formatter.formatTime((int) longValue);
                    gameBinding2.timerText.setText(text);
                    if (longValue <= 10) {
                        MessageHelper.play(game.getSoundPlayer(), R.raw.sound_tick_duel, 0, 0.0f, 6);
                        game.showToast(-256, String.valueOf(longValue));
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions such as JSONException pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
