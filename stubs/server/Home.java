// Part of the game-server stand-in (see GameServer), for the game's own server: what the home screen
// shows. The games list (a schedule in home.json, its times counted in minutes from install(), so that
// some games are live and others upcoming), the user's lives per game type, the reminder (ringer)
// tags of each game type and the push tags each user subscribed to, the challenges, the referral
// codes, the share texts, the leaderboards (friends: the players in the phone book a user sent), the videos
// feed (each video's HLS playlist and its file), the feedback questions and the videos' watch time. Balances
// come from Wallet, winnings from LiveGames. State is in memory and reset by install().
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class Home {

    private static JsonObject data;
    private static long epoch;
    static final Map<String, Integer> lives = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> tags = new ConcurrentHashMap<>();
    private static final Set<String> seen = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> referredBy = new ConcurrentHashMap<>();
    private static final Map<String, JsonArray> feedback = new ConcurrentHashMap<>();
    private static final JsonArray watchTimes = new JsonArray();
    private static final int VIDEO_SECONDS = 30;
    private static final Map<String, Set<String>> friends = new ConcurrentHashMap<>();

    private Home() {
    }

    public static void install() {
        data = GameServer.data("home");
        epoch = System.currentTimeMillis();
        lives.clear();
        tags.clear();
        referredBy.clear();
        seen.clear();
        feedback.clear();
        friends.clear();
        synchronized (watchTimes) {
            while (watchTimes.size() > 0) watchTimes.remove(0);
        }
        GameServer.route("GET", "/game/v10/user/games", Home::games);
        GameServer.route("GET", "/game/v3/user/stats", Home::stats);
        GameServer.route("GET", "/game/v1/user/notification", Home::ringer);
        GameServer.route("POST", "/game/v1/uatag/sync", Home::syncTags);
        GameServer.route("GET", "/game/v1/user/challenges", Home::challenges);
        GameServer.route("GET", "/game/v2/user/referral", Home::referral);
        GameServer.route("POST", "/game/v1/user/referral/{code}", Home::applyReferral);
        GameServer.route("GET", "/web/v1/deeplink", Home::shareMessage);
        for (String board : new String[]{"alltime", "weekly", "friends/alltime", "friends/weekly"})
            GameServer.route("GET", "/game/v1/user/leaderboard/" + board, call -> leaderboard(call, board));
        GameServer.route("GET", "/web/v2/contest/selectedVideos", Home::videos);
        GameServer.route("GET", "/videos/{name}", call -> call.params.get("name").endsWith(".m3u8") ? playlist(call) : video(call));
        GameServer.route("GET", "/game/v1/user/feedback", Home::feedbackQuestions);
        GameServer.route("POST", "/game/v1/user/feedback", Home::submitFeedback);
        GameServer.route("POST", "/analytics/watch-time", Home::watchTime);
        GameServer.route("POST", "/user/phonebook", Home::phonebook);
    }

    /** The feedback answers this user (id) has sent. */
    public static JsonArray feedback(String userId) {
        return feedback.getOrDefault(userId, new JsonArray());
    }

    /** The watch-time entries the app has sent. */
    public static JsonArray watchTimes() {
        synchronized (watchTimes) {
            return watchTimes.deepCopy();
        }
    }

    /** The push tags that this user (id) has subscribed to. */
    public static Set<String> tags(String userId) {
        return tags.getOrDefault(userId, new TreeSet<>());
    }

    /** The calling user's id, or null; users seen here can be referrers. */
    static String userId(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return null;
        seen.add(user.get("id").getAsString());
        return user.get("id").getAsString();
    }

    /** A success that carries 200, not 2000: the screens of these calls (leaderboard, referral, user card) take only 200. */
    private static JsonObject ok200(String message, Object data) {
        JsonObject answer = GameServer.ok(message, data);
        answer.addProperty("statusCode", 200);
        return answer;
    }

    // The games list.

    private static JsonObject games(GameServer.Call call) {
        if (userId(call) == null) return GameServer.fail(401, "Unknown user");
        String only = call.params.get("gameType");
        long now = System.currentTimeMillis();
        JsonArray games = new JsonArray();
        JsonArray tiles = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("gameTypes")) {
            JsonObject type = e.getAsJsonObject();
            String gameType = type.get("gameType").getAsString();
            if (only != null && !only.equals(gameType)) continue;
            JsonArray list = new JsonArray();
            JsonArray schedule = type.getAsJsonArray("schedule");
            for (int i = 0; i < schedule.size(); i++) {
                JsonObject slot = schedule.get(i).getAsJsonObject();
                long start = startOf(slot), end = start + slot.get("minutes").getAsLong() * 60_000L;
                if (now >= end) continue;
                JsonObject game = game(type, slot, gameType.toLowerCase() + "-" + (i + 1), start, end, now);
                list.add(game);
                if (now >= start) {
                    JsonObject tile = new JsonObject();
                    tile.addProperty("gameType", gameType);
                    tile.addProperty("gameId", game.get("gameId").getAsString());
                    tile.addProperty("miniImageUrl", art(type, "mini"));
                    tiles.add(tile);
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("gameType", gameType);
            entry.add("gamesList", list);
            entry.add("bannerDetails", banner(type));
            entry.addProperty("gameTypeResponseCode", 2000);
            games.add(entry);
        }
        JsonObject answer = new JsonObject();
        JsonObject prize = new JsonObject();
        prize.addProperty("label", "Total prize money today");
        prize.addProperty("amount", totalPrize(games));
        prize.addProperty("symbolUnicode", data.getAsJsonObject("currency").get("symbolUnicode").getAsString());
        answer.add("totalPrizeDetails", prize);
        answer.add("games", games);
        answer.add("promotionalBanners", data.get("banners").deepCopy());
        answer.add("miniTileGameList", tiles);
        return GameServer.ok("Games", answer);
    }

    private static long startOf(JsonObject slot) {
        return epoch + slot.get("startsIn").getAsLong() * 60_000L;
    }

    private static JsonObject game(JsonObject type, JsonObject slot, String id, long start, long end, long now) {
        JsonObject gameType = new JsonObject();
        gameType.addProperty("gameTypeId", type.get("gameType").getAsString());
        JsonObject game = new JsonObject();
        game.addProperty("gameId", id);
        game.add("gameType", gameType);
        game.addProperty("startTime", start / 1000);
        game.addProperty("endTime", end / 1000);
        game.addProperty("timeRemaining", Math.max(0, (start - now) / 1000));
        game.add("currency", data.get("currency").deepCopy());
        game.add("prizeMoney", slot.get("prizeMoney"));
        game.addProperty("displayPrize", data.getAsJsonObject("currency").get("symbolUnicode").getAsString() + slot.get("prizeMoney").getAsInt());
        game.addProperty("gameState", now >= start ? "GAME_STARTED" : "SCHEDULED");
        game.add("title", slot.get("title"));
        game.add("gameDetails", withId(data.get("gameDetails"), id));
        JsonObject typeDetails = withId(type.get("gameTypeDetails"), id);
        if ("SwooperStar".equals(type.get("gameType").getAsString())) {
            // Entries are taken until the game starts.
            typeDetails.addProperty("submissionEndTime", start / 1000);
            typeDetails.addProperty("submissionEndRemainingTime", Math.max(0, (start - now) / 1000));
            // The prizes of the first three: their shares of the game's prize money.
            JsonArray buckets = new JsonArray();
            for (int i = 0; i < SwooperStar.SHARES.length; i++) {
                JsonObject bucket = new JsonObject();
                bucket.addProperty("order", i + 1);
                bucket.addProperty("amount", slot.get("prizeMoney").getAsDouble() * SwooperStar.SHARES[i]);
                buckets.add(bucket);
            }
            typeDetails.add("prizeBuckets", buckets);
        }
        game.add("gameTypeDetails", typeDetails);
        game.add("bannerDetails", banner(type));
        return game;
    }

    private static JsonObject withId(JsonElement details, String id) {
        return new JsonParser().parse(details.toString().replace("${gameId}", id)).getAsJsonObject();
    }

    /**
     * The game of this type (any case) and id as the games list gives it now (live or upcoming), or null: its
     * gameTypeDetails, prizeMoney and currency, with what a game part of the server alone knows of the games of the
     * type (known, under the type in lower case). The game parts know their games so.
     */
    static JsonObject game(String gameType, String gameId, JsonObject known) {
        for (JsonElement e : data.getAsJsonArray("gameTypes")) {
            JsonObject type = e.getAsJsonObject();
            if (!type.get("gameType").getAsString().equalsIgnoreCase(gameType)) continue;
            JsonArray schedule = type.getAsJsonArray("schedule");
            for (int i = 0; i < schedule.size(); i++) {
                if (!(gameType.toLowerCase() + "-" + (i + 1)).equals(gameId)) continue;
                JsonObject game = known.has(gameType.toLowerCase()) ? known.getAsJsonObject(gameType.toLowerCase()).deepCopy() : new JsonObject();
                withId(type.get("gameTypeDetails"), gameId).entrySet().forEach(d -> game.add(d.getKey(), d.getValue()));
                game.add("prizeMoney", schedule.get(i).getAsJsonObject().get("prizeMoney"));
                game.add("currency", data.get("currency"));
                return game;
            }
        }
        return null;
    }

    private static JsonObject banner(JsonObject type) {
        JsonObject banner = new JsonObject();
        banner.addProperty("bannerImageUrl", art(type, "banner"));
        banner.add("bannerDisplayName", type.get("name"));
        banner.add("displayText", type.get("name"));
        return banner;
    }

    private static String art(JsonObject type, String kind) {
        return data.get("artUrl").getAsString() + type.get("art").getAsString() + "_" + kind + ".png";
    }

    private static int totalPrize(JsonArray games) {
        int total = 0;
        for (JsonElement type : games)
            for (JsonElement game : type.getAsJsonObject().getAsJsonArray("gamesList"))
                total += game.getAsJsonObject().get("prizeMoney").getAsInt();
        return total;
    }

    // The user's stats (lives) per game type.

    private static JsonObject stats(GameServer.Call call) {
        String user = userId(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        String gameType = call.params.getOrDefault("gameType", "Trivia");
        JsonObject type = new JsonObject();
        type.addProperty("gameTypeId", gameType);
        JsonObject userData = new JsonObject();
        userData.addProperty("userId", Long.parseLong(user));
        userData.addProperty("balance", Wallet.balance(Long.parseLong(user), "CASH"));
        userData.addProperty("lives", lives(user));
        userData.addProperty("referralCode", referralCode(user));
        userData.addProperty("isReferralCodeApplied", referredBy.containsKey(user));
        JsonObject card = new JsonObject();
        card.addProperty("userId", Long.parseLong(user));
        card.addProperty("gameTypeId", gameType);
        card.addProperty("minimumCashOutAmount", 10.0);
        card.add("currency", data.get("currency").deepCopy());
        card.add("gameType", type);
        card.add("userData", userData);
        JsonArray answer = new JsonArray();
        answer.add(card);
        return ok200("Stats", answer);
    }

    /** The lives this user has (new users get livesForNewUsers). */
    public static int lives(String userId) {
        return lives.computeIfAbsent(userId, u -> data.get("livesForNewUsers").getAsInt());
    }

    static String referralCode(String userId) {
        return "SW" + userId;
    }

    // Reminders: one push tag per scheduled time of a game type.

    private static JsonObject ringer(GameServer.Call call) {
        String user = userId(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        String gameType = call.params.get("gameType");
        for (JsonElement e : data.getAsJsonArray("gameTypes")) {
            JsonObject type = e.getAsJsonObject();
            if (!type.get("gameType").getAsString().equals(gameType)) continue;
            JsonArray details = new JsonArray();
            for (JsonElement s : type.getAsJsonArray("schedule")) {
                Date start = new Date(startOf(s.getAsJsonObject()));
                JsonObject detail = new JsonObject();
                detail.addProperty("uaTag", gameType.toUpperCase() + "_ringer_" + new SimpleDateFormat("HHmm").format(start));
                detail.addProperty("displayTime", new SimpleDateFormat("hh:mm a").format(start).replace("am", "AM").replace("pm", "PM"));
                details.add(detail);
            }
            JsonArray subscribed = new JsonArray();
            for (String tag : tags(user)) if (tag.startsWith(gameType.toUpperCase() + "_ringer")) subscribed.add(tag);
            JsonObject answer = new JsonObject();
            answer.addProperty("displayTitle", "Remind me of " + type.get("name").getAsString());
            answer.add("ringerDetail", details);
            answer.add("subscribedTags", subscribed);
            return GameServer.ok("Ringer", answer);
        }
        return GameServer.fail(404, "Unknown game type " + gameType);
    }

    private static JsonObject syncTags(GameServer.Call call) {
        String user = userId(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        JsonObject body = call.json();
        Set<String> set = tags.computeIfAbsent(user, u -> new TreeSet<>());
        synchronized (set) {
            for (JsonElement t : body.getAsJsonArray("addedTags")) set.add(t.getAsString());
            for (JsonElement t : body.getAsJsonArray("removedTags")) set.remove(t.getAsString());
            return GameServer.ok("Tags synced", set);
        }
    }

    // Challenges: the user's balance and lives, and their progress in each challenge of home.json.

    private static JsonObject challenges(GameServer.Call call) {
        String user = userId(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        JsonObject c = data.getAsJsonObject("challenges");
        long referrals = referredBy.values().stream().filter(user::equals).count();
        JsonArray list = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("list")) {
            JsonObject d = e.getAsJsonObject();
            int max = d.get("maxProgress").getAsInt();
            long progress = "referrals".equals(d.get("counts").getAsString()) ? referrals : 0;
            JsonObject item = new JsonObject();
            item.add("id", d.get("id"));
            item.add("title", d.get("title"));
            item.addProperty("maxProgress", max);
            item.addProperty("currentProgress", progress % max);
            item.addProperty("noOfTimesCompleted", progress / max);
            item.addProperty("startTime", epoch / 1000);
            item.addProperty("endTime", epoch / 1000 + d.get("days").getAsLong() * 86400);
            item.add("reward", d.get("reward"));
            item.add("currency", data.get("currency"));
            item.add("progressMessage", d.get("message"));
            list.add(item);
        }
        long id = Long.parseLong(user);
        JsonObject balance = statsDetail(LiveGames.winnings(id, "Trivia") + LiveGames.winnings(id, "Bingo"), Wallet.spent(id, "CASH"), Wallet.balance(id, "CASH"));
        balance.add("currency", data.get("currency"));
        JsonObject stats = new JsonObject();
        stats.add("Balance", balance);
        int given = data.get("livesForNewUsers").getAsInt() + (int) referrals + (referredBy.containsKey(user) ? 1 : 0);
        stats.add("Life", statsDetail(given, given - lives(user), lives(user)));
        JsonObject answer = new JsonObject();
        answer.add("stats", stats);
        answer.add("challengesTitle", c.get("title"));
        answer.add("note", c.get("note"));
        answer.add("challengesData", list);
        answer.add("referText", c.get("referText"));
        return GameServer.ok("Challenges", answer);
    }

    private static JsonObject statsDetail(double won, double used, double remaining) {
        JsonObject o = new JsonObject();
        o.addProperty("won", won);
        o.addProperty("used", used);
        o.addProperty("remaining", remaining);
        return o;
    }

    // Referral: each user's code is SW<id>; applying another user's code once gives both a life.

    private static JsonObject referral(GameServer.Call call) {
        String user = userId(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        JsonObject answer = new JsonObject();
        answer.addProperty("referralCode", referralCode(user));
        answer.addProperty("isReferralCodeApplied", referredBy.containsKey(user));
        answer.addProperty("shareMessage", share("default", user));
        answer.addProperty("referralMessage", "Get a life for every friend who joins with your code " + referralCode(user));
        answer.addProperty("url", shareUrl(user));
        return ok200("Referral", answer);
    }

    private static JsonObject applyReferral(GameServer.Call call) {
        String user = userId(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        String code = call.params.get("code"), referrer = code.startsWith("SW") ? code.substring(2) : "";
        if (referredBy.containsKey(user)) return GameServer.fail(409, "You have already applied a referral code");
        if (referrer.equals(user) || !seen.contains(referrer)) return GameServer.fail(400, "Invalid referral code");
        referredBy.put(user, referrer);
        lives.merge(referrer, 1, Integer::sum);
        lives.put(user, lives(user) + 1);
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", Long.parseLong(user));
        answer.addProperty("balance", Wallet.balance(Long.parseLong(user), "CASH"));
        answer.addProperty("lives", lives(user));
        answer.addProperty("isReferralApplied", true);
        answer.addProperty("referralCode", referralCode(user));
        return ok200("Referral code applied", answer);
    }

    private static String shareUrl(String user) {
        return data.get("artUrl").getAsString().replace("art/", "r/") + referralCode(user);
    }

    private static String share(String type, String user) {
        JsonObject messages = data.getAsJsonObject("shareMessages");
        String text = (messages.has(type) ? messages.get(type) : messages.get("default")).getAsString();
        return text.replace("${referralCode}", referralCode(user)).replace("${url}", shareUrl(user));
    }

    private static JsonObject shareMessage(GameServer.Call call) {
        String user = userId(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        String type = call.params.getOrDefault("type", "default");
        JsonObject params = new JsonObject();
        params.addProperty("referralCode", referralCode(user));
        JsonObject answer = new JsonObject();
        answer.addProperty("url", shareUrl(user));
        answer.addProperty("message", share(type, user));
        answer.add("params", params);
        return GameServer.ok("Share message", answer);
    }

    // Leaderboards: the players of home.json and the calling user, by winnings in the game type, a page at a time.

    private static JsonObject leaderboard(GameServer.Call call, String board) {
        String user = userId(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        String gameType = call.params.getOrDefault("gameType", "Bingo");
        int size = Integer.parseInt(call.params.getOrDefault("pageSize", "10"));
        int page = Integer.parseInt(call.params.getOrDefault("pageNumber", "0"));
        if (size <= 0 || page < 0) return GameServer.fail(400, "Bad page");
        int column = board.endsWith("weekly") ? 1 : 0;
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        JsonObject me = Accounts.user(call);
        rows.add(leaderRow(Integer.parseInt(user), me.get("handle").getAsString(), LiveGames.winnings(Long.parseLong(user), gameType)));
        for (JsonElement e : data.getAsJsonArray("players")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray won = p.getAsJsonObject("games").getAsJsonArray(gameType);
            if (won == null || (board.startsWith("friends") && !friends.getOrDefault(user, Set.of()).contains(p.get("id").getAsString()))) continue;
            rows.add(leaderRow(p.get("id").getAsInt(), p.get("handle").getAsString(), won.get(column).getAsDouble()));
        }
        rows.sort((a, b) -> Double.compare(b.get("balance").getAsDouble(), a.get("balance").getAsDouble()));
        JsonArray content = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", i + 1);
            if (rows.get(i).get("userId").getAsString().equals(user)) mine = rows.get(i);
            if (i >= page * size && i < (page + 1) * size) content.add(rows.get(i));
        }
        int pages = (rows.size() + size - 1) / size;
        JsonObject paged = new JsonObject();
        paged.addProperty("totalPages", pages);
        paged.addProperty("totalElements", rows.size());
        paged.addProperty("numberOfElements", content.size());
        paged.addProperty("first", page == 0);
        paged.addProperty("last", page >= pages - 1);
        paged.addProperty("size", size);
        paged.addProperty("number", page);
        paged.add("content", content);
        JsonObject answer = new JsonObject();
        answer.add("userStat", mine);
        answer.add("paginatedResponse", paged);
        return ok200("Leaderboard", answer);
    }

    // The phone book: the players whose phone it holds (the last ten digits) become the user's friends; they are
    // answered as the registered members among the contacts.

    private static JsonObject phonebook(GameServer.Call call) {
        String user = userId(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        Set<String> book = new TreeSet<>();
        for (JsonElement contact : new com.google.gson.JsonParser().parse(call.body).getAsJsonArray())
            for (JsonElement phone : contact.getAsJsonObject().getAsJsonArray("phones")) book.add(lastTen(phone.getAsString()));
        Set<String> found = new TreeSet<>();
        JsonArray members = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("players")) {
            JsonObject p = e.getAsJsonObject();
            if (!book.contains(lastTen(p.get("phone").getAsString()))) continue;
            found.add(p.get("id").getAsString());
            JsonObject member = new JsonObject();
            member.addProperty("userId", p.get("id").getAsLong());
            member.addProperty("phone", p.get("phone").getAsString());
            member.addProperty("userHandle", p.get("handle").getAsString());
            members.add(member);
        }
        friends.put(user, found);
        JsonObject answer = new JsonObject();
        answer.add("SW_MEMBER", members);
        return GameServer.ok("Phone book saved", answer);
    }

    private static String lastTen(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.substring(Math.max(0, digits.length() - 10));
    }

    private static JsonObject leaderRow(int id, String handle, double balance) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", id);
        row.addProperty("userHandle", handle);
        row.addProperty("userImage", data.get("artUrl").getAsString() + "user_" + id + ".png");
        row.addProperty("balance", balance);
        row.addProperty("currencyCode", data.getAsJsonObject("currency").get("code").getAsString());
        row.add("currency", data.get("currency"));
        return row;
    }

    // The videos feed: videoCount entries made from the players, newest first, a page at a time.

    private static JsonObject videos(GameServer.Call call) {
        int page = Integer.parseInt(call.params.getOrDefault("page", "0"));
        int size = Integer.parseInt(call.params.getOrDefault("size", "10"));
        if (size <= 0 || page < 0) return GameServer.fail(400, "Bad page");
        int count = data.get("videoCount").getAsInt();
        JsonArray players = data.getAsJsonArray("players");
        String base = data.get("artUrl").getAsString().replace("art/", "");
        JsonArray content = new JsonArray();
        for (int n = count - page * size; n > Math.max(0, count - (page + 1) * size); n--) {
            JsonObject player = players.get(n % players.size()).getAsJsonObject();
            JsonObject broadcaster = new JsonObject();
            broadcaster.add("handle", player.get("handle"));
            broadcaster.add("id", player.get("id"));
            broadcaster.addProperty("profilePhotoUrl", base + "art/user_" + player.get("id").getAsString() + ".png");
            JsonObject item = new JsonObject();
            item.addProperty("id", 9000 + n);
            item.addProperty("streamId", "sw_video_" + n);
            item.addProperty("description", "SwooperStar entry " + n + " by " + player.get("handle").getAsString());
            item.addProperty("screenShotUrl", base + "art/video_" + n + ".png");
            item.addProperty("recordedUrl", base + "videos/sw_video_" + n + ".m3u8");
            item.addProperty("watermarkVideoUrl", base + "videos/sw_video_" + n + "_wm.mp4");
            item.addProperty("duration", VIDEO_SECONDS);
            item.addProperty("orientation", "PORTRAIT");
            item.addProperty("status", "SELECTED");
            item.addProperty("startTime", epoch / 1000 - n * 3600L);
            item.add("broadcaster", broadcaster);
            content.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("number", page);
        answer.addProperty("size", size);
        answer.addProperty("first", page == 0);
        answer.addProperty("last", (page + 1) * size >= count);
        answer.addProperty("numberOfElements", content.size());
        answer.add("content", content);
        return GameServer.ok("Videos", answer);
    }

    /** A video of the feed as its HLS playlist: on demand, VIDEO_SECONDS long, in segments of 10 seconds. */
    private static JsonObject playlist(GameServer.Call call) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(sw_video_(\\d+))\\.m3u8").matcher(call.params.get("name"));
        if (!m.matches() || Integer.parseInt(m.group(2)) < 1 || Integer.parseInt(m.group(2)) > data.get("videoCount").getAsInt())
            return GameServer.fail(404, "No such video");
        StringBuilder p = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int at = 0; at < VIDEO_SECONDS; at += 10)
            p.append("#EXTINF:").append(Math.min(10, VIDEO_SECONDS - at)).append(".0,\n").append(m.group(1)).append("_").append(at / 10).append(".ts\n");
        return GameServer.text(p.append("#EXT-X-ENDLIST\n").toString());
    }

    /**
     * A video of the feed (sw_video_<n>_wm.mp4): an MP4 whose movie header (mvhd) gives its length; it has
     * no tracks, as the store's files cannot be had.
     */
    private static JsonObject video(GameServer.Call call) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("sw_video_(\\d+)_wm\\.mp4").matcher(call.params.get("name"));
        if (!m.matches() || Integer.parseInt(m.group(1)) < 1 || Integer.parseInt(m.group(1)) > data.get("videoCount").getAsInt()) return null;
        java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.allocate(136);
        mp4.putInt(20).put("ftypisom".getBytes()).putInt(512).put("mp41".getBytes());
        mp4.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0);
        mp4.putInt(1000).putInt(VIDEO_SECONDS * 1000).putInt(0x10000).putShort((short) 0x100).position(mp4.position() + 10);
        mp4.putInt(0x10000).position(mp4.position() + 12).putInt(0x10000).position(mp4.position() + 12).putInt(0x40000000);
        mp4.position(mp4.position() + 24).putInt(1);
        return GameServer.file("video/mp4", mp4.array());
    }

    // Feedback: the questions for a type, sub-type and language; answers are kept per user.

    /** The questions of this type and sub-type, in the language asked for when there are some, else in the first one. */
    private static JsonObject questions(String type, String subType, String language) {
        JsonObject found = null;
        for (JsonElement e : data.getAsJsonArray("feedback")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("type").getAsString().equals(type)
                    || !("ALL".equals(f.get("sub_type").getAsString()) || f.get("sub_type").getAsString().equals(subType))) continue;
            if (language.equals(f.get("language_code").getAsString())) return f;
            if (found == null) found = f;
        }
        return found;
    }

    private static JsonObject feedbackQuestions(GameServer.Call call) {
        if (userId(call) == null) return GameServer.fail(401, "Unknown user");
        JsonObject f = questions(call.params.getOrDefault("type", ""), call.params.getOrDefault("sub_type", ""), call.params.getOrDefault("language_code", ""));
        if (f == null) return GameServer.fail(404, "No feedback questions");
        JsonObject answer = f.deepCopy();
        answer.remove("type");
        answer.remove("sub_type");
        answer.remove("language_code");
        return GameServer.ok("Feedback", answer);
    }

    private static JsonObject submitFeedback(GameServer.Call call) {
        String user = userId(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        JsonObject body = call.json();
        JsonObject f = questions(body.get("type").getAsString(), body.get("sub_type").getAsString(), body.get("language_code").getAsString());
        if (f == null) return GameServer.fail(400, "No such feedback");
        Set<String> ids = new TreeSet<>();
        for (JsonElement i : f.getAsJsonArray("items")) ids.add(i.getAsJsonObject().get("id").getAsString());
        for (JsonElement v : body.getAsJsonArray("values"))
            if (!ids.contains(v.getAsJsonObject().get("id").getAsString())) return GameServer.fail(400, "Unknown question " + v);
        feedback.computeIfAbsent(user, u -> new JsonArray()).add(body);
        return GameServer.ok("Thanks for your feedback", true);
    }

    // Watch time of the videos (the endpoint that remote config's swoo_analytics_info names).

    private static JsonObject watchTime(GameServer.Call call) {
        JsonArray entries = call.json().getAsJsonArray("analytics");
        if (entries == null) return GameServer.fail(400, "No analytics");
        synchronized (watchTimes) {
            watchTimes.addAll(entries);
        }
        return GameServer.ok("Watch time recorded", true);
    }
}
