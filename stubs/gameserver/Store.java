// Stand-in for the data of the game's server (game-server.example, puzzle-server.example,
// games.example), which is not part of this project: the in-memory store behind GameServer.
// GameServer.start() makes one; GameServer.store() gives the running one to tests, which seed and
// inspect it through the public fields and the put/set helpers below.
package gameserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import app.hexagon.LevelParser;
import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

public final class Store {

    /** A player, keyed by e-mail. The level is 0-based, as the app stores it. */
    public static final class User {
        public final String email;
        public String name = "";
        public String photoUrl = "";
        public String token = "";
        /** E-mail of the user whose referral brought this one in, or null. */
        public String referrer;
        public int coin;
        public int score;
        public int level;
        public long lastAccessedMillis = System.currentTimeMillis();
        /** The "purchased" values already credited, so a retried purchase counts once. */
        public final Set<Long> purchases = new HashSet<>();

        public User(String email) {
            this.email = email;
        }

        /** One leaderboard or member row, as LeaderboardAdapter and HistoryAdapter read it. */
        public JSONObject row(int rank) throws JSONException {
            return new JSONObject().put("rank", rank).put("email", email).put("name", name)
                    .put("photo_url", photoUrl).put("coin", coin).put("score", score).put("level", level)
                    .put("lastAccessedMillis", lastAccessedMillis);
        }
    }

    /** One player's run of a week's problems; finishingTime (ms taken) is null until finished. */
    public static final class Result {
        public final String email;
        public Long startingTime;
        public Long finishingTime;
        public int totalCost;
        public int totalLength;

        public Result(String email) {
            this.email = email;
        }
    }

    /** A one-on-one game: made by create.game.php, joined through join.game.php. */
    public static final class Game {
        public final String id;
        public final String creator;
        public final JSONObject problem;
        public String joiner;
        public String status = "waiting";

        public Game(String id, String creator, JSONObject problem) {
            this.id = id;
            this.creator = creator;
            this.problem = problem;
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** Problems in the shape store.problem.php receives and get.problem.php hands out, with "id". */
    public final List<JSONObject> problems = new ArrayList<>();
    /** The current competition week; get.weekly.problems.php answers for it. */
    public int week = 1;
    public final Map<Integer, List<JSONObject>> weekProblems = new HashMap<>();
    public final Map<Integer, Map<String, Result>> results = new HashMap<>();
    /** Times (ms) posted to update.time.avg.php, by board size. */
    public final Map<Integer, List<Long>> times = new HashMap<>();
    public final Map<String, Game> games = new LinkedHashMap<>();
    /** Request bodies by endpoint name ("adjust.coin", ...), in arrival order. */
    public final Map<String, List<JSONObject>> posted = new HashMap<>();
    private int lastId;
    private int handedOut;

    public synchronized User putUser(String email, String name, int coin, int score, int level) {
        User user = users.computeIfAbsent(email, User::new);
        user.name = name;
        user.coin = coin;
        user.score = score;
        user.level = level;
        return user;
    }

    /**
     * Stores a problem and returns the stored copy, which carries its "id"; the same board stored
     * twice is kept once. Fields the app's built-in puzzles leave out (size, min, max, options,
     * ansLength) are filled in.
     */
    public synchronized JSONObject putProblem(JSONObject problem) throws JSONException {
        for (JSONObject known : problems) {
            if (known.getString("problem").equals(problem.getString("problem"))) {
                return known;
            }
        }
        String[] cells = problem.getString("problem").split("\\|");
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (String cell : cells) {
            min = Math.min(min, Integer.parseInt(cell.trim()));
            max = Math.max(max, Integer.parseInt(cell.trim()));
        }
        // A hexagon of edge n has 3n² − 3n + 1 cells.
        int size = 1;
        while (3 * size * size - 3 * size + 1 < cells.length) {
            size++;
        }
        JSONObject copy = new JSONObject(problem.toString()).put("id", ++lastId);
        copy.put("size", problem.optInt("size", size)).put("min", problem.optInt("min", min))
                .put("max", problem.optInt("max", max))
                .put("options", problem.optInt("options", problem.getJSONArray("answers").length()))
                .put("ansLength", problem.optInt("ansLength",
                        problem.getJSONArray("answers").getString(0).split(",").length / 3));
        problems.add(copy);
        return copy;
    }

    /** Makes week the current one, with these problems (each stored as by putProblem). */
    public synchronized void setWeek(int week, JSONObject... problems) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject problem : problems) {
            list.add(putProblem(problem));
        }
        this.week = week;
        weekProblems.put(week, list);
    }

