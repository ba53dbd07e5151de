package xyz.fenrelia.hexagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.PreferencesHolder;
import gameserver.GameServer;
import leaderboard.TimedLeaderboardAdapter;
import gameserver.Store;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private GameServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        store = GameServer.store();
        store.putUser("ann@x", "Ann", 5, 900, 8);
        store.putUser("me@x", "Me", 7, 500, 4);
        store.putUser("bob@x", "Bob", 9, 300, 2).referrer = "me@x";
        store.putUser("cid@x", "Cid", 11, 100, 1).referrer = "me@x";
        PreferencesHolder.init(RuntimeEnvironment.getApplication());
        PreferencesHolder.prefs.edit().clear().putString("userEmail", "me@x").commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HomeActivity start(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // Extras come as key then value, so the count must be even.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Waits until consecutive shown rows hold these texts in this order; returns those rows' texts. */
    private static List<String> shows(HomeActivity activity, String... expected) {
        RecyclerView list = activity.binding.recyclerView;
        List<String> rows = new ArrayList<>();
        try {
            Host.until(() -> {
                rows.clear();
                for (int i = 0; i < list.getChildCount(); i++) {
                    StringBuilder text = new StringBuilder();
                    texts(list.getChildAt(i), text);
                    rows.add(text.toString());
                }
                // Slides a window of expected.length rows, where row i + k must contain
                // expected[k]. For example, rows A, B, C, D with expected B, C match at i = 1.
                for (int i = 0; i + expected.length <= rows.size(); i++) {
                    int k = 0;
                    while (k < expected.length && rows.get(i + k).contains(expected[k])) {
                        k++;
                    }
                    if (k == expected.length) {
                        // Rows before the match are dropped, so callers read the first matched row
                        // at index 0.
                        rows.subList(0, i).clear();
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("rows " + rows + " do not show " + java.util.Arrays.toString(expected));
        }
        return rows;
    }

    private static void texts(View view, StringBuilder out) {
        // A text view counts only if it is visible itself; groups are walked whatever their
        // visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void leaderboardShowsOwnRankThenFillsOtherRowsFromTheServer() {
        for (int i = 0; i < 25; i++) {
            // Scores of 10,000 down to 7,600 put all 25 above the seeded users, so Me is 27th of
            // 29. Numbering from 10 keeps every name two digits, so "P10" cannot match inside
            // another name.
            store.putUser("p" + i + "@x", "P" + (10 + i), 0, 10_000 - 100 * i, 3);
        }
        HomeActivity activity = start();
        shows(activity, "Ann", "Me", "Bob", "Cid");
        assertEquals(activity.getString(R.string.home_title), activity.binding.titleView.getText().toString());
        // rank 27 of 29: the profile's rows start at rank 17; the top ranks come through user.info.php
        activity.binding.recyclerView.scrollToPosition(0);
        // The top rows come from the server. P10's stored level 3 shows as "Level 4".
        assertTrue(shows(activity, "P10", "P11", "P12").get(0).contains("Level 4"));
        assertTrue(store.posted("user.info").size() > 0);
    }

    @Test
    public void weeklyRanksFinishedRunsAndLabelsUnfinished() throws Exception {
        // Ann has the lower cost but the longer time, and is expected above Bob.
        store.putResult(1, "bob@x", 1000L, 60_000L, 30, 9);
        store.putResult(1, "ann@x", 1000L, 90_000L, 20, 9);
        // A null finishing time is an unfinished run; Cid is expected last, with the unfinished
        // label.
        store.putResult(1, "cid@x", 1000L, null, 0, 0);
        HomeActivity activity = start("type", "weekly", "title", "Week 1");
        List<String> rows = shows(activity, "Ann", "Bob", "Cid");
        assertTrue(rows.get(2), rows.get(2).contains(activity.getString(R.string.unfinished_game)));
        assertEquals("Week 1", activity.binding.titleView.getText().toString());

        // A row recycled from a player to a rank that has none shows nothing of that player.
        JSONArray onlyBob = new JSONArray().put(new JSONObject().put("rank", 1).put("email", "bob@x").put("name", "Bob")
                .put("photo_url", "").put("finishingTime", 60_000L).put("totalCost", 30).put("totalLength", 9));
        TimedLeaderboardAdapter adapter = new TimedLeaderboardAdapter(activity, 2, onlyBob, "-", R.drawable.bg_out);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(activity.binding.recyclerView, 0);
        adapter.onBindViewHolder(row, 0);
        // Binding position 0 and then 1 on one holder is what recycling does. Position 1 has no
        // player in onlyBob.
        adapter.onBindViewHolder(row, 1);
        StringBuilder shown = new StringBuilder();
        texts(row.itemView, shown);
        // Five visible text views remain, all empty.
        assertEquals("|||||", shown.toString());
    }

    @Test
    public void referralListsMembersOrEmptyText() {
        shows(start("type", "referral"), "Bob", "Cid");

        store.users.get("bob@x").referrer = null;
        store.users.get("cid@x").referrer = null;
        HomeActivity empty = start("type", "referral");
        Host.until(() -> empty.binding.emptyText.getVisibility() == View.VISIBLE);
        // With no members, the referral screen shows the weekly_game_not_found text.
        assertEquals(empty.getString(R.string.weekly_game_not_found), empty.binding.emptyText.getText().toString());
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void solutionRendersEachProblemWithTotals() {
        // Answers are x,y,value triples: 4 + 4 + 4 = 12 and 15 + 10 + 18 = 43. Totals: 12 + 43 =
        // 55 and 3 + 3 = 6.
        String json = "{\"data\":[{\"size\":2,\"problem\":\"4|7|5|4|5|6|4\",\"answers\":[\"0,0,4,1,1,4,1,2,4\"],\"ansLength\":3},"
                + "{\"size\":2,\"problem\":\"15|16|15|10|9|18|19\",\"answers\":[\"0,0,15,1,1,10,0,2,18\"],\"ansLength\":3}]}";
        shows(start("type", "solution", "json", json), "Cost|12|", "Cost|43|Length|3|Total|Total Cost|55|Total Length|6|");
    }

    @Test
    public void shareButtonSharesAPictureOfTheList() {
        HomeActivity activity = start("type", "weekly", "title", "Week 1");
        // On this screen the back button starts the share.
        activity.binding.backButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the send intent, whose text is the screen title and whose type is PNG.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Week 1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/png", send.getType());
    }

    @Test
    public void failingRequestClosesWithItsMessage() {
        // The server is stopped before start, so the weekly request fails and the activity closes
        // with that message as a toast.
        server.stop();
        HomeActivity activity = start("type", "weekly");
        Host.until(activity::isFinishing);
        assertEquals(activity.getString(R.string.timegame_play_limitation_error), ShadowToast.getTextOfLatestToast());
    }
}
