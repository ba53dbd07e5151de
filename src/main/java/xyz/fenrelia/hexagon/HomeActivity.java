/*
 * Screen that inflates a list layout and then fills it according to the intent's "type" extra.
 * onCreate first finds the required child views and fails with the resource name of the first one
 * that is absent. It then does one of five things: posts a weekly-summary request, posts a
 * referrals request, launches a background job over a comma-separated product list, shows solution
 * history from JSON passed in the intent, or, when the type is missing or unknown, loads the
 * profile. Every path that gets past that choice ends by setting the title and wiring the back
 * button, using the "title" extra or a default string.
 */
package xyz.fenrelia.hexagon;

import app.databinding.HomeBinding;

import kotlin.jvm.internal.Intrinsics;

import app.levels.LevelParser;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActionClickListener;
import app.callbacks.HomeCallback;
import app.callbacks.PermissionRequestJob;
import app.callbacks.PreferencesHolder;

import app.remote.LoggingCallback;
import app.remote.NetworkClient;

import texts.Strings;

import coroutines.CoroutineLauncher;
import coroutines.IoDispatchers;

import androidx.appcompat.app.AppCompatActivity;

import app.collections.ConsumerAdapter;

import leaderboard.HistoryAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeActivity extends AppCompatActivity {
    /**
     * Assigned only in onCreate, after every required view has been found. Each later read checks
     * it and throws an uninitialized-property error if it is null.
     */
    public HomeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The whole body is wrapped so that a JSONException from building or parsing JSON is
        // passed on unchecked through rethrow instead of being declared.
        try {
            JSONObject jsonObject;
            super.onCreate(savedInstanceState);
            View viewInflate = getLayoutInflater().inflate(R.layout.activity_home, null, false);
            // missingId is updated before each lookup, so the error at the end names the exact ID
            // whose lookup returned null.
            int missingId = R.id.button_share_list;
            ImageView imageView = (ImageView) LevelParser.findChildViewById(viewInflate, R.id.button_share_list);
            if (imageView != null) {
                // The inflated root is itself the ConstraintLayout, and it serves as both the
                // binding root and the content view.
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                missingId = R.id.text_empty;
                TextView textView = (TextView) LevelParser.findChildViewById(viewInflate, R.id.text_empty);
                if (textView != null) {
                    missingId = R.id.text_title;
                    TextView textView2 = (TextView) LevelParser.findChildViewById(viewInflate, R.id.text_title);
                    if (textView2 != null) {
                        missingId = R.id.recycler;
                        RecyclerView recyclerView = (RecyclerView) LevelParser.findChildViewById(viewInflate, R.id.recycler);
                        if (recyclerView != null) {
                            missingId = R.id.home_top_bar;
                            // The top and bottom bars are only checked for presence; they are not
                            // stored in the binding.
                            if (LevelParser.findChildViewById(viewInflate, R.id.home_top_bar) != null) {
                                missingId = R.id.home_bottom_bar;
                                if (LevelParser.findChildViewById(viewInflate, R.id.home_bottom_bar) != null) {
                                    this.binding = new HomeBinding(constraintLayout, imageView, textView, textView2, recyclerView, 8);
                                    setContentView(constraintLayout);
                                    String stringExtra = getIntent().getStringExtra("type");
                                    // Set once a known screen type has been handled; otherwise the default init runs
                                    boolean handled = false;
                                    if (stringExtra != null) {
                                        // Matching on hashCode and then confirming with equals
                                        // keeps the match exact. A different string that shares a
                                        // hash falls through with handled still false, so it gets
                                        // the default profile load.
                                        switch (stringExtra.hashCode()) {
                                            case -791707519:
                                                if (stringExtra.equals("weekly")) {
                                                    // If the week extra is missing, week 1 is requested.
                                                    int intExtra = getIntent().getIntExtra("week", 1);
                                                    String str = NetworkClient.baseUrl;
                                                    Context applicationContext = getApplicationContext();
                                                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                                    HomeCallback activityCallback = new HomeCallback(this, 0);
                                                    HomeCallback activityCallback1 = new HomeCallback(this, 1);
                                                    // PreferencesHolder is initialised before getEmail
                                                    // so the email is read from stored preferences. This
                                                    // branch passes the application context, while the
                                                    // referral branch below passes the activity itself.
                                                    PreferencesHolder.init(applicationContext);
                                                    jsonObject = new JSONObject().put("email", PreferencesHolder.getEmail()).put("week", intExtra);
                                                    Intrinsics.checkNotNull(jsonObject);
                                                    // For week 3 the body is {"email": stored email,
                                                    // "week": 3}. The two ConsumerAdapter-wrapped
                                                    // HomeCallbacks go to postJson as its last two
                                                    // arguments.
                                                    NetworkClient.postJson(applicationContext, "https://puzzle-server.example/api/init.weekly.summary.php", jsonObject, new ConsumerAdapter(activityCallback, 24), new ConsumerAdapter(activityCallback1, 25));
                                                    handled = true;
                                                }
                                                break;
                                            case -722568291:
                                                if (stringExtra.equals("referral")) {
                                                    String str2 = NetworkClient.baseUrl;
                                                    HomeCallback activityCallback2 = new HomeCallback(this, 6);
                                                    PreferencesHolder.init(this);
                                                    jsonObject = new JSONObject().put("email", PreferencesHolder.getEmail());
                                                    Intrinsics.checkNotNull(jsonObject);
                                                    ConsumerAdapter listener = new ConsumerAdapter(activityCallback2, 21);
                                                    // The referral request sends only the email.
                                                    // LoggingCallback.ignoreCallback6 fills the first
                                                    // callback slot and the HomeCallback adapter fills
                                                    // the second.
                                                    NetworkClient.postJson(this, "https://puzzle-server.example/api/referrals.php", jsonObject, LoggingCallback.ignoreCallback6, listener);
                                                    handled = true;
                                                }
                                                break;
                                            case -309474065:
                                                if (stringExtra.equals("product")) {
                                                    try {
                                                        HomeBinding homeBinding = this.binding;
                                                        if (homeBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            homeBinding = null;
                                                        }
                                                        // The back button is hidden in the product view.
                                                        homeBinding.backButton.setVisibility(View.GONE);
                                                        String stringExtra2 = getIntent().getStringExtra("productList");
                                                        if (stringExtra2 != null) {
                                                            // A list such as "a,b" is split on commas into a
                                                            // String array. That array is handed, with this
                                                            // activity, to a PermissionRequestJob launched in a
                                                            // scope built on IoDispatchers.instance. Without a
                                                            // productList extra, nothing is launched.
                                                            CoroutineLauncher.launch(CoroutineLauncher.createScope(IoDispatchers.instance), new PermissionRequestJob(this, (String[]) Strings.split(stringExtra2, new String[]{","}).toArray(new String[0]), null));
                                                        }
                                                    } catch (Exception e) {
                                                        Log.e("HexagonGame", String.valueOf(e.getMessage()));
                                                        finish();
                                                    }
                                                    handled = true;
                                                }
                                                break;
                                            case 1491946873:
                                                if (stringExtra.equals("solution")) {
                                                    // Without a json extra the list stays empty, but the
                                                    // case still counts as handled and no profile load
                                                    // happens.
                                                    String stringExtra3 = getIntent().getStringExtra("json");
                                                    if (stringExtra3 != null) {
                                                        jsonObject = new JSONObject(stringExtra3);
                                                        // The parsed object is logged with an indent of 2.
                                                        Log.i("HexagonGame", jsonObject.toString(2));
                                                        HomeBinding homeBinding2 = this.binding;
                                                        if (homeBinding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            homeBinding2 = null;
                                                        }
                                                        // The list is vertical and not reversed.
                                                        // getJSONArray throws a JSONException if "data" is
                                                        // absent, and that exception escapes through
                                                        // rethrow.
                                                        homeBinding2.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                                        HomeBinding homeBinding3 = this.binding;
                                                        if (homeBinding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            homeBinding3 = null;
                                                        }
                                                        JSONArray dataArray = jsonObject.getJSONArray("data");
                                                        Intrinsics.checkNotNullExpressionValue(dataArray, "getJSONArray(...)");
                                                        // Each element of the intent's "data" array backs
                                                        // the HistoryAdapter that fills the list.
                                                        homeBinding3.recyclerView.setAdapter(new HistoryAdapter(dataArray));
                                                    }
                                                    handled = true;
                                                }
                                                break;
                                        }
                                    }
                                    // Reached for a missing type extra, an unrecognised type, or a
                                    // hash match whose string differs.
                                    if (!handled) {
                                        String baseUrl = NetworkClient.baseUrl;
                                        Context applicationContext = getApplicationContext();
                                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                        // Profile loading uses the application context and two
                                        // HomeCallback instances created with different second
                                        // arguments.
                                        NetworkClient.loadProfile(applicationContext, new HomeCallback(this, 2), new HomeCallback(this, 4));
                                    }
                                    // The home_title string resource is the fallback when no title
                                    // extra is given.
                                    String stringExtra4 = getIntent().getStringExtra("title");
                                    if (stringExtra4 == null) {
                                        stringExtra4 = getString(R.string.home_title);
                                    }
                                    Intrinsics.checkNotNull(stringExtra4);
                                    HomeBinding homeBinding4 = this.binding;
                                    if (homeBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        homeBinding4 = null;
                                    }
                                    homeBinding4.titleView.setText(stringExtra4);
                                    HomeBinding homeBinding5 = this.binding;
                                    if (homeBinding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        homeBinding5 = null;
                                    }
                                    // The resolved title string, whether from the extra or the
                                    // fallback, is also passed to the back button's listener.
                                    homeBinding5.backButton.setOnClickListener(new ActionClickListener(2, this, stringExtra4));
                                    // Returning here skips the missing-view error below, which is
                                    // reached only when a lookup returned null.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the recorded missingId into a readable name for the exception
            // message.
            String message = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } catch (JSONException e) {
            // rethrow never returns normally. The throw in front only satisfies Java's flow rules,
            // so the catch block needs no return.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception passes
        // without a throws clause. The generic cast has no effect at run time.
        throw (T) thrown;
    }
}
