// Part of the game-server stand-in (see GameServer), for the game's P2P contest service: the contests of
// contests.json (times counted from the server's start), registration paid from the Wallet balance, entry
// to a live contest (a gameplay id and the game's page), signed score submission (checked as the libswoo
// stand-in signs), leaderboards, the first reward to the best score once a contest ends, the daily reward
// and the rewarded-ad claim. Test-facing: end(contestId) ends a contest now.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import swoo.LibSwoo;

public final class Contests {

    private static JsonObject data;
    private static final Map<String, JsonObject> contests = new ConcurrentHashMap<>();
    private static final Map<String, Set<Long>> registered = new ConcurrentHashMap<>();
    private static final Map<String, String[]> gameplays = new ConcurrentHashMap<>();
    /** Best score per contest and player (a user id, or the handle of one of contests.json's players). */
    private static final Map<String, Map<String, Double>> scores = new ConcurrentHashMap<>();
    private static final Map<String, String> handles = new ConcurrentHashMap<>();
    private static final Set<String> settled = ConcurrentHashMap.newKeySet();
    private static final Map<Long, JsonObject> rewards = new ConcurrentHashMap<>();

    private Contests() {
    }

    static void install() {
        data = GameServer.data("contests");
        contests.clear();
        registered.clear();
        gameplays.clear();
        scores.clear();
        handles.clear();
        settled.clear();
        rewards.clear();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement group : data.getAsJsonArray("contests")) {
            for (JsonElement c : group.getAsJsonArray()) {
                JsonObject contest = c.getAsJsonObject().deepCopy();
                long start = now + contest.get("startIn").getAsLong();
                contest.addProperty("game_start_time", start);
                contest.addProperty("game_end_time", start + contest.get("duration").getAsLong());
                contest.addProperty("slots", contest.get("total_slots").getAsInt());
                String id = contest.get("contest_id").getAsString();
                contests.put(id, contest);
                registered.put(id, ConcurrentHashMap.newKeySet());
                Map<String, Double> best = new ConcurrentHashMap<>();
                for (JsonElement p : contest.getAsJsonArray("players")) best.put(p.getAsJsonObject().get("user_handle").getAsString(), p.getAsJsonObject().get("score").getAsDouble());
                scores.put(id, best);
            }
        }
        GameServer.route("GET", "/contest/user/v1/contests/live", c -> Wallet.signedIn(c, u -> GameServer.ok("Contests", list(u, false))));
        GameServer.route("GET", "/contest/user/v1/contests/registered", c -> Wallet.signedIn(c, u -> GameServer.ok("My contests", list(u, true))));
        GameServer.route("POST", "/contest/user/v1/contest/register/{contestId}", c -> Wallet.signedIn(c, u -> register(c, u)));
        GameServer.route("GET", "/contest/user/v1/contests/enter/{contestType}/{contestId}", c -> Wallet.signedIn(c, u -> enter(c, u)));
        GameServer.route("POST", "/contest/user/v1/contest/s/{contestId}", c -> Wallet.signedIn(c, u -> submit(c, u)));
        GameServer.route("GET", "/contest/user/v1/contests/stats/{contestId}", c -> Wallet.signedIn(c, u -> stats(c, u)));
        GameServer.route("POST", "/contest/user/v1/contests/winnings", c -> Wallet.signedIn(c, u -> winnings(c, u)));
        GameServer.route("GET", "/contest/reward/v1/generate", c -> Wallet.signedIn(c, u -> GameServer.ok("Reward", reward(u))));
        GameServer.route("POST", "/contest/reward/v1/redeem", c -> Wallet.signedIn(c, u -> redeem(c, u)));
        GameServer.route("POST", "/game/v1/user/claim/adsreward", c -> Wallet.signedIn(c, u -> adReward(c, u)));
    }

    /** Ends a contest now (for tests: a contest's end is otherwise hours away). */
    public static void end(String contestId) {
        contests.get(contestId).addProperty("game_end_time", System.currentTimeMillis() / 1000);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean ended(JsonObject contest) {
        return now() >= contest.get("game_end_time").getAsLong();
    }

    private static boolean live(JsonObject contest) {
        return now() >= contest.get("game_start_time").getAsLong() && !ended(contest);
    }

    /** A contest as the app reads it, with its times counted from now. */
    private static JsonObject view(JsonObject contest) {
        JsonObject v = contest.deepCopy();
        for (String key : new String[]{"startIn", "duration", "players"}) v.remove(key);
        long toStart = Math.max(0, contest.get("game_start_time").getAsLong() - now());
        long toEnd = Math.max(0, contest.get("game_end_time").getAsLong() - now());
        v.addProperty("time_left_to_start", toStart);
        v.addProperty("time_left_to_end", toEnd);
        v.addProperty("status", toEnd == 0 ? 3 : toStart == 0 ? 2 : 1);
        v.addProperty("remaining_text", toEnd == 0 ? "Ended" : toStart == 0 ? "${time_left_to_end} $Ends in" : "${time_left_to_start} $Starts in");
        return v;
    }

    /** The contests not yet ended (mine: the ones the user registered for, ended too), grouped as contests.json groups them. */
    private static JsonObject list(long userId, boolean mine) {
        JsonArray groups = new JsonArray();
        for (JsonElement group : data.getAsJsonArray("contests")) {
            JsonArray list = new JsonArray();
            for (JsonElement c : group.getAsJsonArray()) {
                JsonObject contest = contests.get(c.getAsJsonObject().get("contest_id").getAsString());
                String id = contest.get("contest_id").getAsString();
                if (mine ? registered.get(id).contains(userId) : !ended(contest)) list.add(view(contest));
            }
            if (list.size() > 0) groups.add(list);
        }
        JsonObject answer = new JsonObject();
        answer.add("meta", data.get("meta"));
        answer.add("contests", groups);
        return answer;
    }

    private static JsonObject register(GameServer.Call call, long userId) {
        JsonObject contest = contests.get(call.params.get("contestId"));
        if (contest == null) return GameServer.fail(404, "No such contest");
        String id = contest.get("contest_id").getAsString();
        synchronized (contest) {
            if (ended(contest)) return GameServer.fail(400, "This contest has ended");
            if (registered.get(id).contains(userId)) return GameServer.fail(400, "You are already registered");
            if (contest.get("slots").getAsInt() <= 0) return GameServer.fail(400, "This contest is full");
            JsonObject fee = contest.getAsJsonObject("entry_fee");
            String unit = fee.get("unit_type").getAsString();
            double units = fee.get("units").getAsDouble();
            if (!Wallet.debit(userId, unit, units)) return GameServer.fail(400, "Not enough " + unit + " to enter this contest");
            if (units > 0) Wallet.ledger(userId, units, unit, "SUCCESS", "SWOO_WALLET", contest.get("title").getAsString() + " entry");
            registered.get(id).add(userId);
            contest.addProperty("slots", contest.get("slots").getAsInt() - 1);
        }
        return GameServer.ok("Registered", Wallet.account(userId));
    }

    private static JsonObject enter(GameServer.Call call, long userId) {
        JsonObject contest = contests.get(call.params.get("contestId"));
        if (contest == null || !contest.get("contest_type").getAsString().equals(call.params.get("contestType"))) return GameServer.fail(404, "No such contest");
        if (!registered.get(contest.get("contest_id").getAsString()).contains(userId)) return GameServer.fail(403, "Register for this contest first");
        if (!live(contest)) return GameServer.fail(400, "This contest is not live");
        String gameplay = UUID.randomUUID().toString();
        gameplays.put(gameplay, new String[]{String.valueOf(userId), contest.get("contest_id").getAsString()});
        JsonObject metadata = new JsonObject();
        metadata.addProperty("url", data.get("gameUrl").getAsString().replace("${contest_type}", contest.get("contest_type").getAsString()));
        metadata.addProperty("isPortrait", true);
        JsonObject answer = new JsonObject();
        answer.add("metadata", metadata);
        answer.addProperty("gameplay_id", gameplay);
        return GameServer.ok("Game", answer);
    }

    private static String secureKey(GameServer.Call call) {
        return Accounts.user(call).get("userSecureKey").getAsString();
    }

    /** A score signed as the app signs it: c is the Base64 of libswoo's stringWithSep(secure key of (contest, gameplay), payload). */
    private static JsonObject submit(GameServer.Call call, long userId) {
        String contestId = call.params.get("contestId");
        JsonObject body = call.json();
        JsonObject payload = new JsonParser().parse(body.get("payload").getAsString()).getAsJsonObject();
        String gameplay = payload.get("gameplay_id").getAsString();
        String[] owner = gameplays.get(gameplay);
        if (owner == null || !owner[0].equals(String.valueOf(userId)) || !owner[1].equals(contestId)) return GameServer.fail(403, "Unknown game play");
        String key = LibSwoo.secureKey(secureKey(call), contestId, gameplay);
        String expected = LibSwoo.stringWithSep(key.getBytes(StandardCharsets.UTF_8), body.get("payload").getAsString().getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(new String(Base64.getMimeDecoder().decode(body.get("c").getAsString()), StandardCharsets.UTF_8))) return GameServer.fail(403, "Bad signature");
        JsonObject contest = contests.get(contestId);
        if (ended(contest)) return GameServer.fail(400, "This contest has ended");
        gameplays.remove(gameplay);
        handles.put(String.valueOf(userId), Accounts.user(call).get("handle").getAsString());
        scores.get(contestId).merge(String.valueOf(userId), payload.get("score").getAsDouble(), Math::max);
        return GameServer.ok("Score submitted", String.valueOf(payload.get("score").getAsDouble()));
    }

    /** Players of a contest by best score, best first: [player, score]. */
    private static List<Map.Entry<String, Double>> ranking(String contestId) {
        List<Map.Entry<String, Double>> list = new ArrayList<>(scores.get(contestId).entrySet());
        list.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        return list;
    }

    private static JsonObject player(String player, double score, int rank) {
        JsonObject p = new JsonObject();
        boolean user = handles.containsKey(player);
        p.addProperty("user_handle", handles.getOrDefault(player, player));
        p.addProperty("score", score);
        if (user) p.addProperty("user_id", Long.parseLong(player));
        p.addProperty("rank", rank);
        return p;
    }

    private static JsonObject stats(GameServer.Call call, long userId) {
        String id = call.params.get("contestId");
        if (!contests.containsKey(id)) return GameServer.fail(404, "No such contest");
        settle(id);
        JsonArray winners = new JsonArray();
        JsonObject answer = new JsonObject();
        answer.addProperty("contest_id", id);
        List<Map.Entry<String, Double>> ranking = ranking(id);
        for (int i = 0; i < ranking.size(); i++) {
            JsonObject p = player(ranking.get(i).getKey(), ranking.get(i).getValue(), i + 1);
            if (i < 10) winners.add(p);
            if (ranking.get(i).getKey().equals(String.valueOf(userId))) answer.add("user_score", p);
        }
        answer.add("contest_winners", winners);
        return GameServer.ok("Contest stats", answer);
    }

    /** Once a contest has ended: its first reward to the best score, if that is a user's. */
    private static void settle(String contestId) {
        JsonObject contest = contests.get(contestId);
        if (!ended(contest) || !settled.add(contestId)) return;
        List<Map.Entry<String, Double>> ranking = ranking(contestId);
        if (ranking.isEmpty() || !handles.containsKey(ranking.get(0).getKey())) return;
        JsonObject reward = contest.getAsJsonArray("reward").get(0).getAsJsonObject();
        long winner = Long.parseLong(ranking.get(0).getKey());
        Wallet.credit(winner, reward.get("unit_type").getAsString(), reward.get("units").getAsDouble());
        Wallet.ledger(winner, reward.get("units").getAsDouble(), reward.get("unit_type").getAsString(), "SUCCESS", "SWOO_WALLET", contest.get("title").getAsString() + " prize");
    }

    private static JsonObject winnings(GameServer.Call call, long userId) {
        JsonArray answer = new JsonArray();
        for (JsonElement id : call.json().getAsJsonArray("contest_ids")) {
            JsonObject contest = contests.get(id.getAsString());
            if (contest == null || !ended(contest) || !registered.get(id.getAsString()).contains(userId)) continue;
            settle(id.getAsString());
            List<Map.Entry<String, Double>> ranking = ranking(id.getAsString());
            Double score = scores.get(id.getAsString()).get(String.valueOf(userId));
            boolean winner = !ranking.isEmpty() && ranking.get(0).getKey().equals(String.valueOf(userId));
            JsonObject reward = contest.getAsJsonArray("reward").get(0).getAsJsonObject();
            JsonObject w = new JsonObject();
            w.addProperty("contest_id", id.getAsString());
            w.addProperty("winnings_text", winner ? "You won " + new java.text.DecimalFormat("0.##").format(reward.get("units").getAsDouble()) + " " + reward.get("unit_type").getAsString() : score == null ? "You did not play" : "Better luck next time");
            w.addProperty("score", score == null ? 0 : score.longValue());
            w.addProperty("is_winner", winner);
            answer.add(w);
        }
        return GameServer.ok("Winnings", answer);
    }

    /** Today's reward for the user: one a day, AVAILABLE until redeemed, then CLAIMED. */
    private static JsonObject reward(long userId) {
        long day = LocalDate.now().toEpochDay();
        return rewards.compute(userId, (id, r) -> {
            if (r != null && r.get("part_key").getAsLong() == day) return r;
            JsonObject reward = data.getAsJsonObject("dailyReward").deepCopy();
            reward.addProperty("reward_id", UUID.randomUUID().toString());
            reward.addProperty("part_key", day);
            reward.addProperty("reward_status", "AVAILABLE");
            return reward;
        });
    }

    private static JsonObject redeem(GameServer.Call call, long userId) {
        JsonObject body = call.json();
        JsonObject reward = rewards.get(userId);
        if (reward == null || !reward.get("reward_id").getAsString().equals(body.get("reward_id").getAsString())
                || reward.get("part_key").getAsLong() != body.get("part_key").getAsLong()) return GameServer.fail(404, "No such reward");
        synchronized (reward) {
            if (!"AVAILABLE".equals(reward.get("reward_status").getAsString())) return GameServer.fail(400, "Reward already claimed");
            reward.addProperty("reward_status", "CLAIMED");
        }
        Wallet.credit(userId, reward.get("reward_type").getAsString(), reward.get("reward_units").getAsDouble());
        Wallet.ledger(userId, reward.get("reward_units").getAsDouble(), reward.get("reward_type").getAsString(), "SUCCESS", "SWOO_WALLET", "Daily reward");
        return GameServer.ok("Reward redeemed", Wallet.account(userId));
    }

    /** A rewarded-ad claim: Base64 of {"payload", "cs"}, cs signed with the secure key of (the payload's ts, ""). */
    private static JsonObject adReward(GameServer.Call call, long userId) {
        JsonObject body = new JsonParser().parse(new String(Base64.getMimeDecoder().decode(call.json().get("payload").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
        String payload = body.get("payload").getAsString();
        String ts = new JsonParser().parse(payload).getAsJsonObject().get("ts").getAsString();
        String key = LibSwoo.secureKey(secureKey(call), ts, "");
        if (!LibSwoo.stringWithSep(key.getBytes(StandardCharsets.UTF_8), payload.getBytes(StandardCharsets.UTF_8)).equals(body.get("cs").getAsString())) return GameServer.fail(403, "Bad signature");
        return GameServer.ok("Reward claimed", new JsonParser().parse(payload));
    }
}
