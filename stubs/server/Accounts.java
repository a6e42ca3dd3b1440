// Part of the game-server stand-in (see GameServer): the users and their sign-in. Users live in memory
// from start() on; each gets an id and a secure key, and the X-UserId header of a call tells whose it is.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Accounts {

    private static final Map<Long, JsonObject> users = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong();

    private Accounts() {
    }

    static void install() {
        users.clear();
        nextId.set(1000);
        GameServer.route("POST", "/user/login", Accounts::login);
    }

    /** The user that a call comes from (its X-UserId header), or null. */
    public static JsonObject user(GameServer.Call call) {
        try {
            return users.get(Long.parseLong(call.headers.getFirst("X-UserId")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject newUser() {
        long id = nextId.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", "Guest " + id);
        user.addProperty("fullName", "Guest " + id);
        user.addProperty("handle", "guest" + id);
        user.addProperty("userSecureKey", UUID.randomUUID().toString());
        user.addProperty("existingUser", false);
        users.put(id, user);
        return user;
    }

    private static JsonObject login(GameServer.Call call) {
        JsonElement type = call.json().get("loginType");
        if (type != null && "5".equals(type.getAsString())) {
            return GameServer.ok("Logged in as a guest", newUser());
        }
        return GameServer.fail(400, "Unknown login type " + type);
    }
}
