// Part of the game-server stand-in (see GameServer): the server of the live broadcast games trivia and
// bingo. It keeps who joined and left, the users' lives, trivia answers (signed as the app signs them,
// checked against the question that the host shows, counted per choice), lives spent (a life, one a game,
// saves a wrong answer or, through the life call, a question not answered in time), the winners and their
// shares of the prize; bingo tickets dealt to each user, the numbers called, claims checked against
// those numbers and the user's ticket, the streak log and the winner board. The live host (questions,
// stats, called numbers pushed over the Realtime Database) is not rebuilt: as the real server knows what
// its host sent, this one reads what the host pushed (FirebaseDatabase.hostGetValue at
// "<game type>/games/<game id>/signals" and "stat_signals"). Its games are those of Home's games list, with the
// details the app reads there (prizes, pots, the pace of the calls); what only the server knows of each game type
// (questions with their right choices, tickets per user, the sequence of called numbers) is /server/livegames.json.
// Join and leave take any game of the list.
package server;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import swoo.LibSwoo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveGames {

    /** Cells of each bingo claim type (1 top row, 2 middle row, 3 bottom row, 4 corners, 5 full house) on the 3x6 ticket. */
    private static final int[][] PATTERNS = {
            {}, {0, 1, 2, 3, 4, 5}, {6, 7, 8, 9, 10, 11}, {12, 13, 14, 15, 16, 17}, {0, 5, 12, 17},
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17}};

    private static JsonObject data;
    private static final Map<Long, String> handles = new ConcurrentHashMap<>();
    private static final Map<String, Set<Long>> joined = new ConcurrentHashMap<>();
    /** Trivia: game -> user -> question number -> right or not; game -> user -> question number saved by a life. */
    private static final Map<String, Map<Long, Map<Integer, Boolean>>> answers = new ConcurrentHashMap<>();
    private static final Map<String, Map<Long, Integer>> lifeUsedAt = new ConcurrentHashMap<>();
    /** Trivia: game -> question number -> choice id -> answers. */
    private static final Map<String, Map<Integer, Map<String, Integer>>> counts = new ConcurrentHashMap<>();
    /** Bingo: game -> user -> tickets (grid id -> 18 numbers, -1 for a blank); claims "user grid type"; lives spent; marked numbers. */
    private static final Map<String, Map<Long, Map<String, List<Integer>>>> tickets = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Long>> claims = new ConcurrentHashMap<>();
    private static final Map<String, Set<Long>> bingoLifeUsed = new ConcurrentHashMap<>();
    private static final Map<String, List<Integer>> streaks = new ConcurrentHashMap<>();
    private static final Map<String, Long> firstSeen = new ConcurrentHashMap<>();

    private LiveGames() {
    }

    static void install() {
        data = GameServer.data("livegames");
        for (Map<?, ?> m : List.of(handles, joined, answers, lifeUsedAt, counts, tickets, claims, bingoLifeUsed, streaks, firstSeen)) m.clear();
        GameServer.route("POST", "/game/v2/user/join/{gameType}/{gameId}", c -> withGame(c, c.params.get("gameType"), (call, id, gameId, game) -> join(gameId, id, true)));
        GameServer.route("POST", "/game/v2/user/leave/{gameType}/{gameId}", c -> withGame(c, c.params.get("gameType"), (call, id, gameId, game) -> join(gameId, id, false)));
        GameServer.route("GET", "/game/v4/user/latest-signal/{gameId}", LiveGames::latestSignal);
        GameServer.route("POST", "/game/v2/user/answer/{gameId}", LiveGames::answer);
        GameServer.route("PATCH", "/game/v1/user/life/consume/{gameId}/{questionId}", LiveGames::consumeLife);
        GameServer.route("GET", "/game/v1/user/stats/{gameId}", c -> withGame(c, "Trivia", LiveGames::triviaWinners));
        GameServer.route("GET", "/game/v2/user/bingo/grid/{gameId}", c -> withGame(c, "Bingo", LiveGames::grid));
        GameServer.route("GET", "/game/v1/user/bingo/sequence/{gameId}", LiveGames::sequence);
        GameServer.route("POST", "/game/v2/user/bingo/claim", LiveGames::claim);
        GameServer.route("POST", "/game/v1/user/bingo/log/{gameId}", LiveGames::streak);
        GameServer.route("GET", "/game/v2/user/bingo/winnerboard/{gameId}", c -> withGame(c, "Bingo", LiveGames::bingoWinners));
    }

    /** Who has joined the game and not left it (for tests). */
    public static Set<Long> players(String gameId) {
        return joined.getOrDefault(gameId, Set.of());
    }

    /** The numbers last logged as marked on this ticket (for tests). */
    public static List<Integer> streakOf(String gridId) {
        return streaks.get(gridId);
    }

    /** Sets the user's lives (for tests: lives spent elsewhere). */
    public static void setLives(String userId, int lives) {
        Home.lives.put(userId, lives);
    }

    /** The signature that the app makes of payload with the user's secure key through libswoo (its stand-in, LibSwoo). */
    static String sign(String secureKey, String p1, String p2, String payload) {
        return LibSwoo.stringWithSep(LibSwoo.secureKey(secureKey, p1, p2).getBytes(StandardCharsets.UTF_8), payload.getBytes(StandardCharsets.UTF_8));
    }

    // Users, lives, join and leave.

    private static long id(JsonObject user) {
        long id = user.get("id").getAsLong();
        handles.put(id, user.get("handle").getAsString());
        return id;
    }

    private interface GameHandler {
        JsonObject answer(GameServer.Call call, long id, String gameId, JsonObject game);
    }

    /** A call of a signed-in user (id) about a game of this type (the path's gameId) that Home's games list gives. */
    private static JsonObject withGame(GameServer.Call call, String type, GameHandler handler) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Sign in first");
        String gameId = call.params.get("gameId");
        JsonObject game = Home.game(type, gameId, data);
        return game == null ? GameServer.fail(20101, "No such game") : handler.answer(call, id(user), gameId, game);
    }

    private static JsonObject join(String gameId, long id, boolean join) {
        Set<Long> players = joined.computeIfAbsent(gameId, k -> ConcurrentHashMap.newKeySet());
        if (join) players.add(id); else players.remove(id);
        return GameServer.ok(join ? "Joined" : "Left", null);
    }

    /** The user card (UserCardInfoModel) with the user's lives (Home keeps them) and winnings. */
    private static JsonObject userCard(long id, JsonObject game) {
        JsonObject userData = new JsonObject();
        userData.addProperty("id", id);
        userData.addProperty("userId", id);
        userData.addProperty("balance", winnings(id));
        userData.addProperty("lives", Home.lives(String.valueOf(id)));
        JsonObject card = new JsonObject();
        card.addProperty("userId", id);
        card.addProperty("gameTypeId", "Trivia");
        card.add("currency", game.get("currency"));
        card.add("userData", userData);
        return card;
    }

    // Trivia.

    /** The host's latest signal of the game: the stats on "stat_signals" once they are of the question shown, else "signals". */
    private static JsonObject latestSignal(GameServer.Call call) {
        JsonObject signal = hostSignal("trivia", call.params.get("gameId"), "signals");
        JsonObject stats = hostSignal("trivia", call.params.get("gameId"), "stat_signals");
        if (stats != null && (signal == null || "DISPLAY_QUESTION".equals(type(signal)) && questionNumber(stats) >= questionNumber(signal))) signal = stats;
        return GameServer.ok(signal == null ? "No signal yet" : "Latest signal", signal);
    }

    private static JsonObject answer(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Sign in first");
        long id = id(user);
        String gameId = call.params.get("gameId");
        JsonObject body = new JsonParser().parse(new String(Base64.getMimeDecoder().decode(call.json().get("payload").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
        String payload = body.get("payload").getAsString();
        JsonObject answer = new JsonParser().parse(payload).getAsJsonObject();
        String questionId = answer.get("qid").getAsString();
        if (!gameId.equals(answer.get("gid").getAsString()) || !body.has("c")
                || !sign(user.get("userSecureKey").getAsString(), gameId, questionId, payload).equals(body.get("c").getAsString())) {
            return GameServer.fail(20201, "Answer signature does not match");
        }
        JsonObject question = question(gameId, answer.get("qn").getAsInt());
        if (question == null || !question.get("q_id").getAsString().equals(questionId)) return GameServer.fail(20202, "No such question");
        int number = question.get("q_num").getAsInt();
        if (!joined.getOrDefault(gameId, Set.of()).contains(id)) return GameServer.fail(20203, "Join the game first");
        if (number != shownQuestion(gameId)) return GameServer.fail(20211, "Time is up for this question");
        Map<Integer, Boolean> mine = answers.computeIfAbsent(gameId, k -> new ConcurrentHashMap<>()).computeIfAbsent(id, k -> new ConcurrentHashMap<>());
        if (mine.containsKey(number)) return GameServer.fail(20204, "Already answered");
        String choice = answer.get("cid").getAsString();
        boolean right = question.get("cc_id").getAsString().equals(choice);
        mine.put(number, right);
        if (!right) spendLife(gameId, id, number);
        counts.computeIfAbsent(gameId, k -> new ConcurrentHashMap<>()).computeIfAbsent(number, k -> new ConcurrentHashMap<>()).merge(choice, 1, Integer::sum);
        return GameServer.ok("Answer received", null);
    }

    /** A life saves the user at a question that is shown or whose stats are out; one a game. */
    private static JsonObject consumeLife(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Sign in first");
        long id = id(user);
        String gameId = call.params.get("gameId");
        JsonObject question = null;
        JsonArray questions = trivia(gameId) == null ? new JsonArray() : trivia(gameId).getAsJsonArray("questions");
        for (JsonElement q : questions) {
            if (q.getAsJsonObject().get("q_id").getAsString().equals(call.params.get("questionId"))) question = q.getAsJsonObject();
        }
        if (question == null) return GameServer.fail(20202, "No such question");
        int number = question.get("q_num").getAsInt();
        if (!joined.getOrDefault(gameId, Set.of()).contains(id)) return GameServer.fail(20203, "Join the game first");
        if (number > shownQuestion(gameId)) return GameServer.fail(20205, "Question not shown yet");
        if (!spendLife(gameId, id, number)) return GameServer.fail(20206, "No life to use");
        return GameServer.ok("Life used", userCard(id, trivia(gameId)));
    }

    /** Spends one of the user's lives on a question (one a game): false when none is left or one was spent already. */
    private static synchronized boolean spendLife(String gameId, long id, int number) {
        Map<Long, Integer> used = lifeUsedAt.computeIfAbsent(gameId, k -> new ConcurrentHashMap<>());
        int left = Home.lives(String.valueOf(id));
        if (used.containsKey(id) || left <= 0) return false;
        used.put(id, number);
        Home.lives.put(String.valueOf(id), left - 1);
        return true;
    }

    /** The winners of a trivia game: players who got every question right but the one that a life saved; the prize is shared. */
    private static List<Long> triviaWinnerIds(String gameId) {
        List<Long> winners = new ArrayList<>();
        JsonObject game = trivia(gameId);
        if (game == null) return winners;
        int questions = game.getAsJsonArray("questions").size();
        answers.getOrDefault(gameId, Map.of()).forEach((user, mine) -> {
            Integer saved = lifeUsedAt.getOrDefault(gameId, Map.of()).get(user);
            boolean won = true;
            for (int q = 1; q <= questions; q++) won &= Boolean.TRUE.equals(mine.get(q)) || Integer.valueOf(q).equals(saved);
            if (won) winners.add(user);
        });
        Collections.sort(winners);
        return winners;
    }

    private static JsonObject triviaWinners(GameServer.Call call, long id, String gameId, JsonObject game) {
        List<Long> winners = triviaWinnerIds(gameId);
        double prize = game.get("prizeMoney").getAsDouble();
        double share = winners.isEmpty() ? 0 : prize / winners.size();
        int page = Integer.parseInt(call.params.getOrDefault("pageNumber", "0"));
        int size = Math.max(1, Integer.parseInt(call.params.getOrDefault("pageSize", "100")));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(winners.size(), (page + 1) * size); i++) content.add(winner(winners.get(i), share));
        JsonObject pageModel = new JsonObject();
        pageModel.addProperty("totalPages", (winners.size() + size - 1) / size);
        pageModel.addProperty("totalElements", winners.size());
        pageModel.addProperty("numberOfElements", content.size());
        pageModel.addProperty("first", page == 0);
        pageModel.addProperty("last", (page + 1) * size >= winners.size());
        pageModel.addProperty("size", size);
        pageModel.addProperty("number", page);
        pageModel.add("content", content);
        JsonObject answer = new JsonObject();
        answer.addProperty("prizeMoney", prize);
        answer.add("currency", game.get("currency"));
        answer.addProperty("gameId", gameId);
        answer.addProperty("isWinner", winners.contains(id));
        answer.add("usersGameStats", pageModel);
        answer.add("userGameStat", winner(id, winners.contains(id) ? share : 0));
        return GameServer.ok("Game stats", answer);
    }

    private static JsonObject winner(long user, double amount) {
        JsonObject w = new JsonObject();
        w.addProperty("userHandle", handles.get(user));
        w.addProperty("balance", amount);
        w.addProperty("amount", amount);
        return w;
    }

    private static JsonObject trivia(String gameId) {
        return Home.game("Trivia", gameId, data);
    }

    private static JsonObject question(String gameId, int number) {
        JsonObject game = trivia(gameId);
        if (game == null) return null;
        for (JsonElement q : game.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("q_num").getAsInt() == number) return q.getAsJsonObject();
        }
        return null;
    }

    /** The number of the question that the host shows and whose stats are not out yet, or -1. */
    private static int shownQuestion(String gameId) {
        JsonObject signal = hostSignal("trivia", gameId, "signals");
        if (signal == null || !"DISPLAY_QUESTION".equals(type(signal))) return -1;
        JsonObject stats = hostSignal("trivia", gameId, "stat_signals");
        int shown = questionNumber(signal);
        return stats != null && questionNumber(stats) >= shown ? -1 : shown;
    }

    // Bingo.

    private static JsonObject bingo(String gameId) {
        return Home.game("Bingo", gameId, data);
    }

    private static JsonObject grid(GameServer.Call call, long id, String gameId, JsonObject game) {
        Map<String, List<Integer>> mine = tickets.computeIfAbsent(gameId, k -> new ConcurrentHashMap<>()).computeIfAbsent(id, k -> {
            Map<String, List<Integer>> dealt = new LinkedHashMap<>();
            Random random = new Random((gameId + ":" + id).hashCode());
            int perColumn = game.getAsJsonArray("sequence").size() / 6;
            for (int n = 1; n <= game.get("tickets").getAsInt(); n++) dealt.put(gameId + "-" + id + "-" + n, ticket(random, perColumn));
            return dealt;
        });
        JsonArray grids = new JsonArray();
        mine.forEach((gridId, numbers) -> {
            JsonObject grid = new JsonObject();
            grid.add("grid", new Gson().toJsonTree(numbers));
            grid.addProperty("gridId", gridId);
            grid.addProperty("row", 3);
            grid.addProperty("column", 6);
            grids.add(grid);
        });
        JsonObject sequence = new JsonObject();
        sequence.add("sequence", game.get("sequence"));
        JsonObject answer = new JsonObject();
        answer.add("grids", grids);
        answer.add("sequenceDetails", sequence);
        return GameServer.ok("Grids", answer);
    }

    /**
     * A tambola ticket of the app's 3x6 form (dealt from a seed of the game and the user, so a user gets the same
     * tickets again): 4 numbers and 2 blanks (-1) a row, the corners filled, column c holding numbers of
     * perColumn*c+1..perColumn*(c+1) in rising order down the column (1-10, 11-20, ... for a 60-number game),
     * each column at least one.
     */
    static List<Integer> ticket(Random random, int perColumn) {
        boolean[] blank = new boolean[18];
        boolean ok = false;
        while (!ok) {
            java.util.Arrays.fill(blank, false);
            for (int row = 0; row < 3; row++) {
                List<Integer> middle = new ArrayList<>(List.of(1, 2, 3, 4));
                Collections.shuffle(middle, random);
                blank[row * 6 + middle.get(0)] = true;
                blank[row * 6 + middle.get(1)] = true;
            }
            ok = true;
            for (int c = 1; c <= 4; c++) ok &= !(blank[c] && blank[6 + c] && blank[12 + c]);
        }
        Integer[] cells = new Integer[18];
        for (int c = 0; c < 6; c++) {
            List<Integer> range = new ArrayList<>();
            for (int n = perColumn * c + 1; n <= perColumn * (c + 1); n++) range.add(n);
            Collections.shuffle(range, random);
            List<Integer> column = new ArrayList<>();
            for (int row = 0; row < 3; row++) if (!blank[row * 6 + c]) column.add(range.get(column.size()));
            Collections.sort(column);
            for (int row = 0, k = 0; row < 3; row++) cells[row * 6 + c] = blank[row * 6 + c] ? -1 : column.get(k++);
        }
        return List.of(cells);
    }

    /**
     * How many numbers of the sequence the host has called: the index of its last signal, then one more every
     * sequenceDisplayDuration + delayBetweenNumbers seconds while the game runs (timed from the signal's sent_at, or
     * without one from when this server first saw the signal); -2 once the sequence has ended.
     */
    private static int called(String gameId) {
        JsonObject game = bingo(gameId);
        JsonObject signal = hostSignal("bingo", gameId, "signals");
        int size = game.getAsJsonArray("sequence").size();
        if (signal == null) return 0;
        String type = type(signal);
        if ("SEQUENCE_ENDED".equals(type) || "ENDED".equals(type) || "DISPLAY_WINNERS".equals(type)) return -2;
        JsonObject d = signal.getAsJsonObject("data");
        int index = d != null && d.has("current_index") ? d.get("current_index").getAsInt() : 0;
        long sentAt = signal.has("sent_at") ? signal.get("sent_at").getAsLong() : 0;
        if (sentAt <= 0) sentAt = firstSeen.computeIfAbsent(signal.get("id").getAsString(), k -> System.currentTimeMillis());
        if ("GAME_STARTED".equals(type) || "RESUME".equals(type)) {
            index += (int) ((System.currentTimeMillis() - sentAt) / (1000L * (game.get("sequenceDisplayDuration").getAsInt() + game.get("delayBetweenNumbers").getAsInt())));
        }
        return Math.min(index, size);
    }

    private static JsonObject sequence(GameServer.Call call) {
        String gameId = call.params.get("gameId");
        if (bingo(gameId) == null) return GameServer.fail(20101, "No such game");
        JsonObject signal = hostSignal("bingo", gameId, "signals");
        JsonObject answer = new JsonObject();
        answer.addProperty("currentIndex", called(gameId));
        answer.addProperty("gameState", signal == null ? "BROADCAST_STARTED" : type(signal));
        return GameServer.ok("Sequence", answer);
    }

    /**
     * A claim is right when every number of the claimed pattern on the user's ticket has been called, but one
     * that a life covers (one life a game, if the user has one left): 200, or 20105 when a life was spent.
     * Refused: 20103 the game has ended, 20193 claimed already, 20108 a number not called or past the pot's last
     * number, 20109 not the user's ticket or not a claim that the pots pay.
     */
    private static JsonObject claim(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Sign in first");
        long id = id(user);
        JsonObject request = call.json();
        String gameId = request.get("gameId").getAsString();
        String gridId = request.get("gridId").getAsString();
        JsonObject game = bingo(gameId);
        if (game == null) return GameServer.fail(20109, "No such game");
        List<Integer> ticket = tickets.getOrDefault(gameId, Map.of()).getOrDefault(id, Map.of()).get(gridId);
        int type = request.has("claimType") ? request.get("claimType").getAsInt() : 0;
        if (ticket == null || lastIndex(game, type) < 0) return GameServer.fail(20109, "Not a claim on your ticket");
        int called = called(gameId);
        if (called == -2) return GameServer.fail(20103, "The game has ended");
        if (request.has("index")) called = Math.min(called, request.get("index").getAsInt());
        if (called > lastIndex(game, type)) return GameServer.fail(20108, "Time is up for this claim");
        String key = id + " " + gridId + " " + type;
        Map<String, Long> made = claims.computeIfAbsent(gameId, k -> new ConcurrentHashMap<>());
        if (made.containsKey(key)) return GameServer.fail(20193, "Claimed already");
        List<Integer> numbers = new ArrayList<>();
        for (JsonElement n : game.getAsJsonArray("sequence")) if (numbers.size() < called) numbers.add(n.getAsInt());
        List<Integer> lifeCells = new ArrayList<>();
        if (request.has("lifeconsumed")) for (JsonElement p : request.getAsJsonArray("lifeconsumed")) lifeCells.add(p.getAsInt() - 1);
        boolean lifeSpent = false;
        for (int cell : PATTERNS[type]) {
            int number = ticket.get(cell);
            if (number == -1 || numbers.contains(number)) continue;
            if (!lifeCells.contains(cell) || lifeSpent) return GameServer.fail(20108, "Number " + number + " has not been called");
            lifeSpent = true;
        }
        if (lifeSpent) {
            int left = Home.lives(String.valueOf(id));
            if (left <= 0 || !bingoLifeUsed.computeIfAbsent(gameId, k -> ConcurrentHashMap.newKeySet()).add(id)) {
                return GameServer.fail(20108, "No life to cover a number not called");
            }
            Home.lives.put(String.valueOf(id), left - 1);
        }
        made.put(key, id);
        JsonObject ok = GameServer.ok(lifeSpent ? "Claimed with a life" : "Claimed", null);
        ok.addProperty("statusCode", lifeSpent ? 20105 : 200);
        return ok;
    }

    /** The last number of the sequence up to which a pot pays this claim type (its sequenceNumber), or -1 if none pays it. */
    private static int lastIndex(JsonObject game, int type) {
        int last = -1;
        for (JsonElement pot : game.getAsJsonArray("pots")) {
            for (JsonElement t : pot.getAsJsonObject().getAsJsonArray("claimTypes")) {
                if (t.getAsJsonObject().get("id").getAsInt() == type) last = Math.max(last, pot.getAsJsonObject().get("sequenceNumber").getAsInt());
            }
        }
        return last;
    }

    /** The numbers that the user marked on each ticket; each must be on that ticket. */
    private static JsonObject streak(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Sign in first");
        long id = id(user);
        String gameId = call.params.get("gameId");
        Map<String, List<Integer>> mine = tickets.getOrDefault(gameId, Map.of()).getOrDefault(id, Map.of());
        for (JsonElement e : new JsonParser().parse(call.body).getAsJsonArray()) {
            JsonObject stat = e.getAsJsonObject();
            List<Integer> ticket = mine.get(stat.get("gridId").getAsString());
            if (ticket == null) return GameServer.fail(20109, "Not your ticket");
            List<Integer> marked = new ArrayList<>();
            for (JsonElement n : stat.getAsJsonArray("markedIndexes")) marked.add(n.getAsInt());
            if (!ticket.containsAll(marked)) return GameServer.fail(20109, "A marked number is not on the ticket");
            streaks.put(stat.get("gridId").getAsString(), marked);
        }
        return GameServer.ok("Streak logged", null);
    }

    /** Each pot's amount is shared by the claims made of its claim types. */
    private static Map<Long, Double> bingoShares(String gameId, Map<Long, JsonArray> details) {
        Map<Long, Double> shares = new LinkedHashMap<>();
        JsonObject game = bingo(gameId);
        for (JsonElement p : game.getAsJsonArray("pots")) {
            JsonObject pot = p.getAsJsonObject();
            List<Long> winners = new ArrayList<>();
            claims.getOrDefault(gameId, Map.of()).forEach((key, user) -> {
                for (JsonElement t : pot.getAsJsonArray("claimTypes")) if (key.endsWith(" " + t.getAsJsonObject().get("id").getAsInt())) winners.add(user);
            });
            for (long user : winners) {
                shares.merge(user, pot.get("amount").getAsDouble() / winners.size(), Double::sum);
                JsonObject detail = new JsonObject();
                detail.addProperty("displayName", pot.get("displayName").getAsString());
                detail.addProperty("numberOfClaims", Collections.frequency(winners, user));
                details.computeIfAbsent(user, k -> new JsonArray()).add(detail);
            }
        }
        return shares;
    }

    private static JsonObject bingoWinners(GameServer.Call call, long id, String gameId, JsonObject game) {
        Map<Long, JsonArray> details = new LinkedHashMap<>();
        Map<Long, Double> shares = bingoShares(gameId, details);
        double total = 0;
        for (JsonElement p : game.getAsJsonArray("pots")) total += p.getAsJsonObject().get("amount").getAsDouble();
        JsonArray list = new JsonArray();
        shares.forEach((u, amount) -> list.add(winner(u, amount)));
        JsonObject answer = new JsonObject();
        answer.addProperty("totalWinners", shares.size());
        answer.addProperty("prizeMoney", total);
        answer.add("currency", game.get("currency"));
        answer.add("winnerList", list);
        answer.addProperty("isWinner", shares.containsKey(id));
        if (shares.containsKey(id)) {
            JsonObject mine = winner(id, shares.get(id));
            mine.add("userClaimDetails", details.get(id));
            answer.add("userWinnings", mine);
        }
        return GameServer.ok("Winner board", answer);
    }

    // Helpers.

    /** What the user won in these games (the balance on the user card). */
    private static double winnings(long id) {
        return winnings(id, "Trivia") + winnings(id, "Bingo");
    }

    /** What the user won in the games of this type (Trivia or Bingo; none in others). */
    static double winnings(long id, String gameType) {
        double sum = 0;
        if ("Trivia".equals(gameType)) for (String gameId : answers.keySet()) {
            List<Long> winners = triviaWinnerIds(gameId);
            if (winners.contains(id)) sum += trivia(gameId).get("prizeMoney").getAsDouble() / winners.size();
        }
        if ("Bingo".equals(gameType)) for (String gameId : claims.keySet()) sum += bingoShares(gameId, new LinkedHashMap<>()).getOrDefault(id, 0.0);
        return sum;
    }

    /** What the host last pushed at "<gameType>/games/<gameId>/<node>" (a JSON string), or null. */
    private static JsonObject hostSignal(String gameType, String gameId, String node) {
        Object value = FirebaseDatabase.hostGetValue(gameType + "/games/" + gameId + "/" + node);
        return value instanceof String ? new JsonParser().parse((String) value).getAsJsonObject() : null;
    }

    private static String type(JsonObject signal) {
        return signal.has("type") ? signal.get("type").getAsString() : "";
    }

    private static int questionNumber(JsonObject signal) {
        JsonObject d = signal.getAsJsonObject("data");
        return d != null && d.has("q_num") ? d.get("q_num").getAsInt() : -1;
    }
}
