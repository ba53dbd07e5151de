/*
 * Serves as HomeActivity's callback for network results and list events, with the integer kind
 * picking the branch. Kinds 0 and 2 show a toast for a failed request and close the activity.
 * Kinds 1, 4 and the default branch fill the activity's RecyclerView from a JSON response, each
 * with a different adapter. Kind 3 scrolls that list, and kind 5 sorts a product list and launches
 * ParticipantListSetup on the main dispatcher to show it. Every branch that touches the view reads
 * HomeActivity.binding and throws if it is still unset, so these callbacks must only fire once the
 * activity has assigned its binding.
 */
package app.callbacks;

import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.databinding.HomeBinding;
import app.sorting.ProductComparator;
import leaderboard.HistoryAdapter;
import leaderboard.LeaderboardAdapter;
import leaderboard.SpacingDecoration;
import leaderboard.TimedLeaderboardAdapter;
import xyz.fenrelia.hexagon.HomeActivity;
import xyz.fenrelia.hexagon.R;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

public final class HomeCallback extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Selects the branch and fixes the argument type: 0 and 2 take a VolleyError, 1, 4 and the
     * default take a JSONObject, 3 takes a Number, and 5 takes a List; any kind outside 0–5 goes
     * to the default branch.
     */
    public final int kind;
    /**
     * Supplies the binding, intent extras, resources and context used by each branch.
     */
    public final HomeActivity activity;

    public HomeCallback(HomeActivity homeActivity, int kind) {
        // Declares an arity of one, matching the single invoke argument.
        super(1);
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Catches everything, so checked JSONExceptions from getInt or getJSONArray leave
        // unchanged through rethrow.
        try {
            switch (this.kind) {
                case 0: {
                    VolleyError error = (VolleyError) obj;
                    // Throws a NullPointerException naming "it" when the argument is null.
                    Intrinsics.checkNotNullParameter(error, "it");
                    HomeActivity homeActivity = this.activity;
                    // A short toast with the error string, then finish, so a failed request always
                    // ends this screen.
                    Toast.makeText(homeActivity.getApplicationContext(), homeActivity.getString(R.string.timegame_play_limitation_error), Toast.LENGTH_SHORT).show();
                    homeActivity.finish();
                    return Unit.INSTANCE;
                }
                case 1: {
                    JSONObject jSONObject = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(jSONObject, "json");
                    // Only status 1 builds the list. Any other status returns without touching the
                    // view, and a missing "status" key throws JSONException.
                    if (jSONObject.getInt("status") == 1) {
                        Log.i("HexagonGame", "Init Weekly Ranking " + jSONObject.toString(5));
                        int total = jSONObject.getInt("total");
                        HomeActivity homeActivity2 = this.activity;
                        // The caller's "unfinished" intent extra overrides the label; when absent,
                        // the unfinished_game string is used instead.
                        String stringExtra = homeActivity2.getIntent().getStringExtra("unfinished");
                        if (stringExtra == null) {
                            stringExtra = homeActivity2.getString(R.string.unfinished_game);
                        }
                        Intrinsics.checkNotNull(stringExtra);
                        // Background drawable for unfinished entries, defaulting to bg_alert when
                        // the extra is missing.
                        int intExtra = homeActivity2.getIntent().getIntExtra("unfinishedBg", R.drawable.bg_alert);
                        HomeBinding layoutBinding = homeActivity2.binding;
                        // The helper always throws UninitializedPropertyAccessException; the
                        // following throw null only marks the branch as ending.
                        if (layoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) layoutBinding.recycler).setLayoutManager(new LinearLayoutManager(this.activity));
                        // The binding is read again before each use, rather than being cached from
                        // the check above.
                        HomeBinding adapterBinding = homeActivity2.binding;
                        if (adapterBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        JSONArray jSONArray = jSONObject.getJSONArray("participant");
                        Intrinsics.checkNotNullExpressionValue(jSONArray, "getJSONArray(...)");
                        // The adapter gets the total count, the "participant" array, the label and
                        // the background together; a missing "participant" key throws before any
                        // adapter is set.
                        TimedLeaderboardAdapter timedLeaderboardAdapter = new TimedLeaderboardAdapter(homeActivity2, total, jSONArray, stringExtra, intExtra);
                        ((RecyclerView) adapterBinding.recycler).setAdapter(timedLeaderboardAdapter);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    VolleyError error = (VolleyError) obj;
                    Intrinsics.checkNotNullParameter(error, "it");
                    HomeActivity homeActivity3 = this.activity;
                    Toast.makeText(homeActivity3.getApplicationContext(), homeActivity3.getString(R.string.timegame_play_limitation_error), Toast.LENGTH_SHORT).show();
                    homeActivity3.finish();
                    return Unit.INSTANCE;
                }
                case 3: {
                    // A non-Number argument fails this cast. The position is passed straight to
                    // scrollToPosition, and out-of-range values are left to RecyclerView.
                    int scrollPosition = ((Number) obj).intValue();
                    HomeBinding binding = this.activity.binding;
                    if (binding != null) {
                        ((RecyclerView) binding.recycler).scrollToPosition(scrollPosition);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                case 4: {
                    JSONObject jSONObject2 = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(jSONObject2, "json");
                    // On status 1, the user's name, level, score and photo URL are stored in
                    // PreferencesHolder before the list is built. If prefs is unset, those setters
                    // return silently.
                    if (jSONObject2.getInt("status") == 1) {
                        PreferencesHolder.setUserName(jSONObject2.getString("name"));
                        PreferencesHolder.setCurrentLevel(jSONObject2.getInt("level"));
                        PreferencesHolder.setUserScore(jSONObject2.getInt("score"));
                        String string = jSONObject2.getString("photoUrl");
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        PreferencesHolder.setPictureUrl(string);
                        int rankStart = jSONObject2.getInt("rankStart");
                        JSONArray jSONArray2 = jSONObject2.getJSONArray("list");
                        // The rank is 1-based. It is scrolled to rank - 1, so rank 12 goes to
                        // adapter position 11.
                        int rank = jSONObject2.getInt("rank");
                        int totalUser = jSONObject2.getInt("totalUser");
                        HomeActivity homeActivity4 = this.activity;
                        HomeBinding layoutBinding = homeActivity4.binding;
                        if (layoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) layoutBinding.recycler).setLayoutManager(new LinearLayoutManager(this.activity));
                        HomeBinding adapterBinding = homeActivity4.binding;
                        if (adapterBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.checkNotNull(jSONArray2);
                        // The adapter receives a new kind-3 HomeCallback, which lets it scroll
                        // this same RecyclerView by position.
                        LeaderboardAdapter leaderboardAdapter = new LeaderboardAdapter(homeActivity4, totalUser, jSONArray2, rankStart, new HomeCallback(homeActivity4, 3));
                        ((RecyclerView) adapterBinding.recycler).setAdapter(leaderboardAdapter);
                        Log.i("HexagonGame", "Scroll to position " + rank);
                        HomeBinding scrollBinding = homeActivity4.binding;
                        if (scrollBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) scrollBinding.recycler).scrollToPosition(rank - 1);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    Collection collection = (List) obj;
                    Intrinsics.checkNotNullParameter(collection, "it");
                    // The comparator that orders the products; kind 5 supplies its ordering.
                    ProductComparator comparator = new ProductComparator(5);
                    // Sorted copy of the received product list
                    List list;
                    // Zero or one element needs no sort, so it is only copied to a list. Larger
                    // inputs are copied to an array and sorted, leaving the received list
                    // untouched.
                    if (collection.size() <= 1) {
                        list = CollectionsKt.toList(collection);
                    } else {
                        Object[] array = collection.toArray(new Object[0]);
                        Intrinsics.checkNotNullParameter(array, "<this>");
                        // Arrays.sort on objects is stable, so products the comparator ranks equal
                        // keep their received order.
                        if (array.length > 1) {
                            Arrays.sort(array, comparator);
                        }
                        // asList wraps the sorted array, giving a fixed-size list of the sorted
                        // copy.
                        list = ArraysKt.asList(array);
                    }
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // The list is set up on a scope bound to Dispatchers.Main, so the RecyclerView
                    // is changed on the main thread.
                    coroutines.CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), new ParticipantListSetup(this.activity, list, null));
                    // Each element must be of the cast type, or the loop stops with
                    // ClassCastException.
                    for (Y0.i_2 product : (List<Y0.i_2>) list) {
                        Log.d("HexagonGame", "Nama Produk: " + product.f);
                        Log.d("HexagonGame", "Judul      : " + product.e);
                        Log.d("HexagonGame", "Type       : " + product.d);
                        Log.d("HexagonGame", "ID         : " + product.c);
                        Log.d("HexagonGame", "Deskripsi  : " + product.g);
                        Y0.h offer = product.a();
                        // Products without an offer log only the lines above.
                        if (offer != null) {
                            Log.i("HexagonGame", "Harga             : " + offer.a);
                            // "%,d" adds the default locale's grouping separators; in an English
                            // locale, 1990000 prints as "1,990,000".
                            String str = String.format(Locale.getDefault(), "%,d", Arrays.copyOf(new Object[]{Long.valueOf(offer.b)}, 1));
                            Log.i("HexagonGame", "Price Micro Amount: ".concat(str));
                            Log.i("HexagonGame", "Currency Code     : " + offer.c);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    JSONObject jSONObject3 = (JSONObject) obj;
                    Intrinsics.checkNotNullParameter(jSONObject3, "json");
                    JSONArray jSONArray3 = jSONObject3.getJSONArray("members");
                    // An empty "members" array shows emptyText and leaves the RecyclerView as it
                    // was. Otherwise the history list is built.
                    if (jSONArray3.length() == 0) {
                        HomeBinding visibilityBinding = this.activity.binding;
                        if (visibilityBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) visibilityBinding.emptyText).setVisibility(View.VISIBLE);
                        HomeBinding textBinding = this.activity.binding;
                        if (textBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        HomeActivity homeActivity6 = this.activity;
                        // The "empty" intent extra overrides the message; when absent, the
                        // weekly_game_not_found string is shown.
                        String stringExtra2 = homeActivity6.getIntent().getStringExtra("empty");
                        if (stringExtra2 == null) {
                            stringExtra2 = homeActivity6.getString(R.string.weekly_game_not_found);
                        }
                        ((TextView) textBinding.emptyText).setText(stringExtra2);
                    } else {
                        HomeBinding layoutBinding = this.activity.binding;
                        if (layoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) layoutBinding.recycler).setLayoutManager(new LinearLayoutManager(this.activity));
                        HomeBinding adapterBinding = this.activity.binding;
                        if (adapterBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) adapterBinding.recycler).setAdapter(new HistoryAdapter(this.activity, jSONArray3));
                        // Converts the ic_size dimension to whole pixels, which is used as the
                        // item spacing.
                        int dimensionPixelSize = this.activity.getResources().getDimensionPixelSize(R.dimen.ic_size);
                        HomeBinding decorationBinding = this.activity.binding;
                        if (decorationBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) decorationBinding.recycler).addItemDecoration(new SpacingDecoration(dimensionPixelSize));
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable, checked or not, propagates unchanged to the caller.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so this throws the same throwable whatever its type and never
        // returns normally.
        throw (T) th;
    }
}
