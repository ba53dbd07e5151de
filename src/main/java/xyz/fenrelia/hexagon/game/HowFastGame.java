/*
 * Timed hexagon game activity built on GameBoardActivity. onCreate binds the layout, toolbar and
 * back handling; startLevel requests a problem for levels up to maxLevel and opens the result
 * summary for any higher level. buildBoard shows how many cells and how much sum remain, and
 * onHexClicked toasts the sum of the selected cells before passing the cell to resultHandler.
 * initViews stops the stopwatch, posts the elapsed time with the problem size, and opens a waiting
 * dialog that shares mutable elapsed-time and flag boxes with the server response handler.
 * showSummary turns each LevelResult in results into a colored row, and rateTime grades a time
 * against a target.
 */
package xyz.fenrelia.hexagon.game;

import app.ui.LifecycleHelper;

import app.ads.AdManager;
import app.holders.DialogHolder;

import app.collections.ConsumerAdapter;
import collections.ListFactory;
import collections.ListZipper;

import containers.ComponentContainer;

import kotlin.jvm.internal.Ref;
import app.lang.KotlinChecks;
import app.lang.VoidCallback;

import app.functions.ActionHandler;

import app.board.ActionEvent;

import leaderboard.ClickAction;
import app.callbacks.DialogDismissClickListener;
import app.callbacks.PreferencesHolder;
import app.callbacks.ResultCallback;
import app.callbacks.ReviewPromptDismissListener;
import app.game.AverageTimeResultHandler;
import app.game.FirebaseRootProvider;
import app.game.FlagAccessorLambda;
import app.game.GameActionLambda;
import app.game.GameBoardActivity;
import app.game.GameSetupLambda;
import game.LevelResult;
import app.game.ResultDialogLambda;
import app.game.ScoreSyncCoroutine;
import app.game.StoreResultLambda;
import app.game2.ConstantSupplier;
import app.game2.SpeechManager;
import app.game2.Stopwatch;
import app.hexagon.LevelParser;
import app.remote.ErrorCallback;
import app.remote.LoggingCallback;
import app.remote.NetworkClient;

import app.format.Formatter;

import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import coroutines.CoroutineLauncher;
import coroutines.IoDispatchers;

import java.util.ArrayList;
import java.util.List;

import databinding.WeeklyBinding;

import org.json.JSONObject;
import xyz.fenrelia.hexagon.R;

public final class HowFastGame extends GameBoardActivity {
    public static final int DEFAULT_STATE = 0;
    public WeeklyBinding binding;
    public final Stopwatch timer;
    /**
     * LevelResult entries that showSummary renders one row each, in list order; an empty list
     * gives a summary with no rows.
     */
    public final ArrayList results;
    /**
     * Seeded with a single 0L, so it never starts out empty.
     */
    public final ArrayList timeSamples;
    public final int maxLevel;
    /**
     * Receives every clicked cell from onHexClicked, which casts it to ActionHandler; it starts
     * out as StoreResultLambda.HEX_CALLBACK.
     */
    public VoidCallback resultHandler;

    /**
     * Returns 0 when time is below targetTime minus half of targetTime, 1 up to and including
     * targetTime plus that half, and 2 above it. The half uses integer division: a target of 10000
     * gives bounds 5000 and 15000, so 4999 gives 0, 5000 and 15000 give 1, and 15001 gives 2; a
     * target of 3 gives tolerance 1 and bounds 2 and 4.
     */
    public static final int rateTime(HowFastGame game, long time, long targetTime) {
        // Dereferencing game makes a null argument fail with NullPointerException before any
        // logging happens.
        game.getClass();
        long tolerance = targetTime / 2;
        long fastBound = targetTime - tolerance;
        long slowBound = targetTime + tolerance;
        Log.i("HexagonGame", "Batas tercepat " + Formatter.formatDuration(fastBound, game) + "  " + Formatter.formatTime(fastBound));
        Log.i("HexagonGame", "Batas terlambat " + Formatter.formatDuration(slowBound, game) + " " + Formatter.formatTime(slowBound));
        if (time < fastBound) {
            return 0;
        } else if (time <= slowBound) {
            return 1;
        } else {
            return 2;
        }
    }

