// Part of the game-server stand-in (see GameServer), for the game's SwooperStar service and the file
// store its uploads go to: a presigned URL per upload, the PUT of the video file to that URL, the entry
// (broadcast) made from an uploaded file while its game takes entries (until the game of home.json's
// SwooperStar schedule starts, counted as Home counts it from the server's start), each user's entries
// of a game, their removal, one entry by id (the contest's selected videos); once the game is on, the
// entries to vote for, one vote of one to three of them per user, and the winner board (most votes
// first, the game's prize money shared 50/30/20 among the first three). The entries of other players
// come from swooperstar.json. State is in memory and reset by install(). Test-facing: startGame(gameId)
// starts a game now (entries close, votes open); entries(gameId) lists its entries.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class SwooperStar {

    /** The shares of the game's prize money of the first three (the winner board and the dashboard's prizes). */
    static final double[] SHARES = {0.5, 0.3, 0.2};

    private static JsonObject home;
    private static String base;
    private static long epoch;
    /** Upload key -> the user it was given to; the uploaded size once the file has arrived. */
    private static final Map<String, String> keys = new ConcurrentHashMap<>();
    private static final Map<String, Integer> uploaded = new ConcurrentHashMap<>();
    private static final Map<Long, JsonObject> entries = new ConcurrentHashMap<>();
    private static final Set<String> started = ConcurrentHashMap.newKeySet();
    /** Entry id -> votes; game id -> the users who voted. */
    private static final Map<Long, Integer> votes = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> voters = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong();

    private SwooperStar() {
    }

    static void install() {
        home = GameServer.data("home");
        base = home.get("artUrl").getAsString().replace("art/", "");
        epoch = System.currentTimeMillis();
        keys.clear();
        uploaded.clear();
        entries.clear();
        started.clear();
        votes.clear();
        voters.clear();
        nextId.set(8000);
        for (JsonElement e : GameServer.data("swooperstar").getAsJsonArray("entries")) {
            JsonObject d = e.getAsJsonObject();
            entries.put(d.get("id").getAsLong(), entry(d.get("id").getAsLong(), d.get("gameId").getAsString(),
                    d.get("userId").getAsString(), d.get("handle").getAsString(), d.get("description").getAsString(),
                    base + "videos/entry_" + d.get("id").getAsString() + ".mp4", d.get("duration").getAsLong()));
        }
        GameServer.route("POST", "/web/v1/contest/aws/pre-signed/url", SwooperStar::presignedUrl);
        GameServer.route("PUT", "/uploads/{key}", SwooperStar::upload);
        GameServer.route("POST", "/web/v1/contest/broadcasts/create", SwooperStar::create);
        GameServer.route("GET", "/web/v1/contest/broadcasts/{gameId}", SwooperStar::myEntries);
        GameServer.route("DELETE", "/broadcasts/{id}", SwooperStar::remove);
        GameServer.route("GET", "/web/v1/contest/selectedVideos", SwooperStar::byId);
        GameServer.route("GET", "/game/v1/user/swooperstar/videos/{gameId}", SwooperStar::videos);
        GameServer.route("POST", "/game/v1/user/swooperstar/vote/{gameId}", SwooperStar::vote);
        GameServer.route("GET", "/game/v1/user/swooperstar/winnerboard/{gameId}", SwooperStar::winnerBoard);
    }

    /** Starts this game now: its entries close and its votes open. */
    public static void startGame(String gameId) {
        started.add(gameId);
    }

    /** The entries of this game, oldest first. */
    public static List<JsonObject> entries(String gameId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : entries.values()) if (e.get("gameId").getAsString().equals(gameId)) list.add(e);
        list.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()));
        return list;
    }

    private static JsonObject entry(long id, String gameId, String userId, String handle, String description, String url, long duration) {
        JsonObject broadcaster = new JsonObject();
        broadcaster.addProperty("id", Long.parseLong(userId));
        broadcaster.addProperty("handle", handle);
        broadcaster.addProperty("profilePhotoUrl", base + "art/user_" + userId + ".png");
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("gameId", gameId);
        e.addProperty("streamId", "sw_entry_" + id);
        e.addProperty("description", description);
        e.addProperty("recordedUrl", url);
        e.addProperty("watermarkVideoUrl", url.replace(".mp4", "_wm.mp4"));
        e.addProperty("screenShotUrl", base + "art/entry_" + id + ".png");
        e.addProperty("duration", duration);
        e.addProperty("orientation", "PORTRAIT");
        e.addProperty("status", "SUBMITTED");
        e.addProperty("cardType", "SUBMITTED");
        e.add("broadcaster", broadcaster);
        return e;
    }

    /** The SwooperStar game of home.json's schedule with this id ("swooperstar-<n>"): its type and slot, or null. */
    private static JsonObject[] game(String gameId) {
        for (JsonElement t : home.getAsJsonArray("gameTypes")) {
            JsonObject type = t.getAsJsonObject();
            if (!"SwooperStar".equals(type.get("gameType").getAsString())) continue;
            JsonArray schedule = type.getAsJsonArray("schedule");
            for (int i = 0; i < schedule.size(); i++)
                if (gameId.equals("swooperstar-" + (i + 1))) return new JsonObject[]{type, schedule.get(i).getAsJsonObject()};
        }
        return null;
    }

    /** Whether the game has started (its end is not checked: an ended game is off the schedule). */
    private static boolean isOn(String gameId, JsonObject[] game) {
        return started.contains(gameId) || System.currentTimeMillis() >= epoch + game[1].get("startsIn").getAsLong() * 60_000L;
    }

    private static boolean isOwn(JsonObject entry, JsonObject user) {
        return entry.getAsJsonObject("broadcaster").get("id").getAsString().equals(user.get("id").getAsString());
    }

    private static JsonObject presignedUrl(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        String key = "swooperstar-" + UUID.randomUUID() + ".mp4";
        keys.put(key, user.get("id").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        // The URL is just this stub's upload path plus the key, with no signature or expiry,
        // unlike an S3 presigned URL, which carries its signing parameters in the query string and
        // stops working once it expires; here a key stays usable until create() removes it or
        // install() clears the map.
        answer.addProperty("url", base + "uploads/" + key);
        return GameServer.ok("Presigned URL", answer);
    }

    private static JsonObject upload(GameServer.Call call) {
        String key = call.params.get("key");
        if (!keys.containsKey(key)) return GameServer.fail(403, "Unknown upload URL");
        String type = call.headers.getFirst("Content-Type");
        // This stub turns away any Content-Type not starting with "video/", unlike an S3 PUT,
        // which stores the object whatever type the header names.
        if (type == null || !type.startsWith("video/")) return GameServer.fail(415, "Not a video: " + type);
        // An empty body is refused here, while S3 accepts a PUT of a zero-byte object.
        if (call.body.isEmpty()) return GameServer.fail(400, "Empty file");
        // Only the body's length is kept and the bytes are dropped, unlike S3, which stores the
        // object under its key. A second PUT to the same key overwrites the size, and create()
        // only checks that some size was recorded.
        uploaded.put(key, call.body.length());
        return GameServer.ok("Uploaded", true);
    }

    private static JsonObject create(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        JsonObject body = call.json();
        String gameId = body.has("contestId") ? body.get("contestId").getAsString() : "";
        JsonObject[] game = game(gameId);
        if (game == null) return GameServer.fail(404, "Unknown game " + gameId);
        if (isOn(gameId, game)) return GameServer.fail(400, "Submissions are closed");
        String key = body.has("deferredVideoKey") ? body.get("deferredVideoKey").getAsString() : "";
        String userId = user.get("id").getAsString();
        if (!userId.equals(keys.get(key)) || !uploaded.containsKey(key)) return GameServer.fail(400, "The video was not uploaded");
        JsonObject details = game[0].getAsJsonObject("gameTypeDetails");
        long seconds = (body.get("endTime").getAsLong() - body.get("startTime").getAsLong()) / 1000;
        if (seconds < details.get("minVideoDuration").getAsLong() || seconds > details.get("maxVideoDuration").getAsLong())
            return GameServer.fail(400, "The video is " + seconds + " s long");
        long id = nextId.incrementAndGet();
        JsonObject e = entry(id, gameId, userId, user.get("handle").getAsString(), user.get("handle").getAsString() + "'s entry",
                base + "uploads/" + key, seconds);
        e.addProperty("streamId", body.has("streamId") ? body.get("streamId").getAsString() : e.get("streamId").getAsString());
        keys.remove(key);
        entries.put(id, e);
        return GameServer.ok("Entry created", e);
    }

    private static JsonObject myEntries(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        int page = Integer.parseInt(call.params.getOrDefault("page", "0"));
        int size = Integer.parseInt(call.params.getOrDefault("size", "20"));
        if (size <= 0 || page < 0) return GameServer.fail(400, "Bad page");
        JsonArray mine = new JsonArray();
        for (JsonObject e : entries(call.params.get("gameId")))
            if (isOwn(e, user)) mine.add(e);
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) content.add(mine.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("number", page);
        answer.addProperty("size", size);
        answer.addProperty("totalElements", mine.size());
        answer.addProperty("numberOfElements", content.size());
        answer.addProperty("first", page == 0);
        answer.addProperty("last", (page + 1) * size >= mine.size());
        answer.add("content", content);
        return GameServer.ok("Entries", answer);
    }

    private static JsonObject remove(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        JsonObject e = entries.get(Long.parseLong(call.params.get("id")));
        if (e == null) return GameServer.fail(404, "No such video");
        if (!isOwn(e, user))
            return GameServer.fail(403, "Not your video");
        entries.remove(e.get("id").getAsLong());
        return GameServer.ok("Video removed", true);
    }

    private static JsonObject byId(GameServer.Call call) {
        JsonArray list = new JsonArray();
        try {
            JsonObject e = entries.get(Long.parseLong(call.params.getOrDefault("broadcastId", "")));
            if (e != null) list.add(e);
        } catch (NumberFormatException ignored) {
            // Not an id: no video.
        }
        return GameServer.ok("Selected videos", list);
    }

    // Voting: the entries of a game that is on, other users' only.

    private static JsonObject videos(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        String gameId = call.params.get("gameId");
        JsonObject[] game = game(gameId);
        if (game == null) return GameServer.fail(404, "Unknown game " + gameId);
        JsonArray list = new JsonArray();
        for (JsonObject e : entries(gameId)) if (!isOwn(e, user)) list.add(e);
        return GameServer.ok("Videos", list);
    }

    private static JsonObject vote(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        String gameId = call.params.get("gameId");
        JsonObject[] game = game(gameId);
        if (game == null) return GameServer.fail(404, "Unknown game " + gameId);
        if (!isOn(gameId, game)) return GameServer.fail(400, "Voting has not started");
        JsonArray picked = call.json().getAsJsonArray("videos");
        if (picked == null || picked.size() == 0 || picked.size() > 3) return GameServer.fail(400, "Vote for one to three videos");
        Set<Long> ids = new java.util.TreeSet<>();
        for (JsonElement v : picked) {
            JsonObject e = entries.get(v.getAsJsonObject().get("broadcastId").getAsLong());
            if (e == null || !e.get("gameId").getAsString().equals(gameId) || isOwn(e, user) || !ids.add(e.get("id").getAsLong()))
                return GameServer.fail(400, "Not a video to vote for: " + v);
        }
        if (!voters.computeIfAbsent(gameId, g -> ConcurrentHashMap.newKeySet()).add(user.get("id").getAsString()))
            return GameServer.fail(409, "You have already voted");
        for (long id : ids) votes.merge(id, 1, Integer::sum);
        return GameServer.ok("Thanks for voting", true);
    }

    private static JsonObject winnerBoard(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        String gameId = call.params.get("gameId");
        JsonObject[] game = game(gameId);
        if (game == null) return GameServer.fail(404, "Unknown game " + gameId);
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject e : entries(gameId)) if (votes.containsKey(e.get("id").getAsLong())) ranked.add(e);
        ranked.sort((a, b) -> votes.get(b.get("id").getAsLong()) - votes.get(a.get("id").getAsLong()));
        double prize = game[1].get("prizeMoney").getAsDouble();
        JsonArray winners = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < Math.min(3, ranked.size()); i++) {
            JsonObject e = ranked.get(i), b = e.getAsJsonObject("broadcaster");
            JsonObject w = new JsonObject();
            w.add("userId", b.get("id"));
            w.add("userHandle", b.get("handle"));
            w.add("userImage", b.get("profilePhotoUrl"));
            w.addProperty("rank", i + 1);
            w.addProperty("rewardType", "CASH");
            w.addProperty("rewardValue", prize * SHARES[i]);
            w.addProperty("votes", votes.get(e.get("id").getAsLong()));
            winners.add(w);
            if (isOwn(e, user)) mine = w;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalWinners", winners.size());
        answer.add("currency", home.get("currency").deepCopy());
        answer.add("winnerList", winners);
        answer.add("userWinnings", mine);
        answer.addProperty("isWinner", mine != null);
        return GameServer.ok("Winner board", answer);
    }
}
