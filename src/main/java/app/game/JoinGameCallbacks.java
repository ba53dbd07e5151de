/*
 * Handles the two successful JSON replies of joining a one-on-one match, chosen by kind. Kind 1
 * takes the join reply: status 1 means an existing game was matched, so this client becomes player
 * 1, writes its user entry and starts. Any other status makes it player 0: it creates a new game
 * node under a freshly generated time-ordered key and posts that id to the create endpoint. Kind 0
 * takes the create reply: it stores the problem and registers a ValueListener on the game's users
 * node, carrying WaitingDialogTask kind 0, which stops the waiting sound and starts the game.
 */
package app.game;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.animation.AnimationUtils;
import app.collections.ConsumerAdapter;
import common.MapExt;
import app.callbacks.PreferencesHolder;
import R2.DbQuery;
import R2.DbReference;
import W2.DbPath;
import W2.DbRepo;
import dbcore.ValueRegistration;
import dbkey.NodeKey;
import dbutil.Assertions;
import dbutil.KeyGenerator;
import b3.QueryOptions;
import dbview.ViewSpec;
import app.billing.MultiTypeCallbacks;
import app.remote.NetworkClient;
import app.game2.MessageHelper;
import app.holders.DialogHolder;

import xyz.fenrelia.hexagon.game.OneOnOneGame;

import F0.ValueListener;
import xyz.fenrelia.hexagon.R;

public final class JoinGameCallbacks extends Lambda implements Function1 {
    public final int kind;
    public final OneOnOneGame game;
    /**
     * Passed on to startGame and to the next callbacks in the chain.
     */
    public final DialogHolder waitingHolder;

