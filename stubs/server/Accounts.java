// Part of the game-server stand-in (see GameServer): the users and their sign-in. Users live in memory
// from start() on; each gets an id and a secure key, and the X-UserId header of a call tells whose it is.
// Sign-in as a guest, by phone with a one-time code (the SMS gateway is this server's stdout: a line
// "server: SMS to <country code> <phone>: your code is <code>"; a voice call prints a line too; the test
// numbers of accounts.json have fixed codes), or with a Facebook, Google or Twitter token: the
// providers cannot be asked here, so the token itself stands for the account at that provider. Also the
// own profile, photo, social-network links, connected sign-ins, the extra user info, logout, deletion
// and the app's logs sent from the settings. Data: /server/accounts.json (code lifetime, test numbers,
// countries, the choices of the extra info). For tests: otp(userId), the code last sent to a user;
// user(id); expireCodes(); logs(userId), the log files a user sent.
// The push token each user's device last sent (PATCH /device/token); for tests: deviceToken(userId).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Accounts {

    /** A user as the server holds it: the public user and what only the server sees. */
    private static final class Account {
        final JsonObject user = new JsonObject();
        final Set<String> links = new LinkedHashSet<>();
        String otp;
        long otpExpiry;
        String pendingPhone;
        String deviceToken;
    }

    private static final String[] INFO = {"gender", "age", "city"};
    private static final Map<Long, Account> users = new ConcurrentHashMap<>();
    /** Sign-ins ("PHONE:+91 9876543210", "FACEBOOK:<token>") to the user they belong to. */
    private static final Map<String, Long> logins = new ConcurrentHashMap<>();
    /** The log files each user sent from the settings (their names). */
    private static final Map<Long, List<String>> logUploads = new ConcurrentHashMap<>();
    private static final Pattern ZIP_PART = Pattern.compile("filename=\"([^\"]+)\"[^\n]*\n(?:[^\r\n]+\r?\n)*\r?\n(PK)?");
    private static final AtomicLong nextId = new AtomicLong();
    private static final Random random = new Random();
    private static JsonObject data;

    private Accounts() {
    }

    static void install() {
        users.clear();
        logins.clear();
        logUploads.clear();
        nextId.set(1000);
        data = GameServer.data("accounts");
        GameServer.route("POST", "/user/login", Accounts::login);
        GameServer.route("GET", "/countries", Accounts::countries);
        GameServer.route("POST", "/user/login/otp/validate", Accounts::validateOtp);
        GameServer.route("POST", "/user/login/otp/resend", Accounts::resendOtp);
        GameServer.route("GET", "/call/user", Accounts::callUser);
        GameServer.route("PATCH", "/user/profile", Accounts::updateProfile);
        GameServer.route("PATCH", "/user/profile/social", Accounts::updateSocialNetworks);
        GameServer.route("GET", "/users/{userId}", Accounts::userById);
        GameServer.route("GET", "/users/handle/{handle}", Accounts::userByHandle);
        GameServer.route("GET", "/users/{userId}/additionalInfo", Accounts::additionalInfo);
        GameServer.route("PATCH", "/users/{userId}/additionalInfo", Accounts::setAdditionalInfo);
        GameServer.route("GET", "/user/link-accounts", Accounts::linkedAccounts);
        GameServer.route("POST", "/user/link", Accounts::link);
        GameServer.route("DELETE", "/user/delink", Accounts::delink);
        GameServer.route("POST", "/user/logout", Accounts::logout);
        GameServer.route("DELETE", "/user/delete", Accounts::delete);
        GameServer.route("POST", "/game/v1/user/logs", Accounts::submitLogs);
        GameServer.route("PATCH", "/device/token", Accounts::updateDeviceToken);
    }

    /** The user that a call comes from (its X-UserId header), or null. */
    public static JsonObject user(GameServer.Call call) {
        Account a = account(call);
        return a == null ? null : a.user;
    }

    /** The code last sent to this user, or null when none is pending. */
    public static String otp(long userId) {
        Account a = users.get(userId);
        return a == null ? null : a.otp;
    }

    /** The user with that id, or null. */
    public static JsonObject user(long id) {
        Account a = users.get(id);
        return a == null ? null : a.user;
    }

    /** The names of the log files this user sent, oldest first. */
    public static List<String> logs(long userId) {
        return logUploads.getOrDefault(userId, new CopyOnWriteArrayList<>());
    }

    /** The push token the app last sent for this user, or null. */
    public static String deviceToken(long userId) {
        Account a = users.get(userId);
        return a == null ? null : a.deviceToken;
    }

    /** Lets every pending code run out, as time would. */
    public static void expireCodes() {
        for (Account a : users.values()) a.otpExpiry = 0;
    }

    private static Account account(GameServer.Call call) {
        try {
            return users.get(Long.parseLong(call.headers.getFirst("X-UserId")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Account account(String id) {
        try {
            return users.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Account newAccount(String privilege) {
        long id = nextId.incrementAndGet();
        Account a = new Account();
        a.user.addProperty("id", id);
        a.user.addProperty("userSecureKey", UUID.randomUUID().toString());
        a.user.addProperty("existingUser", false);
        a.user.addProperty("userPriviledge", privilege);
        a.user.addProperty("referralCode", Home.referralCode(String.valueOf(id)));
        if ("SW_GUEST".equals(privilege)) {
            a.user.addProperty("name", "Guest " + id);
            a.user.addProperty("fullName", "Guest " + id);
            a.user.addProperty("handle", "guest" + id);
        }
        users.put(id, a);
        return a;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long id(Account a) {
        return a.user.get("id").getAsLong();
    }

    /** The user as another user sees it: no key, phone or e-mail. */
    private static JsonObject publicView(Account a) {
        JsonObject u = a.user.deepCopy();
        u.remove("userSecureKey");
        u.remove("phone");
        u.remove("email");
        return u;
    }

    private static JsonObject notSignedIn() {
        return GameServer.fail(1006, "Please sign in again");
    }

    // Sign-in.

    private static JsonObject login(GameServer.Call call) {
        JsonObject body = call.json();
        String type = str(body, "loginType");
        if ("5".equals(type)) {
            return GameServer.ok("Logged in as a guest", newAccount("SW_GUEST").user);
        }
        if ("1".equals(type)) {
            String phone = str(body, "phone"), code = str(body, "countryCode");
            if (blank(code) || phone == null || !phone.matches("\\d{6,15}")) {
                return GameServer.fail(1102, "Enter a valid mobile number");
            }
            String key = "PHONE:" + code + " " + phone;
            Account a = users.get(logins.computeIfAbsent(key, k -> {
                Account created = newAccount("SW_MEMBER");
                created.user.addProperty("phone", phone);
                created.user.addProperty("countryCode", code);
                created.links.add("PHONE");
                return id(created);
            }));
            sendOtp(a, code, phone);
            JsonObject answer = new JsonObject();
            answer.add("id", a.user.get("id"));
            return GameServer.ok("Code sent", answer);
        }
        if ("FACEBOOK".equals(type) || "GOOGLE".equals(type) || "TWITTER".equals(type)) {
            String token = str(body, "authProviderKey");
            if (blank(token) || "TWITTER".equals(type) && blank(str(body, "authProviderSecretKey"))) {
                return GameServer.fail(1104, "Sign-in with " + type + " failed");
            }
            Long known = logins.get(type + ":" + token);
            Account a = known == null ? newAccount("SW_MEMBER") : users.get(known);
            a.links.add(type);
            logins.put(type + ":" + token, id(a));
            a.user.addProperty("existingUser", known != null && a.user.has("handle"));
            return GameServer.ok("Logged in with " + type, a.user);
        }
        return GameServer.fail(400, "Unknown login type " + type);
    }

    private static void sendOtp(Account a, String code, String phone) {
        JsonElement fixed = data.getAsJsonObject("testNumbers").get(code + " " + phone);
        a.otp = fixed != null ? fixed.getAsString() : String.format("%04d", random.nextInt(10000));
        a.otpExpiry = System.currentTimeMillis() + data.get("otpValiditySeconds").getAsLong() * 1000;
        System.out.println("server: SMS to " + code + " " + phone + ": your code is " + a.otp);
    }

    private static JsonObject countries(GameServer.Call call) {
        // One group: the app lays out its first row as the group's header and every other row as a country.
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        groups.put("All countries", data.getAsJsonArray("countries"));
        return GameServer.ok("Countries", groups);
    }

    private static JsonObject validateOtp(GameServer.Call call) {
        JsonObject body = call.json();
        Account a = account(str(body, "userId"));
        if (a == null) {
            return GameServer.fail(1161, "User not found");
        }
        synchronized (a) {
            if (a.otp == null || System.currentTimeMillis() > a.otpExpiry) {
                return GameServer.fail(1103, "The code has expired");
            }
            if (!a.otp.equals(str(body, "otp"))) {
                return GameServer.fail(1007, "Incorrect code");
            }
            a.otp = null;
            if (a.pendingPhone != null) {
                String[] cp = a.pendingPhone.split(" ", 2);
                a.user.addProperty("countryCode", cp[0]);
                a.user.addProperty("phone", cp[1]);
                logins.put("PHONE:" + a.pendingPhone, id(a));
                a.links.add("PHONE");
                a.pendingPhone = null;
            }
            a.user.addProperty("existingUser", a.user.has("handle"));
        }
        return GameServer.ok("Code verified", a.user);
    }

    private static JsonObject resendOtp(GameServer.Call call) {
        JsonObject body = call.json();
        Account a = account(str(body, "userId"));
        if (a == null || !a.user.has("phone") && a.pendingPhone == null) {
            return GameServer.fail(1161, "User not found");
        }
        String[] cp = (a.pendingPhone != null ? a.pendingPhone
                : a.user.get("countryCode").getAsString() + " " + a.user.get("phone").getAsString()).split(" ", 2);
        sendOtp(a, cp[0], cp[1]);
        return GameServer.ok("Code sent again", true);
    }

    private static JsonObject callUser(GameServer.Call call) {
        Account a = account(call.params.getOrDefault("userId", ""));
        if (a == null) {
            return GameServer.fail(1161, "User not found");
        }
        boolean pending = a.otp != null && System.currentTimeMillis() <= a.otpExpiry;
        if (pending) {
            System.out.println("server: voice call to user " + id(a) + ": your code is " + a.otp);
        }
        return GameServer.ok(pending ? "Calling" : "No code to tell", pending);
    }

    // Profile.

    private static JsonObject updateProfile(GameServer.Call call) {
        Account a = account(call);
        if (a == null) {
            return notSignedIn();
        }
        JsonObject body = call.json();
        String handle = str(body, "handle"), name = str(body, "name"), image = str(body, "imageArray");
        if (handle != null) {
            handle = handle.trim();
            if (handle.length() < 3 || handle.length() > 20) {
                return GameServer.fail(1101, "Username must be 3 to 20 characters");
            }
            if (!handle.matches("[0-9a-zA-Z_ ]*")) {
                return GameServer.fail(1078, "Use only letters, digits, spaces and underscores");
            }
            for (Account other : users.values()) {
                if (other != a && other.user.has("handle") && other.user.get("handle").getAsString().equalsIgnoreCase(handle)) {
                    return GameServer.fail(1079, "Username already exists");
                }
            }
        }
        if (name != null && name.trim().isEmpty()) {
            return GameServer.fail(1163, "Enter your full name");
        }
        if (image != null && !image.isEmpty()) {
            try {
                Base64.getMimeDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                return GameServer.fail(1164, "The photo could not be read");
            }
        }
        synchronized (a) {
            if (handle != null) a.user.addProperty("handle", handle);
            if (name != null) {
                a.user.addProperty("name", name.trim());
                a.user.addProperty("fullName", name.trim());
            }
            if (image != null) setPhoto(a, image.isEmpty() ? null : "data:image/jpeg;base64," + image.replaceAll("\\s", ""));
        }
        return GameServer.ok("Profile updated", a.user);
    }

    private static void setPhoto(Account a, String url) {
        if (url == null) {
            a.user.remove("profilePhotoUrl");
            a.user.remove("originalImageUrl");
            a.user.remove("profileImages");
            return;
        }
        a.user.addProperty("profilePhotoUrl", url);
        a.user.addProperty("originalImageUrl", url);
        JsonObject images = new JsonObject();
        for (String size : new String[]{"scale-100x100", "blur-100x100", "scale-400x400", "blur-400x400"}) {
            images.addProperty(size, url);
        }
        a.user.add("profileImages", images);
    }

    private static JsonObject updateSocialNetworks(GameServer.Call call) {
        Account a = account(call);
        if (a == null) {
            return notSignedIn();
        }
        JsonObject map = call.json().getAsJsonObject("socialNetworkMap");
        JsonArray networks = new JsonArray();
        if (map != null) {
            for (Map.Entry<String, JsonElement> e : map.entrySet()) {
                String url = e.getValue().isJsonNull() ? "" : e.getValue().getAsString().trim();
                if (url.isEmpty()) continue;
                JsonObject n = new JsonObject();
                n.addProperty("id", networks.size() + 1);
                n.addProperty("networkUrl", url);
                n.addProperty("socialNetworkType", e.getKey().toUpperCase());
                networks.add(n);
            }
        }
        a.user.add("userSocialNetworks", networks);
        return GameServer.ok("Social networks saved", a.user);
    }

    private static JsonObject userById(GameServer.Call call) {
        Account a = account(call.params.get("userId"));
        if (a == null) {
            // 1180: the code with which the app's profile lookup reports a missing user (data/ApiResponse).
            return GameServer.fail(1180, "User not found");
        }
        return GameServer.ok("User", a == account(call) ? a.user : publicView(a));
    }

    private static JsonObject userByHandle(GameServer.Call call) {
        String handle = call.params.get("handle");
        for (Account a : users.values()) {
            if (a.user.has("handle") && a.user.get("handle").getAsString().equalsIgnoreCase(handle)) {
                return GameServer.ok("User", a == account(call) ? a.user : publicView(a));
            }
        }
        return GameServer.fail(1180, "No user exists with the handle " + handle);
    }

    private static JsonObject additionalInfo(GameServer.Call call) {
        Account a = account(call.params.get("userId"));
        if (a == null) {
            return GameServer.fail(1161, "User not found");
        }
        JsonArray list = new JsonArray();
        boolean missing = false;
        for (String field : INFO) {
            JsonObject item = new JsonObject();
            item.addProperty("fieldName", field);
            item.add("selectedValue", a.user.get(field));
            item.add("valueOptions", data.getAsJsonObject("additionalInfo").get(field));
            list.add(item);
            missing |= !a.user.has(field);
        }
        JsonObject answer = new JsonObject();
        answer.add("userInfoList", list);
        answer.addProperty("updateRequired", missing);
        return GameServer.ok("Additional info", answer);
    }

    private static JsonObject setAdditionalInfo(GameServer.Call call) {
        Account a = account(call.params.get("userId"));
        if (a == null || a != account(call)) {
            return notSignedIn();
        }
        JsonObject body = call.json();
        for (String field : INFO) {
            String value = str(body, field);
            if (!blank(value) && !data.getAsJsonObject("additionalInfo").getAsJsonArray(field).contains(body.get(field))) {
                return GameServer.fail(1165, "Unknown " + field + ": " + value);
            }
        }
        for (String field : INFO) {
            if (!blank(str(body, field))) a.user.add(field, body.get(field));
        }
        return GameServer.ok("Saved", true);
    }

    // Connected sign-ins.

    private static JsonObject linkedAccounts(GameServer.Call call) {
        Account a = account(call);
        if (a == null) {
            return notSignedIn();
        }
        JsonArray list = new JsonArray();
        for (String type : a.links) {
            JsonObject link = new JsonObject();
            link.addProperty("authenticationProviderType", type);
            link.addProperty("authProviderUId", id(a));
            list.add(link);
        }
        return GameServer.ok("Linked accounts", list);
    }

    private static JsonObject link(GameServer.Call call) {
        Account a = account(call);
        if (a == null) {
            return notSignedIn();
        }
        JsonObject body = call.json();
        String type = str(body, "loginType");
        if ("1".equals(type)) {
            String phone = str(body, "phone"), code = str(body, "countryCode");
            if (blank(code) || phone == null || !phone.matches("\\d{6,15}")) {
                return GameServer.fail(1102, "Enter a valid mobile number");
            }
            Long owner = logins.get("PHONE:" + code + " " + phone);
            if (owner != null && owner != id(a)) {
                return GameServer.fail(1170, "This number belongs to another account");
            }
            a.pendingPhone = code + " " + phone;
            sendOtp(a, code, phone);
            return GameServer.ok("Code sent", a.user);
        }
        if (!"FACEBOOK".equals(type) && !"GOOGLE".equals(type) && !"TWITTER".equals(type)) {
            return GameServer.fail(400, "Unknown login type " + type);
        }
        String token = str(body, "authProviderKey");
        if (blank(token)) {
            return GameServer.fail(1104, "Sign-in with " + type + " failed");
        }
        Long owner = logins.putIfAbsent(type + ":" + token, id(a));
        if (owner != null && owner != id(a)) {
            return GameServer.fail(1170, "This account is already linked to another user");
        }
        a.links.add(type);
        return GameServer.ok("Linked " + type, a.user);
    }

    private static JsonObject delink(GameServer.Call call) {
        Account a = account(call);
        if (a == null) {
            return notSignedIn();
        }
        String type = str(call.json(), "loginType");
        if (!a.links.contains(type)) {
            return GameServer.fail(1172, type + " is not connected");
        }
        if (a.links.size() == 1) {
            return GameServer.fail(1173, "The only sign-in of an account cannot be removed");
        }
        a.links.remove(type);
        logins.entrySet().removeIf(e -> e.getKey().startsWith(type + ":") && e.getValue() == id(a));
        if ("PHONE".equals(type)) {
            a.user.remove("phone");
            a.user.remove("countryCode");
        }
        return GameServer.ok("Disconnected " + type, a.user);
    }

    // Leaving.

    private static JsonObject logout(GameServer.Call call) {
        Account a = account(call);
        if (a == null) {
            return notSignedIn();
        }
        a.user.addProperty("userSecureKey", UUID.randomUUID().toString());
        return GameServer.ok("Logged out", true);
    }

    private static JsonObject delete(GameServer.Call call) {
        Account a = account(call);
        if (a == null) {
            return notSignedIn();
        }
        users.remove(id(a));
        logins.values().removeIf(v -> v == id(a));
        return GameServer.ok("Account deleted", true);
    }

    // Logs sent from the settings: a multipart upload whose file is a zip.

    private static JsonObject submitLogs(GameServer.Call call) {
        Account a = account(call);
        if (a == null) {
            return notSignedIn();
        }
        Matcher m = ZIP_PART.matcher(call.body);
        if (!m.find() || m.group(2) == null) {
            return GameServer.fail(1190, "Attach the logs as a zip file");
        }
        logUploads.computeIfAbsent(id(a), k -> new CopyOnWriteArrayList<>()).add(m.group(1));
        return GameServer.ok("Logs received", true);
    }

    private static JsonObject updateDeviceToken(GameServer.Call call) {
        Account a = account(call);
        if (a == null) {
            return notSignedIn();
        }
        a.deviceToken = call.json().get("deviceToken").getAsString();
        return GameServer.ok("Device token saved", true);
    }
}
