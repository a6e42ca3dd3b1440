// Part of the game-server stand-in (see GameServer): the server of the live games Candy Rush (a candy-match
// web game played in rounds under the host's stream) and Teen Patti (a card game of rounds and sub-rounds
// with bets against the host). Its games are those of Home's games list, with the details the app reads there
// (formula, buckets, lives; coins, bets allowed); what only the server knows of each game type (candies and rounds;
// each round's cards and result) is /server/candycards.json. The live host is not rebuilt: as the real server knows
// what its host sent, this one reads the host's latest signal (FirebaseDatabase.hostGetValue at
// "<game type>/games/<game id>/signals") and counts the rounds from the moment it first sees the game started
// (GAME_STARTED or a later state). Candy Rush: rounds and candies, the current round, signed score boards
// (checked as the libswoo stand-in signs, scored with the game's formula, refused once the winners are shown),
// the winner board. Teen Patti: the round details (encrypted with the key the app derives, as the app
// decrypts them), the current round, signed bets (within the round's limits and the coins the player has),
// folds, a life (coins for one of the user's lives, within the game's rules) and the winner board. A life used
// in either game is one of the user's lives (Home's).
package server;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import swoo.LibSwoo;

public final class CandyCards {

    /** One player of a Teen Patti game: bets per round (the whole list the app sends), folded rounds, lives used. */
    private static final class Player {
        final Map<Integer, JsonArray> bets = new ConcurrentHashMap<>();
        final Map<Integer, Boolean> folded = new ConcurrentHashMap<>();
        final Map<Integer, Boolean> lifeAt = new ConcurrentHashMap<>();
    }

    private static JsonObject data;
    private static final Map<String, Long> started = new ConcurrentHashMap<>();
    private static final Map<String, String> handles = new ConcurrentHashMap<>();
    /** Candy Rush: game -> user -> accepted score. Teen Patti: game -> user -> player. */
    private static final Map<String, Map<String, Long>> scores = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Player>> players = new ConcurrentHashMap<>();
    /** Candy Rush: game -> user -> lives spent (taken from Home.lives). */
    private static final Map<String, Map<String, Integer>> livesUsed = new ConcurrentHashMap<>();

    private CandyCards() {
    }

    static void install() {
        data = GameServer.data("candycards");
        for (Map<?, ?> m : List.of(started, handles, scores, players, livesUsed)) m.clear();
        GameServer.route("GET", "/game/v1/user/candyrush/rounds/{gameId}", c -> candy(c, g -> GameServer.ok("Rounds", rounds(g))));
        GameServer.route("GET", "/game/v1/user/candyrush/currentround/{gameId}", c -> candy(c, g -> GameServer.ok("Current round", candyRound(c, g))));
        GameServer.route("POST", "/game/v1/user/candyrush/s/{gameId}", c -> candy(c, g -> submitScore(c, g)));
        GameServer.route("GET", "/game/v1/user/candyrush/winnerboard/{gameId}", c -> candy(c, g -> GameServer.ok("Winners", board(c, g, scores(c)))));
        GameServer.route("GET", "/cardsgame/user/v1/teenpatti/gamePlayDetails/{gameId}", c -> cards(c, g -> roundDetails(c, g)));
        GameServer.route("GET", "/game/v1/user/cardsgame/teenpatti/currentround/{gameId}", c -> cards(c, g -> GameServer.ok("Current round", cardRound(c, g))));
        GameServer.route("POST", "/cardsgame/user/v1/teenpatti/s/{gameId}", c -> cards(c, g -> bet(c, g)));
        GameServer.route("POST", "/cardsgame/user/v1/teenpatti/fold/{gameId}", c -> cards(c, g -> fold(c, g)));
        GameServer.route("POST", "/cardsgame/user/v1/teenpatti/lifeconsume/{gameId}", c -> cards(c, g -> life(c, g)));
        GameServer.route("GET", "/cardsgame/user/v1/teenpatti/winnerboard/{gameId}", c -> cards(c, g -> GameServer.ok("Winners", cardBoard(c, g))));
    }

    /** For tests: the Candy Rush score accepted from this user, or null. */
    public static Long score(String gameId, String userId) {
        return scores.getOrDefault(gameId, Map.of()).get(userId);
    }

    /** For tests: this user's Teen Patti coins before round `number` (after the last: the final coins). */
    public static double cardCoins(String gameId, String userId, int number) {
        return coins(Home.game("CardsGame", gameId, data), players.get(gameId).get(userId), number);
    }

