// Stand-in for the game's HTTP server (https://game-server.example/, https://puzzle-server.example/
// and https://games.example/), which is not part of this project. It serves POST /api/<name>.php
// with a JSON body, as the app's NetworkClient sends it, for all three hosts alike, and answers
// JSON built from the request and the in-memory Store. Started by GameServer.start() (tests and the
// start command), which binds the loopback address on a free port; the app is pointed at
// baseUrl() through the system property "hexagon.server". stop() closes it. It reads HTTP/1.1 itself
// (one request per connection): the JDK's HttpServer refuses the control characters that the app's
// Authorization header carries.
package gameserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameServer {
    /** Endpoints that answer status 0 for an e-mail that has no user. */
    private static final Set<String> USER_ENDPOINTS = Set.of("load.profile", "update.profile",
            "update.score.level", "adjust.coin", "delete.account", "finish.weekly", "create.game");
    private static GameServer running;

    private final ServerSocket http;
    private final Store store = new Store();

    private GameServer() throws IOException {
        http = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accepting = new Thread(() -> {
            while (!http.isClosed()) {
                try {
                    Socket client = http.accept();
                    new Thread(() -> handle(client), "game-server-request").start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "game-server");
        accepting.setDaemon(true);
        accepting.start();
    }

    /** Starts the server, or returns the one already running. */
    public static synchronized GameServer start() throws IOException {
        if (running == null) {
            running = new GameServer();
        }
        return running;
    }

    /** The store of the running server. */
    public static synchronized Store store() {
        if (running == null) {
            throw new IllegalStateException("GameServer is not started");
        }
        return running.store;
    }

    /** For example "http://127.0.0.1:40123/". */
    public String baseUrl() {
        InetAddress address = http.getInetAddress();
        String host = address.getHostAddress();
        return "http://" + (address instanceof Inet6Address ? "[" + host + "]" : host) + ":"
                + http.getLocalPort() + "/";
    }

    public void stop() {
        synchronized (GameServer.class) {
            if (running == this) {
                running = null;
            }
        }
        try {
            http.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** One request: "METHOD /path HTTP/1.1", headers up to a blank line, then Content-Length bytes of body. */
    private void handle(Socket client) {
        try (Socket connection = client) {
            InputStream in = new BufferedInputStream(connection.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            int length = 0;
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                if (header.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(header.substring(15).trim());
                }
            }
            String text = new String(in.readNBytes(length), StandardCharsets.UTF_8);
            String method = requestLine[0];
            String path = requestLine.length > 1 ? requestLine[1].split("\\?")[0] : "";
            int code = 200;
            JSONObject reply;
            try {
                int at = path.lastIndexOf("/api/");
                String name = at < 0 || !path.endsWith(".php") ? "" : path.substring(at + 5, path.length() - 4);
                JSONObject body = text.isBlank() ? new JSONObject() : new JSONObject(text);
                synchronized (store) {
                    reply = "POST".equals(method) ? answer(name, body) : null;
                }
                if (reply == null) {
                    code = 404;
                    reply = reply(0, "No " + method + " " + path);
                }
            } catch (JSONException | RuntimeException e) {
                code = 400;
                reply = reply(0, String.valueOf(e.getMessage()));
            }
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            OutputStream out = connection.getOutputStream();
            out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: application/json; charset=utf-8"
                    + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException broken) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static JSONObject reply(int status, String message) {
        try {
            return new JSONObject().put("status", status).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reply to one request, or null for an unknown endpoint. */
    private JSONObject answer(String name, JSONObject req) throws JSONException {
        store.posted.computeIfAbsent(name, k -> new ArrayList<>()).add(req);
        String email = req.optString("email", null);
        Store.User user = email == null ? null : store.users.get(email);
        if (user != null) {
            user.lastAccessedMillis = System.currentTimeMillis();
        }
        switch (name) {
            case "login.register.v2":
                return login(req, email, user);
            case "get.problem": {
                JSONObject problem = store.nextProblem(req.getInt("size"), req.optInt("min"),
                        req.optInt("max", Integer.MAX_VALUE));
                return problem == null ? reply(0, "No problem of size " + req.getInt("size"))
                        : reply(1, "Problem " + problem.getInt("id")).put("problem", problem);
            }
            case "store.problem": {
                JSONObject problem = store.putProblem(req);
                return reply(1, "Problem stored").put("id", problem.getInt("id"));
            }
            case "update.time.avg": {
                List<Long> times = store.times.computeIfAbsent(req.getInt("size"), k -> new ArrayList<>());
                times.add(req.getLong("time"));
                double average = times.stream().mapToLong(Long::longValue).average().orElse(0);
                return reply(1, "Average of " + times.size()).put("averageTime", average).put("count", times.size());
            }
            case "log":
                return reply(1, "Logged");
            case "user.info": {
                List<Store.User> ranking = store.ranking();
                int offset = req.getInt("offset");
                if (offset < 0 || offset >= ranking.size()) {
                    return reply(0, "No user at offset " + offset);
                }
                return ranking.get(offset).row(offset + 1).put("status", 1).put("message", "User " + (offset + 1));
            }
            case "init.weekly.summary":
                return summary(req.optInt("week", store.week), email);
            case "get.weekly.problems":
                return weeklyProblems(email);
            case "get.weekly.solution": {
                int week = req.optInt("week", store.week);
                JSONArray data = new JSONArray(store.weekProblems.getOrDefault(week, List.of()));
                return summary(week, email).put("status", data.length() > 0 ? 1 : 0).put("data", data);
            }
            case "lastweek.winner":
                return lastWeekWinner(email);
            case "join.game":
                return joinGame(email);
            case "referrals": {
                JSONArray members = new JSONArray();
                for (Store.User member : store.users.values()) {
                    if (email != null && email.equals(member.referrer)) {
                        members.put(member.row(store.rankOf(member)));
                    }
                }
                return reply(user == null ? 0 : 1, members.length() + " members").put("members", members);
            }
            case "update.status.game":
            case "joined.game":
                return gameStatus(name, req, email);
        }
        if (user == null) {
            return USER_ENDPOINTS.contains(name) ? reply(0, "Unknown user " + email) : null;
        }
        switch (name) {
            case "load.profile":
                return profile(user);
            case "update.profile":
                user.name = req.optString("name", user.name);
                user.photoUrl = req.optString("photoUrl", user.photoUrl);
                return reply(1, "Profile of " + user.name + " updated");
            case "update.score.level": {
                int previousRank = store.rankOf(user);
                user.score = req.optInt("score", user.score);
                user.level = req.optInt("level", user.level);
                return reply(1, "Score " + user.score + ", level " + user.level).put("previousRank", previousRank)
                        .put("rank", store.rankOf(user)).put("score", user.score).put("level", user.level)
                        .put("totalUser", store.users.size());
            }
            case "adjust.coin":
                return adjustCoin(req, user);
            case "delete.account":
                store.users.remove(user.email);
                return reply(1, "Account " + user.email + " deleted");
            case "finish.weekly":
                return finishWeekly(req, user);
            case "create.game":
                return createGame(req, user);
            default:
                return null;
        }
    }

    private JSONObject login(JSONObject req, String email, Store.User user) throws JSONException {
        if (email == null || email.isEmpty()) {
            return reply(0, "No email");
        }
        boolean registered = user == null;
        if (registered) {
            user = store.putUser(email, req.optString("name"), 0, 0, 0);
            String referrer = req.optString("referrer", null);
            user.referrer = store.users.containsKey(referrer) && !email.equals(referrer) ? referrer : null;
        } else if (user.name.isEmpty()) {
            user.name = req.optString("name");
        }
        user.photoUrl = req.optString("photoUrl", user.photoUrl);
        user.token = req.optString("token", user.token);
        return profile(user).put("message", (registered ? "Registered " : "Welcome back ") + email)
                .put("registered", registered);
    }

    /** The profile with the leaderboard rows around the user's rank (rankStart = first row's rank). */
    private JSONObject profile(Store.User user) throws JSONException {
        List<Store.User> ranking = store.ranking();
        int rank = ranking.indexOf(user) + 1;
        int from = Math.max(0, rank - 11);
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(ranking.size(), from + 21); i++) {
            list.put(ranking.get(i).row(i + 1));
        }
        return reply(1, "Profile of " + user.email).put("email", user.email).put("name", user.name)
                .put("photoUrl", user.photoUrl).put("coin", user.coin).put("score", user.score)
                .put("level", user.level).put("rank", rank).put("totalUser", ranking.size())
                .put("rankStart", from + 1).put("list", list);
    }

    /**
     * Status 1 with the new balance; status -1 with the unchanged balance when it would go below
     * zero. A purchase (its "purchased" value) already credited is not credited again.
     */
    private JSONObject adjustCoin(JSONObject req, Store.User user) throws JSONException {
        int change = req.getInt("coinAdjustment");
        Long purchase = req.has("purchased") ? req.getLong("purchased") : null;
        if (purchase != null && user.purchases.contains(purchase)) {
            return reply(1, "Purchase " + purchase + " already credited").put("coin", user.coin);
        }
        if (user.coin + change < 0) {
            return reply(-1, "Not enough coins: " + user.coin + ", needed " + -change).put("coin", user.coin);
        }
        user.coin += change;
        if (purchase != null) {
            user.purchases.add(purchase);
        }
        return reply(1, "Coins " + (change >= 0 ? "+" : "") + change).put("coin", user.coin);
    }

    private JSONObject weeklyProblems(String email) throws JSONException {
        int week = store.week;
        List<JSONObject> problems = store.weekProblems.getOrDefault(week, List.of());
        JSONObject json = reply(problems.isEmpty() ? 0 : 1, "Week " + week + ": " + problems.size() + " problems")
                .put("week", week).put("data", new JSONArray(problems));
        Store.Result result = store.results.getOrDefault(week, Map.of()).get(email);
        if (result != null) {
            json.putOpt("startingTime", result.startingTime).putOpt("finishingTime", result.finishingTime)
                    .put("totalCost", result.totalCost).put("totalLength", result.totalLength);
        }
        return week > 1 ? json.put("weekBefore", week - 1) : json;
    }

    private JSONObject finishWeekly(JSONObject req, Store.User user) throws JSONException {
        int week = req.optInt("week", store.week);
        Store.Result result = store.results.getOrDefault(week, Map.of()).get(user.email);
        if (result != null && result.finishingTime != null) {
            return reply(0, "Week " + week + " already finished by " + user.email);
        }
        long time = req.getLong("finishingTime");
        Long start = result == null || result.startingTime == null
                ? System.currentTimeMillis() - time : result.startingTime;
        result = store.putResult(week, user.email, start, time, req.optInt("totalCost"), req.optInt("totalLength"));
        List<Store.Result> ranking = store.weekRanking(week);
        int rank = ranking.indexOf(result) + 1;
        return reply(1, "Week " + week + " finished, rank " + rank).put("rank", rank).put("total", ranking.size());
    }

    private JSONObject weekRow(Store.Result result, int rank) throws JSONException {
        Store.User user = store.users.get(result.email);
        return new JSONObject().put("rank", rank).put("email", result.email)
                .put("name", user == null ? "" : user.name).put("photo_url", user == null ? "" : user.photoUrl)
                .put("totalCost", result.totalCost).put("totalLength", result.totalLength)
                .putOpt("startingTime", result.startingTime).putOpt("finishingTime", result.finishingTime);
    }

    /** A week's players in rank order; yourPosition is the asking user's rank, or -1. */
    private JSONObject summary(int week, String email) throws JSONException {
        JSONArray participants = new JSONArray();
        int position = -1;
        List<Store.Result> ranking = store.weekRanking(week);
        for (int i = 0; i < ranking.size(); i++) {
            participants.put(weekRow(ranking.get(i), i + 1));
            position = ranking.get(i).email.equals(email) ? i + 1 : position;
        }
        return reply(1, "Week " + week + ": " + ranking.size() + " players").put("week", week)
                .put("total", ranking.size()).put("participant", participants).put("yourPosition", position);
    }

    /** The first three who finished the week before the current one. */
    private JSONObject lastWeekWinner(String email) throws JSONException {
        int week = store.week - 1;
        JSONArray winners = new JSONArray();
        int position = -1;
        List<Store.Result> ranking = store.weekRanking(week);
        for (int i = 0; i < ranking.size() && ranking.get(i).finishingTime != null; i++) {
            if (i < 3) {
                winners.put(weekRow(ranking.get(i), i + 1));
            }
            position = ranking.get(i).email.equals(email) ? i + 1 : position;
        }
        return reply(1, "Week " + week + ": " + winners.length() + " winners").put("week", week)
                .put("winner", winners).put("yourPosition", position);
    }

    private JSONObject createGame(JSONObject req, Store.User user) throws JSONException {
        String id = req.getString("id");
        JSONObject problem = store.nextProblem(0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        if (problem == null) {
            return reply(0, "No problem stored for game " + id);
        }
        store.games.put(id, new Store.Game(id, user.email, problem));
        return reply(1, "Game " + id + " created").put("id", id).put("problem", problem);
    }

    /** Joins the oldest waiting game that someone else made; status 0 when there is none. */
    private JSONObject joinGame(String email) throws JSONException {
        for (Store.Game game : store.games.values()) {
            if (game.status.equals("waiting") && game.joiner == null && !game.creator.equals(email)) {
                game.joiner = email;
                game.status = "playing";
                return reply(1, "Joined game " + game.id).put("problem", game.problem).put("oneOnOne",
                        new JSONObject().put("id", game.id).put("email", game.creator).put("status", game.status));
            }
        }
        return reply(0, "No game waiting");
    }

    /**
     * update.status.game moves a game of the player's from previousStatus to status (affectedRows 1,
     * else 0); joined.game records that the player has left it.
     */
    private JSONObject gameStatus(String name, JSONObject req, String email) throws JSONException {
        Store.Game game = store.games.get(req.optString("id"));
        boolean mine = game != null && (game.creator.equals(email) || game.joiner != null && game.joiner.equals(email));
        if (name.equals("joined.game")) {
            if (mine) {
                game.status = "left";
            }
            return reply(mine ? 1 : 0, (mine ? "Left game " : "Not in game ") + req.optString("id"));
        }
        boolean changed = mine && game.status.equals(req.optString("previousStatus", game.status));
        if (changed) {
            game.status = req.getString("status");
        }
        return reply(1, "Game " + req.optString("id") + (changed ? " is " + game.status : " unchanged"))
                .put("affectedRows", changed ? 1 : 0);
    }
}