    public JoinGameCallbacks(OneOnOneGame oneOnOneGame, DialogHolder dialogHolder, int kind) {
        super(1);
        this.kind = kind;
        this.game = oneOnOneGame;
        this.waitingHolder = dialogHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (kind) {
                case 0: {
                    JSONObject object = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(object, "it");
                    // Reply to the create request. A missing problem object throws JSONException,
                    // which is passed through unchanged.
                    JSONObject jsonObject = object.getJSONObject("problem");
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                    OneOnOneGame game = this.game;
                    game.problemJson = jsonObject;
                    Log.i("HexagonGame", jsonObject.toString(5));
                    // The waiting sound starts here and is stopped by WaitingDialogTask kind 0
                    // before the game starts.
                    MessageHelper.play(game.getSoundPlayer(), R.raw.sound_waiting, -1, 0.0f, 4);
                    DialogHolder waitingHolder = this.waitingHolder;
                    WaitingDialogTask waitingDialogTask = new WaitingDialogTask(game, waitingHolder, 0);
                    // The registration is built from this query's own path, parameters and
                    // repository, so the listener watches the users child of the gameId node.
                    DbQuery usersQuery = game.getDatabase().child(game.gameId).child("users");
                    ValueListener listener = new ValueListener(waitingDialogTask, game, usersQuery, 29);
                    DbPath path = (DbPath) usersQuery.path;
                    QueryOptions params = (QueryOptions) usersQuery.params;
                    ViewSpec spec = new ViewSpec(path, params);
                    DbRepo repo = (DbRepo) usersQuery.repo;
                    usersQuery.addRegistration(new ValueRegistration(repo, listener, spec));
                    return Unit.INSTANCE;
                }
                default: {
                    JSONObject object = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(object, "jsonObject");
                    // Status 1 means the server matched this client to an existing game.
                    // getJSONObject and getString throw if the oneOnOne, id or problem fields are
                    // missing.
                    if (object.getInt("status") == 1) {
                        JSONObject jsonObject = object.getJSONObject("oneOnOne");
                        OneOnOneGame game = this.game;
                        String string = jsonObject.getString("id");
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        game.gameId = string;
                        JSONObject problemObject = object.getJSONObject("problem");
                        Intrinsics.checkNotNullExpressionValue(problemObject, "getJSONObject(...)");
                        game.problemJson = problemObject;
                        JSONObject problem = this.game.problemJson;
                        if (problem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("problem");
                            throw null;
                        }
                        Log.i("HexagonGame", problem.toString(5));
                        // The joiner is always index 1 and writes its entry under users/1; the
                        // creator below is index 0.
                        game.playerIndex = 1;
                        game.getDatabase().child(game.gameId).child("users").child(String.valueOf(game.playerIndex)).setValue((Serializable) OneOnOneGame.buildUserParams());
                        Log.i("HexagonGame", "Join the game!");
                        game.listenOpponentMovement();
                        Log.i("HexagonGame", "Opponent information gotten!");
                        game.startListening();
                        Log.i("HexagonGame", "Joined game OneOneOne");
                        OneOnOneGame.startGame(this.game, this.waitingHolder);
                    } else {
                        Log.i("HexagonGame", "Create game OneOnOne");
                        OneOnOneGame game = this.game;
                        // Creator path: index 0. The new game is written before the server is told
                        // its id.
                        game.playerIndex = 0;
                        DbQuery root = game.getDatabase();
                        // The key timestamp comes from the database repository's clock.
                        // System.currentTimeMillis is used only for lastTimeAccessed.
                        long now = ((DbRepo) root.repo).clock.millis();
                        String key;
                        // Time-ordered key: 8 characters of timestamp, then 12 random characters
                        synchronized (KeyGenerator.class) {
                            // KeyGenerator's last timestamp and random digits are static and
                            // shared, so both the read and the update happen under this lock.
                            boolean sameTime = now == KeyGenerator.lastTimestamp;
                            KeyGenerator.lastTimestamp = now;
                            char[] timeChars = new char[8];
                            StringBuilder builder = new StringBuilder(20);
                            // Digits are filled from index 7 down using now % 64, so the most
                            // significant digit comes first and keys sort by time. For now = 130:
                            // 130 % 64 = 2 at index 7, then 2 % 64 = 2 at index 6, then zeros at
                            // indices 0 to 5.
                            for (int i = 7; i >= 0; i--) {
                                timeChars[i] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                                        .charAt((int) (now % 64L));
                                now /= 64L;
                            }
                            // Eight base-64 digits hold 48 bits. A timestamp at or above 2^48
                            // leaves now non-zero and fails this check.
                            Assertions.check(now == 0L);
                            builder.append(timeChars);
                            // Within the same millisecond, the previous 12 random digits are
                            // incremented as a base-64 counter from the last digit, with carry:
                            // ...,5,63 becomes ...,6,0. This keeps keys from one millisecond
                            // distinct and increasing, and if every digit is 63 they all wrap to
                            // 0.
                            if (sameTime) {
                                for (int i = 11; i >= 0; i--) {
                                    int[] randChars = KeyGenerator.lastRandChars;
                                    int value = randChars[i];
                                    if (value != 63) {
                                        randChars[i] = value + 1;
                                        break;
                                    }
                                    randChars[i] = 0;
                                }
                            } else {
                                // A new millisecond draws 12 fresh random digits, each from 0 to
                                // 63.
                                for (int i = 0; i < 12; i++) {
                                    KeyGenerator.lastRandChars[i] = KeyGenerator.random.nextInt(64);
                                }
                            }
                            for (int i = 0; i < 12; i++) {
                                builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                                        .charAt(KeyGenerator.lastRandChars[i]));
                            }
                            // 8 time digits plus 12 random digits must total 20 characters.
                            Assertions.check(builder.length() == 20);
                            key = builder.toString();
                        }
                        NodeKey nodeKey = NodeKey.fromString(key);
                        // The key is appended to the root path and read back as its last segment,
                        // which becomes the game id. An empty path would give null and fail the
                        // check below.
                        DbPath childPath = ((DbPath) root.path).child(nodeKey);
                        String newId;
                        if (childPath.isEmpty()) {
                            newId = null;
                        } else {
                            newId = childPath.getBack().key;
                        }
                        Intrinsics.checkNotNull(newId);
                        game.gameId = newId;
                        Pair[] pairs = new Pair[2];
                        // The new node holds a one-element users list with this player's
                        // parameters at index 0, plus the creation time in lastTimeAccessed.
                        List list = AnimationUtils.listOf(OneOnOneGame.buildUserParams());
                        DbReference gameRef = game.getDatabase().child(game.gameId);
                        pairs[0] = new Pair("users", list);
                        Long lastTimeAccessed = System.currentTimeMillis();
                        pairs[1] = new Pair("lastTimeAccessed", lastTimeAccessed);
                        // Success and failure of the write go to MultiTypeCallbacks 24 and 25. The
                        // create request below is posted without waiting for the write to finish.
                        gameRef.setValue((Serializable) MapExt.mapOf(pairs)).addOnSuccessListener(new MultiTypeCallbacks(24))
                                .addOnFailureListener(new MultiTypeCallbacks(25));
                        OneOnOneGame game1 = this.game;
                        String id = game1.gameId;
                        // Errors of the create request go to GameCallbacks kind 4, which leaves
                        // the game. Its successful reply comes back to this class as kind 0.
                        GameCallbacks errorCallbacks = new GameCallbacks(game1, 4);
                        DialogHolder waitingHolder = this.waitingHolder;
                        JoinGameCallbacks createdCallbacks = new JoinGameCallbacks(game1, waitingHolder, 0);
                        Intrinsics.checkNotNullParameter(id, "id");
                        PreferencesHolder.init(game1);
                        JSONObject body = new JSONObject().put("email", PreferencesHolder.getEmail()).put("id", id);
                        Intrinsics.checkNotNull(body);
                        NetworkClient.postJson(game1, "https://games.example/api/create.game.php", body, new ConsumerAdapter(errorCallbacks, 16),
                                new ConsumerAdapter(createdCallbacks, 17));
                    }
                    return Unit.INSTANCE;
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