    private interface GameHandler {
        JsonObject answer(JsonObject game);
    }

    private static JsonObject candy(GameServer.Call call, GameHandler handler) {
        return game(call, "candyrush", handler);
    }

    private static JsonObject cards(GameServer.Call call, GameHandler handler) {
        return game(call, "cardsgame", handler);
    }

    private static JsonObject game(GameServer.Call call, String type, GameHandler handler) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Sign in first");
        handles.put(user.get("id").getAsString(), user.get("handle").getAsString());
        JsonObject game = Home.game(type, call.params.get("gameId"), data);
        return game == null ? GameServer.fail(20101, "No such game") : handler.answer(game);
    }

    private static String userId(GameServer.Call call) {
        return Accounts.user(call).get("id").getAsString();
    }

    // The host.

    /** The host's latest state of the game ("" before any signal); notes when the game is first seen started. */
    private static String hostState(String type, String gameId) {
        Object value = FirebaseDatabase.hostGetValue(type + "/games/" + gameId + "/signals");
        String state = value == null ? "" : new JsonParser().parse(value.toString()).getAsJsonObject().get("type").getAsString();
        if (!state.isEmpty() && !state.equals("BROADCAST_STARTED")) started.putIfAbsent(gameId, System.currentTimeMillis());
        return state;
    }

    /** Seconds since the game started, or -1 before it started. */
    private static long secondsIn(String type, String gameId) {
        hostState(type, gameId);
        Long at = started.get(gameId);
        return at == null ? -1 : (System.currentTimeMillis() - at) / 1000;
    }

    private static boolean closed(String type, String gameId) {
        String state = hostState(type, gameId);
        return state.equals("DISPLAY_WINNERS") || state.equals("ENDED");
    }

    // Candy Rush.

    private static JsonObject rounds(JsonObject game) {
        JsonObject rounds = new JsonObject();
        rounds.add("rounds", game.get("rounds"));
        rounds.add("candies", game.get("candies"));
        return rounds;
    }

    private static JsonObject candyRound(GameServer.Call call, JsonObject game) {
        String gameId = call.params.get("gameId");
        long in = secondsIn("candyrush", gameId);
        int count = game.getAsJsonArray("rounds").size();
        JsonObject round = new JsonObject();
        round.addProperty("currentRound", in < 0 ? 1 : Math.min(count, 1 + in / (game.get("roundDuration").getAsLong() + game.get("fillerDuration").getAsLong())));
        round.addProperty("startTime", started.getOrDefault(gameId, 0L));
        round.addProperty("gameState", hostState("candyrush", gameId));
        return round;
    }

    /** The score boards of the rounds played (RoundScores, Base64), each signed; the score is the mean of the rounds' points. */
    private static JsonObject submitScore(GameServer.Call call, JsonObject game) {
        String gameId = call.params.get("gameId");
        if (closed("candyrush", gameId)) return GameServer.fail(20301, "The game's scores are closed");
        JsonObject user = Accounts.user(call);
        String body = new String(Base64.getMimeDecoder().decode(call.json().get("payload").getAsString()), StandardCharsets.UTF_8);
        double sum = 0;
        int rounds = 0;
        int lives = 0;
        for (JsonElement e : new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("r")) {
            String payload = e.getAsJsonObject().get("payload").getAsString();
            JsonObject board = new JsonParser().parse(payload).getAsJsonObject();
            String key = LibSwoo.secureKey(user.get("userSecureKey").getAsString(), gameId, board.get("rn").getAsString());
            if (!LibSwoo.stringWithSep(bytes(key), bytes(payload)).equals(e.getAsJsonObject().get("c").getAsString())) {
                return GameServer.fail(20302, "Score signature does not match");
            }
            boolean life = board.has("lcr") && board.get("lcr").getAsBoolean();
            if (life) lives++;
            sum += points(game, board, life);
            rounds++;
        }
        String id = user.get("id").getAsString();
        Map<String, Integer> spent = livesUsed.computeIfAbsent(gameId, k -> new ConcurrentHashMap<>());
        synchronized (spent) {
            int before = spent.getOrDefault(id, 0);
            if (lives > Math.min(game.get("livesPerGame").getAsInt(), Home.lives(id) + before)) {
                return GameServer.fail(20303, "More lives used than the game allows");
            }
            if (lives > before) Home.lives.put(id, Home.lives(id) - (lives - before));
            spent.put(id, Math.max(lives, before));
        }
        long score = rounds == 0 ? 0 : Math.round(sum / rounds);
        scores.computeIfAbsent(gameId, k -> new ConcurrentHashMap<>()).merge(id, score, Math::max);
        return GameServer.ok("Score saved", score);
    }

    /** A round's points: the matched candies at their points (the round's challenge candy at its own), through the game's formula. */
    private static double points(JsonObject game, JsonObject board, boolean life) {
        JsonArray candies = game.getAsJsonArray("candies");
        JsonObject challenge = null;
        for (JsonElement r : game.getAsJsonArray("rounds")) {
            if (r.getAsJsonObject().get("roundNumber").getAsInt() == board.get("rn").getAsInt()) challenge = r.getAsJsonObject().getAsJsonObject("challengeCandy");
        }
        double candySum = 0;
        double specialSum = 0;
        for (JsonElement m : board.getAsJsonArray("mc")) {
            int idx = m.getAsJsonObject().get("idx").getAsInt();
            if (idx >= candies.size()) continue;
            JsonObject candy = challenge != null && challenge.get("index").getAsInt() == idx ? challenge : candies.get(idx).getAsJsonObject();
            candySum += m.getAsJsonObject().get("mcc").getAsInt() * candy.get("points").getAsDouble();
            specialSum += m.getAsJsonObject().get("smcc").getAsInt() * (candy == challenge ? candy.get("points") : candy.get("specialPoints")).getAsDouble();
        }
        String formula = game.get("scoreFormula").getAsString()
                .replace("${swipes}", board.get("sw").getAsString()).replace("${candySum}", String.valueOf(candySum))
                .replace("${specialCandySum}", String.valueOf(specialSum)).replace("${lifeConsumed}", life ? "1" : "0")
                .replace("${lifeConsumeMultiplier}", game.get("lifeConsumeMultiplier").getAsString()).replace(" ", "");
        return new Formula(formula).sum();
    }

    /** Arithmetic of + - * / ^ and brackets, for the score formula. */
    private static final class Formula {
        private final String s;
        private int at;

        Formula(String s) {
            this.s = s;
        }

        double sum() {
            double v = product();
            while (at < s.length() && (s.charAt(at) == '+' || s.charAt(at) == '-')) v = s.charAt(at++) == '+' ? v + product() : v - product();
            return v;
        }

        private double product() {
            double v = power();
            while (at < s.length() && (s.charAt(at) == '*' || s.charAt(at) == '/')) v = s.charAt(at++) == '*' ? v * power() : v / power();
            return v;
        }

        private double power() {
            double v = atom();
            return at < s.length() && s.charAt(at) == '^' && at++ >= 0 ? Math.pow(v, power()) : v;
        }

        private double atom() {
            if (s.charAt(at) == '(') {
                at++;
                double v = sum();
                at++;
                return v;
            }
            int from = at;
            while (at < s.length() && (Character.isDigit(s.charAt(at)) || s.charAt(at) == '.')) at++;
            return Double.parseDouble(s.substring(from, at));
        }
    }

    private static Map<String, Long> scores(GameServer.Call call) {
        return scores.getOrDefault(call.params.get("gameId"), Map.of());
    }

    /** The winner board: each bucket's amount shared by the players whose score ends in it. */
    private static JsonObject board(GameServer.Call call, JsonObject game, Map<String, Long> scores) {
        JsonArray buckets = game.getAsJsonArray("scoreBuckets");
        Map<String, Integer> inBucket = new ConcurrentHashMap<>();
        for (long score : scores.values()) {
            int b = bucket(buckets, score);
            if (b >= 0) inBucket.merge(String.valueOf(b), 1, Integer::sum);
        }
        JsonArray winners = new JsonArray();
        JsonObject mine = null;
        String me = userId(call);
        for (Map.Entry<String, Long> e : scores.entrySet()) {
            int b = bucket(buckets, e.getValue());
            if (b < 0) continue;
            JsonObject w = new JsonObject();
            w.addProperty("amount", buckets.get(b).getAsJsonObject().get("amount").getAsDouble() / inBucket.get(String.valueOf(b)));
            w.addProperty("userHandle", handles.get(e.getKey()));
            w.addProperty("score", e.getValue());
            winners.add(w);
            if (e.getKey().equals(me)) mine = w;
        }
        JsonObject board = new JsonObject();
        board.addProperty("totalWinners", winners.size());
        board.add("prizeMoney", game.get("prizeMoney"));
        board.add("currency", game.get("currency"));
        board.add("winnerList", winners);
        board.add("userWinnings", mine);
        board.addProperty("isWinner", mine != null);
        return board;
    }

    /** The index of the bucket that score ends in (a maxScore of -1 has no top), or -1 below them all. */
    private static int bucket(JsonArray buckets, double score) {
        int found = -1;
        for (int i = 0; i < buckets.size(); i++) {
            if (score >= buckets.get(i).getAsJsonObject().get("minScore").getAsDouble()) found = i;
        }
        return found;
    }

    // Teen Patti.

    private static Player player(GameServer.Call call) {
        return players.computeIfAbsent(call.params.get("gameId"), k -> new ConcurrentHashMap<>()).computeIfAbsent(userId(call), k -> new Player());
    }

    private static JsonObject round(JsonObject game, int number) {
        JsonArray rounds = game.getAsJsonArray("rounds");
        return number < 1 || number > rounds.size() ? null : rounds.get(number - 1).getAsJsonObject();
    }

    /** The cards and result of round `number` (1 on). */
    private static JsonObject deal(JsonObject game, int number) {
        return game.getAsJsonArray("deals").get(number - 1).getAsJsonObject();
    }

    /** The player's coins before round `number`: the start, less the bets, plus the pots of rounds won and not folded, plus lives. */
    private static double coins(JsonObject game, Player p, int number) {
        double coins = game.get("initialPointsReward").getAsDouble();
        for (int r = 1; r <= number; r++) {
            if (p.lifeAt.containsKey(r)) coins += game.get("pointsPerLife").getAsDouble();
            if (r == number) break;
            double pot = 0;
            for (JsonElement b : p.bets.getOrDefault(r, new JsonArray())) {
                JsonObject bet = b.getAsJsonObject();
                coins -= bet.get("betAmount").getAsDouble();
                pot += bet.get("betAmount").getAsDouble() * game.get(bet.get("isBlind").getAsBoolean() ? "blindBetMultiplier" : "seenBetMultiplier").getAsDouble();
            }
            if (deal(game, r).get("isWinner").getAsBoolean() && !p.folded.containsKey(r)) coins += pot;
        }
        return coins;
    }

    private static JsonObject roundDetails(GameServer.Call call, JsonObject game) {
        JsonArray rounds = new JsonArray();
        for (JsonElement r : game.getAsJsonArray("deals")) {
            JsonObject round = new JsonObject();
            for (String k : List.of("isWinner", "roundNumber", "flipCardsToShow", "flipCards", "player1Cards", "player2Cards")) round.add(k, r.getAsJsonObject().get(k));
            rounds.add(round);
        }
        JsonObject details = new JsonObject();
        Player p = player(call);
        int now = Math.max(1, cardRound(call, game).get("roundNumber").getAsInt());
        details.addProperty("userPointsBalance", coins(game, p, Math.min(now, rounds.size() + 1)));
        details.add("rounds", rounds);
        String key = Accounts.user(call).get("userSecureKey").getAsString();
        return GameServer.ok("Game play details", encrypt(details.toString(), call.params.get("gameId"), key));
    }

    /** AES/CFB with the key the app derives (MD5 of libswoo's stringWithSep of the game id and the user's secure key), the IV first, in Base64. */
    private static String encrypt(String text, String gameId, String secureKey) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(bytes(LibSwoo.stringWithSep(bytes(gameId), bytes(secureKey))));
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] out = cipher.doFinal(bytes(text));
            byte[] all = new byte[16 + out.length];
            System.arraycopy(iv, 0, all, 0, 16);
            System.arraycopy(out, 0, all, 16, out.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The round the host is in (0 before the game starts, -2 once all rounds are over) and the seconds since it began. */
    private static JsonObject cardRound(GameServer.Call call, JsonObject game) {
        String gameId = call.params.get("gameId");
        long in = secondsIn("cardsgame", gameId);
        long length = game.get("roundSeconds").getAsLong();
        long number = in < 0 ? 0 : 1 + in / length;
        JsonObject round = new JsonObject();
        round.addProperty("roundNumber", number > game.getAsJsonArray("rounds").size() ? -2 : number);
        round.addProperty("timeSinceRoundStart", in < 0 ? 0 : in % length);
        round.addProperty("gameState", hostState("cardsgame", gameId));
        return round;
    }

    /** A signed request (CardsGameSecureRequest): its payload if the checksum (Base64 of libswoo's signature) matches, else null. */
    private static JsonObject signed(GameServer.Call call) {
        JsonObject body = call.json();
        String payload = body.get("payload").getAsString();
        JsonObject request = new JsonParser().parse(payload).getAsJsonObject();
        String key = LibSwoo.secureKey(Accounts.user(call).get("userSecureKey").getAsString(), call.params.get("gameId"), request.get("roundNumber").getAsString());
        String c = new String(Base64.getMimeDecoder().decode(body.get("c").getAsString()), StandardCharsets.UTF_8).trim();
        return LibSwoo.stringWithSep(bytes(key), bytes(payload)).equals(c) ? request : null;
    }

    /** The round's bets so far: each within the round's limits, all within the coins the player had at its start. */
    private static JsonObject bet(GameServer.Call call, JsonObject game) {
        JsonObject request = signed(call);
        if (request == null) return GameServer.fail(20401, "Bet signature does not match");
        int number = request.get("roundNumber").getAsInt();
        JsonObject round = round(game, number);
        if (round == null || number != cardRound(call, game).get("roundNumber").getAsInt()) return GameServer.fail(20402, "Betting on round " + number + " is closed");
        Player p = player(call);
        if (p.folded.containsKey(number)) return GameServer.fail(20403, "You folded this round");
        double total = 0;
        for (JsonElement b : request.getAsJsonArray("betInfo")) {
            double amount = b.getAsJsonObject().get("betAmount").getAsDouble();
            if (amount < round.get("minBetPoints").getAsDouble() || amount > round.get("maxBetPoints").getAsDouble()) return GameServer.fail(20404, "Bet outside the round's limits");
            total += amount;
        }
        double coins = coins(game, p, number);
        if (total > coins) return GameServer.fail(20405, "Not enough coins for the bet");
        p.bets.put(number, request.getAsJsonArray("betInfo"));
        return GameServer.ok("Bet placed", coins - total);
    }

    /** A fold loses the round; one in a sub-round without a bet puts the round's minimum bet in, as the app does. */
    private static JsonObject fold(GameServer.Call call, JsonObject game) {
        JsonObject request = signed(call);
        if (request == null) return GameServer.fail(20401, "Fold signature does not match");
        int number = request.get("roundNumber").getAsInt();
        JsonObject round = round(game, number);
        if (round == null) return GameServer.fail(20402, "No round " + number);
        Player p = player(call);
        JsonArray bets = p.bets.computeIfAbsent(number, k -> new JsonArray());
        int sub = request.get("subRoundNumber").getAsInt();
        boolean bet = false;
        for (JsonElement b : bets) bet |= b.getAsJsonObject().get("subRoundNumber").getAsInt() == sub;
        if (!bet && !p.folded.containsKey(number)) {
            JsonObject min = new JsonObject();
            min.add("betAmount", round.get("minBetPoints"));
            min.addProperty("subRoundNumber", sub);
            min.addProperty("isBlind", false);
            bets.add(min);
        }
        p.folded.put(number, true);
        return GameServer.ok("Folded", null);
    }

    /** A life: one of the user's lives for pointsPerLife coins, in the rounds that allow it, once a game, while the coins are low. */
    private static JsonObject life(GameServer.Call call, JsonObject game) {
        int number = call.json().get("roundNumber").getAsInt();
        Player p = player(call);
        String id = userId(call);
        if (number < game.get("lifeConsumeOptionStartRoundNumber").getAsInt() || number > game.get("lifeConsumeOptionEndRoundNumber").getAsInt()
                || p.lifeAt.size() >= game.get("maxLivesPerGame").getAsInt() || Home.lives(id) < 1
                || coins(game, p, number) > game.get("lifeConsumptionPointsThreshold").getAsDouble()) {
            return GameServer.fail(20406, "No life can be used now");
        }
        p.lifeAt.put(number, true);
        Home.lives.put(id, Home.lives(id) - 1);
        return GameServer.ok("Life used", game.get("pointsPerLife"));
    }

    /** The players' coins after the last round, on the game's buckets. */
    private static JsonObject cardBoard(GameServer.Call call, JsonObject game) {
        Map<String, Long> coins = new ConcurrentHashMap<>();
        int after = game.getAsJsonArray("rounds").size() + 1;
        players.getOrDefault(call.params.get("gameId"), Map.of()).forEach((u, p) -> coins.put(u, Math.round(coins(game, p, after))));
        return board(call, game, coins);
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