    public HowFastGame() {
        // startLevel opens the summary for any level greater than this value.
        this.maxLevel = 9;
        Stopwatch timer = new Stopwatch();
        // The stopwatch's finish handler does nothing, while its elapsed handler calls back into
        // this activity through GameActionLambda.
        timer.finishHandler = FirebaseRootProvider.NOOP_INSTANCE;
        timer.elapsedHandler = new GameActionLambda(this, 2);
        this.timer = timer;
        this.results = new ArrayList();
        this.timeSamples = ListFactory.mutableListOf(new Long[]{0L});
        this.resultHandler = StoreResultLambda.HEX_CALLBACK;
    }

    /**
     * Returns the binding assigned in onCreate; an earlier call is reported as an uninitialized
     * binding, and the throw null guarantees no null is ever returned.
     */
    public final WeeklyBinding getBinding() {
        WeeklyBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Builds and shows the result dialog. It checks that each required view exists, loads the
     * user's name and avatar from preferences, adds one row per entry in results, and wires the
     * buttons and dismiss listener before showing the dialog.
     */
    public final void showSummary() {
        Dialog dialog = new Dialog(this);
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_how_fast_result, null, false);

        // Inisialisasi komponen tampilan dialog
        int id = R.id.button_ok;
        // As in the welcome screen, id tracks the current lookup, so the exception at the end
        // names the first view that is missing.
        Button buttonOk = (Button) LevelParser.findChildViewById(view, R.id.button_ok);
        if (buttonOk != null) {
            id = R.id.button_share;
            Button buttonContact = (Button) LevelParser.findChildViewById(view, R.id.button_share);
            if (buttonContact != null) {
                id = R.id.result_buttons;
                LinearLayout headerLayout = (LinearLayout) LevelParser.findChildViewById(view, R.id.result_buttons);
                if (headerLayout != null) {
                    id = R.id.avatar;
                    ImageView propic = (ImageView) LevelParser.findChildViewById(view, R.id.avatar);
                    if (propic != null) {
                        id = R.id.result_entries;
                        LinearLayout entriesLayout = (LinearLayout) LevelParser.findChildViewById(view, R.id.result_entries);
                        if (entriesLayout != null) {
                            id = R.id.text_result_title;
                            // The title view is only checked for presence and is not stored in the
                            // binding.
                            if ((TextView) LevelParser.findChildViewById(view, R.id.text_result_title) != null) {
                                id = R.id.text_name;
                                TextView userName = (TextView) LevelParser.findChildViewById(view, R.id.text_name);
                                if (userName != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    ComponentContainer dialogBinding = new ComponentContainer();
                                    dialogBinding.root = root;
                                    dialogBinding.primaryButton = buttonOk;
                                    dialogBinding.secondaryButton = buttonContact;
                                    dialogBinding.headerLayout = headerLayout;
                                    dialogBinding.avatar = propic;
                                    dialogBinding.entriesLayout = entriesLayout;
                                    dialog.setContentView(root);

                                    // Ambil data email dan URL foto dari preferensi
                                    SharedPreferences prefs = PreferencesHolder.prefs;
                                    String USER_EMAIL = prefs != null ? prefs.getString("userEmail", null) : null;
                                    // Throws when preferences are uninitialized or hold no email,
                                    // while a missing picture URL falls back to an empty string.
                                    KotlinChecks.checkNotNull(USER_EMAIL);

                                    SharedPreferences prefs1 = PreferencesHolder.prefs;
                                    String pictureUrl_str = prefs1 != null ? prefs1.getString("pictureUrl", "") : null;
                                    if (pictureUrl_str == null) {
                                        pictureUrl_str = "";
                                    }

                                    // Fetch gambar dari URL lalu tampilkan di avatar
                                    ConsumerAdapter callback = new ConsumerAdapter(dialogBinding, 10);
                                    // The fetch result is delivered to callback, which holds
                                    // dialogBinding and can therefore reach the avatar view.
                                    AdManager.fetchProfile(this, USER_EMAIL, pictureUrl_str, ConstantSupplier.NO_OP_14, callback);

                                    // Set nama pengguna dari preferensi
                                    SharedPreferences prefs2 = PreferencesHolder.prefs;
                                    String USER_NAME = prefs2 != null ? prefs2.getString("userName", null) : null;
                                    // A missing name or uninitialized preferences passes null,
                                    // which TextView displays as empty text.
                                    userName.setText(USER_NAME);

                                    // Atur supaya tidak bisa ditutup dengan tap luar dan tidak bisa dibatalkan (non-cancelable)
                                    dialog.setCanceledOnTouchOutside(false);
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // A dim amount of 0 leaves the activity behind fully
                                        // visible, and the transparent background shows only the
                                        // layout's own drawing.
                                        window.setDimAmount(0f);
                                    }
                                    Window window2 = dialog.getWindow();
                                    if (window2 != null) {
                                        window2.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                    dialog.setCancelable(false);

                                    // Tambahkan entri skor
                                    for (LevelResult entry : (ArrayList<LevelResult>) results) {
                                        ViewGroup entriesLayout1 = (LinearLayout) dialogBinding.entriesLayout;
                                        Typeface typeface = Typeface.DEFAULT;
                                        KotlinChecks.checkNotNullExpressionValue(typeface, "DEFAULT");

                                        // The row is inflated without a parent, so the layout
                                        // parameters of its XML root are dropped, and addView
                                        // gives it the LinearLayout defaults.
                                        View itemView = getLayoutInflater().inflate(R.layout.item_level_result, null, false);
                                        int itemId = R.id.text_target;
                                        TextView target = (TextView) LevelParser.findChildViewById(itemView, R.id.text_target);
                                        if (target != null) {
                                            itemId = R.id.text_level_score;
                                            TextView score = (TextView) LevelParser.findChildViewById(itemView, R.id.text_level_score);
                                            if (score != null) {
                                                itemId = R.id.text_level_time;
                                                TextView time = (TextView) LevelParser.findChildViewById(itemView, R.id.text_level_time);
                                                if (time != null) {
                                                    LinearLayout root1 = (LinearLayout) itemView;

                                                    int kind = entry.kind;
                                                    // Kind 0 gives green rgb(0,128,0), kind 1 the packed
                                                    // ARGB value -12303292, and any other kind dark red
                                                    // rgb(128,0,0).
                                                    int color = kind != 0 ? (kind != 1 ? Color.rgb(128, 0, 0) : -12303292)
                                                            : Color.rgb(0, 128, 0);

                                                    KotlinChecks.checkNotNullExpressionValue(root1, "getRoot(...)");
                                                    // Applies the default typeface in normal style to
                                                    // every direct TextView child of the row; nested
                                                    // views are not visited.
                                                    for (int childIndex = 0; childIndex < root1.getChildCount(); ++childIndex) {
                                                        View child = root1.getChildAt(childIndex);
                                                        if (child == null) {
                                                            throw new IndexOutOfBoundsException();
                                                        }
                                                        if (child instanceof TextView) {
                                                            ((TextView) child).setTypeface(typeface, 0);
                                                        }
                                                    }

                                                    target.setText(Formatter.formatCount(entry.level));
                                                    time.setText(Formatter.formatTime(entry.time));
                                                    score.setText(Formatter.formatScore(entry.score));
                                                    root1.setBackgroundColor(color);
                                                    entriesLayout1.addView(root1);
                                                    continue;
                                                }
                                            }
                                        }
                                        // Reached when a row view is missing; itemId names the
                                        // missing view, as in the outer lookup.
                                        String missingItemId = "Missing required view with ID: "
                                                .concat(itemView.getResources().getResourceName(itemId));
                                        throw new NullPointerException(missingItemId);
                                    }

                                    // Atur interaksi klik tombol dan listener penutupan dialog
                                    dialog.setOnDismissListener(new ReviewPromptDismissListener(this, 1));
                                    DialogDismissClickListener onClickListener = new DialogDismissClickListener(dialog, 1);
                                    ((Button) dialogBinding.primaryButton).setOnClickListener(onClickListener);

                                    // The second button's ClickAction receives the dialog binding,
                                    // this activity and the dialog.
                                    ClickAction onClickListener2 = new ClickAction(dialogBinding, this, dialog, 1);
                                    ((Button) dialogBinding.secondaryButton).setOnClickListener(onClickListener2);

                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onHexClicked(ActionEvent cell) {
        // The toast reflects the selection as it stands before resultHandler runs.
        int currentSum = sumCells(this.selected);
        GameBoardActivity.showDefaultToast(this, Formatter.formatScore(currentSum));
        ((ActionHandler)this.resultHandler).invoke(cell);
    }

    @Override
    public final void buildBoard() {
        // For example, answerLength 4 with one cell selected gives 3 remaining, and totalSum 20
        // with selected cells summing to 7 gives 13 remaining.
        int remainingCount = this.answerLength - this.selected.size();
        int remainingSum = this.totalSum - sumCells(this.selected);
        WeeklyBinding binding = this.getBinding();
        String text = Formatter.formatCount(remainingCount);
        ((TextView)binding.remainingCount).setText(text);
        binding = this.getBinding();
        text = Formatter.formatCount(remainingSum);
        ((TextView)binding.remainingSum).setText(text);
    }

    public final void startLevel(int level) {
        if (level <= this.maxLevel) {
            // Level 2 gives a count of 0, level 5 gives 6 and level 9 gives 14; the score-sync
            // coroutine and the problem request both receive the same count.
            int count = (level - 2) * 2;
            // launch returns without waiting, so the problem request below starts while the
            // coroutine is still running on the IO dispatcher.
            CoroutineLauncher.launch(CoroutineLauncher.scopeOf(IoDispatchers.IO), new ScoreSyncCoroutine(this, level, count, null));
            String apiKey = NetworkClient.apiKey;
            NetworkClient.requestProblem(this, level, count, 99, new GameActionLambda(this, 0), new ResultCallback(this, level, 2));
        } else {
            // Any level above maxLevel ends the run with the summary dialog.
            this.showSummary();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before getBinding is called on the next line.
        this.binding = WeeklyBinding.inflate(this.getLayoutInflater());
        this.setContentView((FrameLayout)this.getBinding().root);
        AdManager.setupToolbar(this, R.raw.lottie_how_fast, "");
        // Preferences are initialized during creation, before the level and summary code reads
        // PreferencesHolder.
        PreferencesHolder.init(this);
        WeeklyBinding binding = this.getBinding();
        String levelText = Formatter.formatLevel(0);
        ((TextView)binding.levelLabel).setText(levelText);
        AdManager.setupBackHandler(this, new GameSetupLambda(this, 2));
        LifecycleHelper.observe(this.getOnBackPressedDispatcher(), new GameActionLambda(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the stopwatch when the activity is destroyed.
        this.timer.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        SpeechManager speechManager = SpeechManager.instance;
        SpeechManager.stop();
    }

    @Override
    public final void initViews() {
        try {
            // stop() returns the elapsed time, and that one value feeds the server post and both
            // dialog callbacks.
            long elapsed = this.timer.stop();
            // elapsedRef and flagHolder are mutable boxes shared between the server response
            // handler and the waiting dialog's lambdas, so a change made by one is seen by the
            // other; the flag starts out true.
            Ref.LongRef elapsedRef = new Ref.LongRef();
            elapsedRef.element = elapsed;
            // size is the length of the first list in problem.
            int size = ((List)ListZipper.first((List)this.problem)).size();
            Ref.BooleanRef flagHolder = new Ref.BooleanRef();
            flagHolder.element = true;
            String apiKey = NetworkClient.apiKey;
            AverageTimeResultHandler averageHandler = new AverageTimeResultHandler(elapsedRef, this, elapsed, flagHolder, size);
            LoggingCallback logging = LoggingCallback.ignoreCallback8;
            PreferencesHolder.init(this);
            // The payload carries the stored email, the problem size and the elapsed time.
            JSONObject json = (new JSONObject()).put("email", PreferencesHolder.getUserEmail()).put("size", size).put("time", elapsed);
            KotlinChecks.checkNotNull(json);
            NetworkClient.postJson(this, "https://game-server.example/api/update.time.avg.php", json, new ErrorCallback(5, logging), new ConsumerAdapter(averageHandler, 22));
            // firstLayout is set only after the post has been issued.
            this.firstLayout = true;
            FlagAccessorLambda flagAccessor = new FlagAccessorLambda(flagHolder, 0);
            ResultDialogLambda resultDialog = new ResultDialogLambda(this, elapsed, elapsedRef, size);
            // The waiting dialog reads the shared flag through flagAccessor and produces the
            // result through resultDialog; its root then gets the backdrop color.
            DialogHolder dialogHolder = AdManager.showDialog(this, R.raw.lottie_waiting, flagAccessor, resultDialog);
            int color = ContextCompat.getColor(this, R.color.dialog_backdrop);
            ((ConstraintLayout)dialogHolder.root).setBackgroundColor(color);
        } catch (Throwable t) {
            // Any failure, including a checked JSONException from put, is rethrown unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the caught exception is thrown as it is; the
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
