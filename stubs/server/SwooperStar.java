// Part of the game-server stand-in (see GameServer), for the game's SwooperStar service and the file
// store its uploads go to: a presigned URL per upload, the PUT of the video file to that URL, the entry
// (broadcast) made from an uploaded file while its game takes entries (until the game of home.json's
// SwooperStar schedule starts, counted as Home counts it from the server's start), each user's entries
// of a game, their removal, and one entry by id (the contest's selected videos). The entries of other
// players come from swooperstar.json. State is in memory and reset by install(). Test-facing:
// closeSubmissions(gameId) ends a game's submission window now; entries(gameId) lists its entries.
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

    private static JsonObject home;
    private static String base;
    private static long epoch;
    /** Upload key -> the user it was given to; the uploaded size once the file has arrived. */
    private static final Map<String, String> keys = new ConcurrentHashMap<>();
    private static final Map<String, Integer> uploaded = new ConcurrentHashMap<>();
    private static final Map<Long, JsonObject> entries = new ConcurrentHashMap<>();
    private static final Set<String> closed = ConcurrentHashMap.newKeySet();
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
        closed.clear();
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
    }

    /** Ends the submission window of this game now. */
    public static void closeSubmissions(String gameId) {
        closed.add(gameId);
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

    private static JsonObject presignedUrl(GameServer.Call call) {
        JsonObject user = Accounts.user(call);
        if (user == null) return GameServer.fail(401, "Unknown user");
        String key = "swooperstar-" + UUID.randomUUID() + ".mp4";
        keys.put(key, user.get("id").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("url", base + "uploads/" + key);
        return GameServer.ok("Presigned URL", answer);
    }

    private static JsonObject upload(GameServer.Call call) {
        String key = call.params.get("key");
        if (!keys.containsKey(key)) return GameServer.fail(403, "Unknown upload URL");
        String type = call.headers.getFirst("Content-Type");
        if (type == null || !type.startsWith("video/")) return GameServer.fail(415, "Not a video: " + type);
        if (call.body.isEmpty()) return GameServer.fail(400, "Empty file");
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
        long start = epoch + game[1].get("startsIn").getAsLong() * 60_000L;
        if (closed.contains(gameId) || System.currentTimeMillis() >= start) return GameServer.fail(400, "Submissions are closed");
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
            if (e.getAsJsonObject("broadcaster").get("id").getAsString().equals(user.get("id").getAsString())) mine.add(e);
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
        if (!e.getAsJsonObject("broadcaster").get("id").getAsString().equals(user.get("id").getAsString()))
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
}
