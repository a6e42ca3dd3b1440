// Part of the game-server stand-in (see GameServer), for the game's own server: what the home screen
// shows. The games list (a schedule in home.json, its times counted in minutes from install(), so that
// some games are live and others upcoming), the user's lives per game type, the reminder (ringer)
// tags of each game type and the push tags each user subscribed to, the challenges, the referral
// codes, the share texts, the leaderboards, the videos feed and the feedback questions. State is in
// memory and reset by install().
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class Home {

    private static JsonObject data;
    private static long epoch;
    private static final Map<String, Integer> lives = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> tags = new ConcurrentHashMap<>();

    private Home() {
    }

    static void install() {
        data = GameServer.data("home");
        epoch = System.currentTimeMillis();
        lives.clear();
        tags.clear();
        GameServer.route("GET", "/game/v10/user/games", Home::games);
        GameServer.route("GET", "/game/v3/user/stats", Home::stats);
        GameServer.route("GET", "/game/v1/user/notification", Home::ringer);
        GameServer.route("POST", "/game/v1/uatag/sync", Home::syncTags);
    }

    /** Moves the schedule: every game starts (and ends) this many minutes later than home.json says. */
    public static void shiftSchedule(int minutes) {
        epoch += minutes * 60_000L;
    }

    /** The push tags that this user (id) has subscribed to. */
    public static Set<String> tags(String userId) {
        return tags.getOrDefault(userId, new TreeSet<>());
    }

    static String userId(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        return user == null ? null : user.get("id").getAsString();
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
        JsonObject source = new JsonObject();
        source.addProperty("id", 1);
        JsonObject details = new JsonObject();
        details.addProperty("maxViewersCount", 0);
        details.add("source", source);
        details.addProperty("defaultFormat", "hls");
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
        game.add("gameDetails", details);
        game.add("gameTypeDetails", type.get("gameTypeDetails").deepCopy());
        game.add("bannerDetails", banner(type));
        return game;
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
        userData.addProperty("balance", 0.0);
        userData.addProperty("lives", lives(user));
        userData.addProperty("referralCode", referralCode(user));
        userData.addProperty("isReferralCodeApplied", false);
        JsonObject card = new JsonObject();
        card.addProperty("userId", Long.parseLong(user));
        card.addProperty("gameTypeId", gameType);
        card.addProperty("minimumCashOutAmount", 10.0);
        card.add("currency", data.get("currency").deepCopy());
        card.add("gameType", type);
        card.add("userData", userData);
        JsonArray answer = new JsonArray();
        answer.add(card);
        return GameServer.ok("Stats", answer);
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
        }
        return GameServer.ok("Tags synced", set);
    }
}
