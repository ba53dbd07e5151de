/*
 * Handles JSON responses with one Function1, where kind picks among three handlers and week and
 * target carry their context. Kind 0 builds and shows the weekly winners dialog on a BaseActivity,
 * with one inflated row per winner, then stores week as lastWeek. Kind 1, which the adapter
 * constructor always sets, caches a loaded entry in a LeaderboardAdapter under position week and
 * binds any holder waiting for it. Every other kind loads a problem into a HowFastGame and asks
 * for confirmation, with week as the score. Checked exceptions leave unchanged through rethrow.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.game.GameSetupLambda;
import app.ads.AdManager;
import app.dialogs.DialogFactory;
import app.game2.ConstantSupplier;
import app.holders.RowViews;
import app.format.Formatter;
import app.ui.LifecycleHelper;
import leaderboard.LeaderboardAdapter;
import leaderboard.SimpleViewHolder;
import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.R;
import xyz.fenrelia.hexagon.game.HowFastGame;
import app.collections.ConsumerAdapter;
import app.hexagon.LevelParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.Gravity;

public final class ResultCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    /**
     * Its meaning depends on kind: the week saved as lastWeek for 0, the adapter position for 1,
     * and the score shown in the message otherwise.
     */
    public final int week;
    /**
     * Cast according to kind: BaseActivity for 0, LeaderboardAdapter for 1, HowFastGame otherwise.
     * A mismatched target fails with ClassCastException.
     */
    public final Object target;

    /**
     * Always kind 1, so the adapter branch handles this instance.
     */
    public ResultCallback(int week, LeaderboardAdapter adapter) {
        super(1);
        this.kind = 1;
        this.week = week;
        this.target = adapter;
    }

    public ResultCallback(AppCompatActivity target, int week, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.week = week;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    final JSONObject it = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    final int lastWeek = this.week;
                    final BaseActivity baseActivity = (BaseActivity) this.target;
                    int idleState = BaseActivity.STATE_IDLE;
                    baseActivity.getClass();
                    // Indexed by rank - 1, so every winner's rank must be 1 to 3. Rank 2 shows a
                    // prize of 50, and a rank of 4 or more throws ArrayIndexOutOfBoundsException.
                    final Integer[] prizes = {100, 50, 25};
                    final Dialog dialog = new Dialog(baseActivity);
                    View inflate = dialog.getLayoutInflater().inflate(R.layout.dialog_leaderboard, (ViewGroup) null, false);
                    // Tracks the id of the view being looked up, for the error message if it is missing
                    int missingId = R.id.close;
                    // The lookups are nested, and missingId is updated before each one. If any
                    // view is absent, the exception message names the first one not found.
                    Button button = (Button) LevelParser.findChildViewById(inflate, R.id.close);
                    if (button != null) {
                        missingId = R.id.judul;
                        if (((TextView) LevelParser.findChildViewById(inflate, R.id.judul)) != null) {
                            missingId = R.id.leaderboard;
                            LinearLayout linearLayout = (LinearLayout) LevelParser.findChildViewById(inflate, R.id.leaderboard);
                            if (linearLayout != null) {
                                // The content is set only after all three required views are
                                // found.
                                dialog.setContentView((ConstraintLayout) inflate);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // A transparent window background leaves only the layout's own
                                    // drawn background visible.
                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                }
                                button.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                                JSONArray jSONArray = it.getJSONArray("winner");
                                int length = jSONArray.length();
                                int index = 0;
                                // Adds one row per "winner" entry in array order. When index
                                // reaches the length, the dialog is finished and shown.
                                while (true) {
                                    if (index >= length) {
                                        // Defaults to -1 when the response has no "yourPosition".
                                        final int optInt = it.optInt("yourPosition", -1);
                                        // Above 3, a separate text block shows the position: 7
                                        // gives the your_position text, a big "7" and its ordinal
                                        // suffix in superscript. Positions 1 to 3 are already
                                        // among the rows and instead get a dismiss listener. Zero
                                        // or below adds nothing.
                                        if (optInt > 3) {
                                            TextView textView = new TextView(baseActivity);
                                            textView.setText(Formatter.fromHtml(String.format(Locale.getDefault(), "%s<br/><big>%s</big><small><sup>%s</sup></small>", Arrays.copyOf(new Object[]{baseActivity.getString(R.string.your_position), Formatter.formatNumber(optInt), Formatter.ordinalSuffix(optInt)}, 3))));
                                            textView.setGravity(Gravity.CENTER);
                                            textView.setBackgroundResource(R.drawable.cr_4);
                                            // 20dp is converted to pixels for the block's top and
                                            // bottom padding.
                                            int padding = LifecycleHelper.dpToPx(20, baseActivity);
                                            textView.setPadding(0, padding, 0, padding);
                                            linearLayout.addView(textView);
                                        } else if (optInt > 0) {
                                            dialog.setOnDismissListener(new ReviewPromptDismissListener(baseActivity, 0));
                                        }
                                        // The dialog is shown before lastWeek is saved; if prefs
                                        // is unset, the save is skipped but the dialog still
                                        // appears.
                                        dialog.show();
                                        SharedPreferences sharedPreferences = PreferencesHolder.prefs;
                                        if (sharedPreferences != null) {
                                            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                                            if (editorEdit != null) {
                                                SharedPreferences.Editor editorPutInt = editorEdit.putInt("lastWeek", lastWeek);
                                                if (editorPutInt != null) {
                                                    editorPutInt.apply();
                                                }
                                            }
                                        }
                                        return Unit.INSTANCE;
                                    }
                                    JSONObject jSONObject = jSONArray.getJSONObject(index);
                                    Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
                                    View viewInflate = baseActivity.getLayoutInflater().inflate(R.layout.layout_rowuser, (ViewGroup) null, false);
                                    // Uses the same scheme as missingId: each lookup sets
                                    // rowMissingId first, so the error names the first missing row
                                    // view.
                                    int rowMissingId = R.id.image;
                                    ShapeableImageView shapeableImageView = (ShapeableImageView) LevelParser.findChildViewById(viewInflate, R.id.image);
                                    if (shapeableImageView != null) {
                                        rowMissingId = R.id.nama;
                                        TextView textView2 = (TextView) LevelParser.findChildViewById(viewInflate, R.id.nama);
                                        if (textView2 != null) {
                                            rowMissingId = R.id.posisi;
                                            TextView textView3 = (TextView) LevelParser.findChildViewById(viewInflate, R.id.posisi);
                                            if (textView3 != null) {
                                                rowMissingId = R.id.score;
                                                TextView textView4 = (TextView) LevelParser.findChildViewById(viewInflate, R.id.score);
                                                if (textView4 != null) {
                                                    // The inflated row's root must be a
                                                    // ConstraintLayout, or this cast fails.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                    final RowViews rowViews = new RowViews();
                                                    rowViews.root = constraintLayout;
                                                    rowViews.image = shapeableImageView;
                                                    rowViews.nameText = textView2;
                                                    rowViews.positionText = textView3;
                                                    int rank = jSONObject.getInt("rank");
                                                    String string = jSONObject.getString("email");
                                                    SharedPreferences sharedPreferences2 = PreferencesHolder.prefs;
                                                    // Highlights the signed-in user's own row
                                                    if (Intrinsics.areEqual(string, sharedPreferences2 != null ? sharedPreferences2.getString("userEmail", null) : null)) {
                                                        constraintLayout.setBackgroundResource(R.drawable.bg_row_own);
                                                        // Every direct TextView child except the score view
                                                        // turns white on the own-row background. A null
                                                        // child throws IndexOutOfBoundsException.
                                                        int childCount = constraintLayout.getChildCount();
                                                        int childIndex = 0;
                                                        while (childIndex < childCount) {
                                                            int nextIndex = childIndex + 1;
                                                            View childAt = constraintLayout.getChildAt(childIndex);
                                                            if (childAt == null) {
                                                                throw new IndexOutOfBoundsException();
                                                            }
                                                            if ((childAt instanceof TextView) && !childAt.equals(textView4)) {
                                                                ((TextView) childAt).setTextColor(baseActivity.getColor(R.color.white));
                                                            }
                                                            childIndex = nextIndex;
                                                        }
                                                    }
                                                    // Rank prefix and number in big text, followed by
                                                    // the ordinal suffix in small superscript; rank 1
                                                    // shows as prefix, "1" and its suffix.
                                                    String format = String.format("<big>%s%s</big><small><sup>%s</sup></small>", Arrays.copyOf(new Object[]{Formatter.rankPrefix(rank), Formatter.formatNumber(rank), Formatter.ordinalSuffix(rank)}, 3));
                                                    Spanned spanned = Formatter.fromHtml(format);
                                                    ((TextView) rowViews.positionText).setText(spanned);
                                                    String string2 = jSONObject.getString("name");
                                                    ((TextView) rowViews.nameText).setText(string2);
                                                    // The prize amount is formatted into the it_prize
                                                    // string, using the rank-based lookup described
                                                    // above.
                                                    textView4.setText(baseActivity.getString(R.string.it_prize, Formatter.formatNumber(prizes[rank - 1].intValue())));
                                                    String string3 = jSONObject.getString("email");
                                                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                                    String string4 = jSONObject.getString("photo_url");
                                                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                                    // Passes the winner's email and photo_url to the
                                                    // loader, with a ConsumerAdapter built over this
                                                    // row's views.
                                                    AdManager.loadProfilePhoto(baseActivity, string3, string4, ConstantSupplier.NO_OP_0, new ConsumerAdapter(rowViews, 3));
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) rowViews.root;
                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                                    linearLayout.addView(constraintLayout2);
                                                    // Skips the missing-view error below and moves to
                                                    // the next winner.
                                                    index++;
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when one of the row's four views is missing.
                                    String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(rowMissingId));
                                    throw new NullPointerException(strConcat);
                                }
                            }
                        }
                    }
                    // Reached only when close, judul or leaderboard is missing from the dialog
                    // layout.
                    String strConcat2 = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
                    throw new NullPointerException(strConcat2);
                case 1:
                    JSONObject data = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(data, "data");
                    int position = this.week;
                    Log.i("HexagonGame", "Caching " + position + " is loaded!");
                    LeaderboardAdapter leaderboardAdapter = (LeaderboardAdapter) this.target;
                    // The entry is cached under its position before any binding, so a holder bound
                    // later can read it from rankedEntries.
                    leaderboardAdapter.rankedEntries.put(Integer.valueOf(position), data);
                    // A holder waiting for this position is bound now and dropped from
                    // pendingHolders. If none is waiting, the entry stays cached for later.
                    SimpleViewHolder simpleViewHolder = (SimpleViewHolder) leaderboardAdapter.pendingHolders.get(Integer.valueOf(position));
                    if (simpleViewHolder != null) {
                        leaderboardAdapter.bindEntry(simpleViewHolder, data);
                        leaderboardAdapter.pendingHolders.remove(Integer.valueOf(position));
                    }
                    Log.i("HexagonGame", leaderboardAdapter.rankedEntries.toString());
                    // Clears the position from requestedPositions once its data has arrived.
                    leaderboardAdapter.requestedPositions.remove(Integer.valueOf(position));
                    return Unit.INSTANCE;
                default:
                    JSONObject it2 = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    final int score = this.week;
                    final HowFastGame howFastGame = (HowFastGame) this.target;
                    // The problem is loaded before the dialog, so the game state is updated
                    // whichever dialog action is chosen.
                    howFastGame.loadProblem(it2);
                    // The score is formatted into the really_finish_this_game_q string.
                    String string5 = howFastGame.getString(R.string.really_finish_this_game_q, Integer.valueOf(score));
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    // The dialog receives two GameSetupLambda actions over the same game, with
                    // kinds 0 and 1.
                    DialogFactory.show(howFastGame, string5, new GameSetupLambda(howFastGame, 0), new GameSetupLambda(howFastGame, 1), 8);
                    kotlin.Unit unit = Unit.INSTANCE;
                    // The full response is logged with an indent of 5, after the dialog is already
                    // showing.
                    Log.d("HexagonGame", "RestAPI".concat(it2.toString(5)));
                    return unit;
            }
        } catch (Throwable thrown) {
            // The original throwable, checked or not, propagates unchanged to the caller.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The erased cast throws the same throwable object, so the method never returns normally.
        throw (T) th;
    }
}