    public synchronized Result putResult(int week, String email, Long startingTime, Long finishingTime,
            int totalCost, int totalLength) {
        Result result = results.computeIfAbsent(week, w -> new LinkedHashMap<>())
                .computeIfAbsent(email, Result::new);
        result.startingTime = startingTime;
        result.finishingTime = finishingTime;
        result.totalCost = totalCost;
        result.totalLength = totalLength;
        return result;
    }

    /** The bodies posted to one endpoint ("adjust.coin" for /api/adjust.coin.php). */
    public synchronized List<JSONObject> posted(String endpoint) {
        return new ArrayList<>(posted.getOrDefault(endpoint, List.of()));
    }

    /** Users by score, then level, highest first; rank = index + 1. */
    List<User> ranking() {
        List<User> list = new ArrayList<>(users.values());
        list.sort(Comparator.comparingInt((User u) -> -u.score).thenComparingInt(u -> -u.level)
                .thenComparing(u -> u.email));
        return list;
    }

    int rankOf(User user) {
        return ranking().indexOf(user) + 1;
    }

    /** A week's players: finished runs first, by cost, then length, then time; then the rest. */
    List<Result> weekRanking(int week) {
        List<Result> list = new ArrayList<>(results.getOrDefault(week, Map.of()).values());
        list.sort(Comparator.comparing((Result r) -> r.finishingTime == null)
                .thenComparingInt(r -> r.totalCost).thenComparingInt(r -> r.totalLength)
                .thenComparingLong(r -> r.finishingTime == null ? 0 : r.finishingTime));
        return list;
    }

    /**
     * A stored problem of this size (any size when size is 0), preferring one whose values lie
     * within min..max; the candidates are handed out in turn. Null when none has that size.
     */
    JSONObject nextProblem(int size, int min, int max) throws JSONException {
        List<JSONObject> fit = new ArrayList<>();
        List<JSONObject> sized = new ArrayList<>();
        for (JSONObject problem : problems) {
            if (size == 0 || problem.optInt("size") == size) {
                sized.add(problem);
                if (problem.optInt("min") >= min && problem.optInt("max") <= max) {
                    fit.add(problem);
                }
            }
        }
        if (fit.isEmpty() && size > 0) {
            // A fresh store has no pool that players' apps filled: one is made and stored.
            fit.add(putProblem(makeProblem(size, min, max)));
        }
        List<JSONObject> from = fit.isEmpty() ? sized : fit;
        return from.isEmpty() ? null : from.get(handedOut++ % from.size());
    }

    /**
     * A problem of this edge with values in min..max and its answers, made as the app's generator
     * (LevelParser.solveAndUploadLevel) makes one: the cheapest walks, the fewest cells among them.
     */
    static JSONObject makeProblem(int size, int min, int max) throws JSONException {
        ArrayList<Integer> values = new ArrayList<>();
        for (int i = 0; i < 3 * size * size - 3 * size + 1; i++) {
            values.add(ThreadLocalRandom.current().nextInt(min, max + 1));
        }
        ArrayList<List<Integer>> hex = LevelParser.toHexagonRows(values);
        // The search's bound starts at the cheapest straight walk: first, middle or last cells.
        int first = 0;
        int middle = 0;
        int last = 0;
        for (List<Integer> row : hex) {
            first += row.get(0);
            middle += row.get(size - 1);
            last += row.get(row.size() - 1);
        }
        Ref.IntRef bound = new Ref.IntRef();
        bound.element = Math.min(first, Math.min(middle, last));
        ArrayList<List<?>> paths = new ArrayList<>();
        for (int start = 0; start < size; start++) {
            LevelParser.searchMinCostPaths(hex, bound, paths, size - 1, start, 0, List.of(), 0);
        }
        int fewest = paths.stream().mapToInt(List::size).min().getAsInt();
        paths.removeIf(path -> path.size() > fewest);
        return LevelParser.buildProblemJson(hex, paths);
    }
}
