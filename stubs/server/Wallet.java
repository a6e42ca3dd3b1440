// Part of the game-server stand-in (see GameServer), for the game's own wallet and payment services: each
// user's balances (COINS, GEMS and CASH, from wallet.json's startBalances on first use), the marketplace
// packages, package purchases (paid from the balance; a gateway order stays unpaid, since the Paytm
// stand-in never pays), the payment number checked by a code the stand-in "sends" (printed; fixed for wallet.json's test numbers),
// the cash-out gateways, cash-out of the whole CASH balance, and both transaction histories.
// Test-facing: setBalance(userId, unitType, value), balance(userId, unitType), setPaymentNumber(userId, countryCode, number).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Wallet {

    private static JsonObject data;
    private static final Map<Long, Map<String, Double>> balances = new ConcurrentHashMap<>();
    private static final Map<Long, Map<String, Double>> spent = new ConcurrentHashMap<>();
    private static final Map<Long, List<JsonObject>> rippleTxns = new ConcurrentHashMap<>();
    private static final Map<Long, List<JsonObject>> cashTxns = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private static final Map<Long, String> pendingNumbers = new ConcurrentHashMap<>();
    private static final Map<Long, String[]> paymentNumbers = new ConcurrentHashMap<>();
    private static final Map<Long, String> pendingCodes = new ConcurrentHashMap<>();
    private static final Random random = new Random();

    private Wallet() {
    }

    static void install() {
        data = GameServer.data("wallet");
        balances.clear();
        spent.clear();
        rippleTxns.clear();
        cashTxns.clear();
        orders.clear();
        pendingNumbers.clear();
        pendingCodes.clear();
        paymentNumbers.clear();
        GameServer.route("GET", "/ripple/v1/balance/user", c -> signedIn(c, u -> GameServer.ok("Balances", account(u))));
        GameServer.route("GET", "/ripple/v1/packages/getAllPackages", c -> signedIn(c, u -> GameServer.ok("Packages", packages())));
        GameServer.route("POST", "/ripple/v1/userpackages/transaction/{packageId}", c -> signedIn(c, u -> purchase(c, u)));
        GameServer.route("POST", "/ripple/v1/userpackages/transaction/status/{transactionId}", c -> signedIn(c, u -> status(c, u)));
        GameServer.route("GET", "/ripple/v1/usertxn/txns", c -> signedIn(c, u -> GameServer.ok("Transactions", rippleHistory(c, u))));
        GameServer.route("GET", "/payment-service/v1/payment-dashboard/{userId}/{currencyCode}", c -> self(c, u -> dashboard(u, c.params.get("currencyCode"))));
        GameServer.route("GET", "/payment-service/v1/payment-dashboard/{userId}/", c -> self(c, u -> dashboard(u, "")));
        GameServer.route("GET", "/payment-service/v1/transaction/getUserTransactions", c -> signedIn(c, u -> cashHistory(c, u)));
        GameServer.route("POST", "/users/{userId}/paymentnumber", c -> self(c, u -> sendOtp(c, u)));
        GameServer.route("POST", "/users/{userId}/validatePaymentNumberOtp", c -> self(c, u -> validateOtp(c, u)));
        GameServer.route("POST", "/game/v1/user/cashout", c -> signedIn(c, u -> cashOut(c, u)));
    }

    interface UserHandler {
        JsonObject answer(long userId);
    }

    /** Answers for the calling user (X-UserId), or refuses a call without one. */
    static JsonObject signedIn(GameServer.Call call, UserHandler handler) {
        JsonObject user = Accounts.user(call);
        return user == null ? GameServer.fail(401, "Please sign in") : handler.answer(user.get("id").getAsLong());
    }

    /** As signedIn, for paths that name the user: only the user's own. */
    private static JsonObject self(GameServer.Call call, UserHandler handler) {
        return signedIn(call, u -> String.valueOf(u).equals(call.params.get("userId")) ? handler.answer(u) : GameServer.fail(403, "Not your account"));
    }

    private static Map<String, Double> of(long userId) {
        return balances.computeIfAbsent(userId, id -> {
            Map<String, Double> start = new ConcurrentHashMap<>();
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("startBalances").entrySet()) start.put(e.getKey(), e.getValue().getAsDouble());
            return start;
        });
    }

    public static double balance(long userId, String unitType) {
        return of(userId).getOrDefault(unitType, 0.0);
    }

    public static void setBalance(long userId, String unitType, double value) {
        of(userId).put(unitType, value);
    }

    public static void setPaymentNumber(long userId, String countryCode, String number) {
        paymentNumbers.put(userId, new String[]{countryCode, number});
    }

    /** Takes amount of unitType from the user's balance if it holds that much; false (and nothing taken) if not. */
    static synchronized boolean debit(long userId, String unitType, double amount) {
        if (balance(userId, unitType) < amount) return false;
        setBalance(userId, unitType, balance(userId, unitType) - amount);
        spent.computeIfAbsent(userId, id -> new ConcurrentHashMap<>()).merge(unitType, amount, Double::sum);
        return true;
    }

    /** What has been taken from the user's balance of unitType: cash-outs, purchases, entry fees. */
    static double spent(long userId, String unitType) {
        return spent.getOrDefault(userId, new ConcurrentHashMap<>()).getOrDefault(unitType, 0.0);
    }

    static synchronized void credit(long userId, String unitType, double amount) {
        setBalance(userId, unitType, balance(userId, unitType) + amount);
    }

    /** {"balances": [{"unitType", "unitValue"}]}, as the balance and registration answers carry it. */
    static JsonObject account(long userId) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : new java.util.TreeMap<>(of(userId)).entrySet()) {
            JsonObject unit = new JsonObject();
            unit.addProperty("unitType", e.getKey());
            unit.addProperty("unitValue", e.getValue());
            list.add(unit);
        }
        JsonObject account = new JsonObject();
        account.add("balances", list);
        return account;
    }

    /** Records a move of a balance in the user's marketplace ledger (ripple/v1/usertxn/txns). */
    static void ledger(long userId, double amount, String currency, String status, String pgId, String item) {
        JsonObject t = new JsonObject();
        t.addProperty("amount", amount);
        t.addProperty("currency", currency);
        t.addProperty("createdAt", System.currentTimeMillis());
        t.addProperty("status", status);
        t.addProperty("pgId", pgId);
        t.addProperty("item", item);
        rippleTxns.computeIfAbsent(userId, id -> new ArrayList<>()).add(0, t);
    }

    private static JsonArray packages() {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement p : data.getAsJsonArray("packages")) {
            JsonObject pkg = p.getAsJsonObject().deepCopy();
            pkg.addProperty("validityStart", now - 86_400_000L);
            pkg.addProperty("validityEnd", now + 30 * 86_400_000L);
            list.add(pkg);
        }
        return list;
    }

    private static JsonObject purchase(GameServer.Call call, long userId) {
        JsonObject pkg = null;
        for (JsonElement p : data.getAsJsonArray("packages")) {
            if (p.getAsJsonObject().get("packageId").getAsString().equals(call.params.get("packageId"))) pkg = p.getAsJsonObject();
        }
        if (pkg == null) return GameServer.fail(404, "No such package");
        JsonObject cost = pkg.getAsJsonObject("costUnit");
        String unit = cost.get("unitType").getAsString();
        double amount = cost.get("unitValue").getAsDouble();
        JsonElement wallet = call.json().get("useSwooWallet");
        String id = UUID.randomUUID().toString();
        JsonObject answer = new JsonObject();
        answer.addProperty("transactionId", id);
        if ("CASH".equals(unit) && (wallet == null || wallet.isJsonNull() || !wallet.getAsBoolean())) {
            // Paid through the gateway: an order that stays pending until the gateway reports it paid.
            JsonObject order = new JsonObject();
            order.add("CALLBACK_URL", data.get("paytmCallbackUrl"));
            order.addProperty("CHANNEL_ID", "WAP");
            order.addProperty("CUST_ID", String.valueOf(userId));
            order.addProperty("INDUSTRY_TYPE_ID", "Retail");
            order.addProperty("MID", "stand-in-merchant");
            order.addProperty("ORDER_ID", id);
            order.addProperty("TXN_AMOUNT", String.valueOf(amount));
            order.addProperty("WEBSITE", "WEBSTAGING");
            // Paytm builds CHECKSUMHASH from the order's parameters and the merchant's secret key,
            // and a real merchant ID goes in MID; in this stub the MID is a fixed placeholder, and
            // the checksum is only the hex of Java's String.hashCode of the transaction id, user
            // id and amount joined together, so it depends on no key.
            order.addProperty("CHECKSUMHASH", Integer.toHexString((id + userId + amount).hashCode()));
            JsonObject pending = new JsonObject();
            pending.addProperty("userId", userId);
            pending.add("package", pkg);
            orders.put(id, pending);
            answer.addProperty("statusMessage", "PENDING");
            answer.addProperty("pgId", "PayTM");
            answer.add("pgPayload", order);
            return GameServer.ok("Order created", answer);
        }
        if (!debit(userId, unit, amount)) return GameServer.fail(400, "Not enough " + unit + " to buy " + pkg.get("packageName").getAsString());
        for (JsonElement item : pkg.getAsJsonArray("items")) {
            credit(userId, item.getAsJsonObject().get("unitType").getAsString(), item.getAsJsonObject().get("unitValue").getAsDouble());
        }
        ledger(userId, amount, unit, "SUCCESS", "SWOO_WALLET", pkg.get("packageName").getAsString());
        answer.addProperty("statusMessage", "SUCCESS");
        answer.addProperty("pgId", "SWOO_WALLET");
        answer.add("account", account(userId));
        return GameServer.ok("Package bought", answer);
    }

    /** A gateway order's status: the gateway stand-in never reports one paid, so it fails and nothing is credited. */
    private static JsonObject status(GameServer.Call call, long userId) {
        JsonObject order = orders.get(call.params.get("transactionId"));
        if (order == null || order.get("userId").getAsLong() != userId) return GameServer.fail(404, "No such transaction");
        if (!order.has("failed")) {
            order.addProperty("failed", true);
            JsonObject pkg = order.getAsJsonObject("package");
            ledger(userId, pkg.getAsJsonObject("costUnit").get("unitValue").getAsDouble(), "CASH", "FAILURE", "PayTM", pkg.get("packageName").getAsString());
        }
        return GameServer.fail(402, "The payment was not received");
    }

    private static JsonArray rippleHistory(GameServer.Call call, long userId) {
        long before = Long.parseLong(call.params.getOrDefault("timestamp", String.valueOf(Long.MAX_VALUE)));
        JsonArray page = new JsonArray();
        for (JsonObject t : rippleTxns.getOrDefault(userId, new ArrayList<>())) {
            if (t.get("createdAt").getAsLong() < before && page.size() < 10) page.add(t);
        }
        return page;
    }

    private static JsonObject gateways(String currencyCode) {
        JsonObject all = data.getAsJsonObject("gateways");
        return all.getAsJsonObject(currencyCode.isEmpty() ? data.get("cashCurrency").getAsString() : currencyCode);
    }

    private static JsonObject dashboard(long userId, String currencyCode) {
        JsonObject gateways = gateways(currencyCode);
        JsonObject answer = new JsonObject();
        JsonObject balance = new JsonObject();
        balance.addProperty("amount", balance(userId, "CASH"));
        balance.addProperty("currencyCode", data.get("cashCurrency").getAsString());
        answer.add("userBalance", balance);
        String[] number = paymentNumbers.get(userId);
        if (number != null) {
            answer.addProperty("countryCode", number[0]);
            answer.addProperty("paymentNumber", number[1]);
        }
        if (gateways != null) {
            answer.add("paymentGateways", gateways.get("paymentGateways"));
            answer.add("infoMessage", gateways.get("infoMessage"));
            if (number == null) answer.add("countryCode", gateways.get("countryCode"));
        }
        return GameServer.ok("Payment options", answer);
    }

    private static JsonObject sendOtp(GameServer.Call call, long userId) {
        JsonObject body = call.json();
        String number = body.get("paymentNumber").getAsString();
        if (!number.matches("\\d{10}")) return GameServer.fail(400, "Enter a 10-digit number");
        String key = body.get("countryCode").getAsString() + " " + number;
        JsonElement fixed = data.getAsJsonObject("testNumbers").get(key);
        pendingNumbers.put(userId, key);
        pendingCodes.put(userId, fixed != null ? fixed.getAsString() : String.format("%04d", random.nextInt(10000)));
        System.out.println("server: SMS to " + key + ": your payment-number code is " + pendingCodes.get(userId));
        return GameServer.ok("Code sent", true);
    }

    private static JsonObject validateOtp(GameServer.Call call, long userId) {
        JsonObject body = call.json();
        String number = body.get("countryCode").getAsString() + " " + body.get("paymentNumber").getAsString();
        if (!number.equals(pendingNumbers.get(userId))) return GameServer.fail(400, "Ask for a code for this number first");
        if (!pendingCodes.get(userId).equals(body.get("otp").getAsString())) return GameServer.fail(400, "Wrong code");
        pendingNumbers.remove(userId);
        paymentNumbers.put(userId, number.split(" ", 2));
        return GameServer.ok("Payment number verified", true);
    }

    /** Pays out the whole CASH balance through the chosen gateway to the verified payment number, if it reaches the gateway's minimum. */
    private static JsonObject cashOut(GameServer.Call call, long userId) {
        JsonObject body = call.json();
        JsonObject gateways = gateways(body.has("currencyCode") ? body.get("currencyCode").getAsString() : "");
        JsonObject gateway = null;
        if (gateways != null) {
            for (JsonElement g : gateways.getAsJsonArray("paymentGateways")) {
                if (body.has("paymentGatewayId") && g.getAsJsonObject().get("paymentGatewayId").getAsLong() == body.get("paymentGatewayId").getAsLong()) gateway = g.getAsJsonObject();
            }
        }
        if (gateway == null) return GameServer.fail(400, "No such payment option");
        String[] number = paymentNumbers.get(userId);
        if (number == null || !body.has("paymentGatewayUserId") || !number[1].equals(body.get("paymentGatewayUserId").getAsString())) {
            return GameServer.fail(400, "Verify your payment number first.");
        }
        double amount = balance(userId, "CASH");
        double minimum = gateway.get("minTransactionAmount").getAsDouble();
        if (amount < minimum || !debit(userId, "CASH", amount)) {
            return GameServer.fail(400, "Your balance is below the minimum of " + minimum + ".");
        }
        JsonObject t = new JsonObject();
        t.addProperty("userId", String.valueOf(userId));
        t.addProperty("transactionAmount", amount);
        t.addProperty("currencyCode", data.get("cashCurrency").getAsString());
        t.addProperty("status", "SUCCESS");
        t.addProperty("paymentGatewayUserId", number[1]);
        t.addProperty("transactionType", "DEBIT");
        t.addProperty("paymentGatewayName", gateway.get("paymentGatewayName").getAsString());
        t.addProperty("time", System.currentTimeMillis());
        t.addProperty("transactionSourceName", "Cash out");
        cashTxns.computeIfAbsent(userId, id -> new ArrayList<>()).add(0, t);
        // The app reads a message as the failure's reason, so success carries none.
        return GameServer.ok("", t);
    }

    /** A page (page, size) of the user's cash transactions, newest first. */
    private static JsonObject cashHistory(GameServer.Call call, long userId) {
        List<JsonObject> all = cashTxns.getOrDefault(userId, new ArrayList<>());
        int page = Integer.parseInt(call.params.getOrDefault("page", "0"));
        int size = Math.max(1, Integer.parseInt(call.params.getOrDefault("size", "20")));
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) content.add(all.get(i));
        JsonObject answer = new JsonObject();
        answer.add("content", content);
        answer.addProperty("numberOfElements", content.size());
        answer.addProperty("size", size);
        answer.addProperty("number", page);
        answer.addProperty("totalElements", all.size());
        answer.addProperty("totalPages", (all.size() + size - 1) / size);
        answer.addProperty("first", page == 0);
        answer.addProperty("last", (page + 1) * size >= all.size());
        return GameServer.ok("Transactions", answer);
    }
}
