// In-memory stand-in for com.google.firebase.database.FirebaseDatabase: one tree of values per
// FirebaseApp (so per database URL), kept in memory. A value event listener gets the data at its
// path when it is added and again whenever that data changes, on the main looper.
//
// Host hook (what the game host pushes; the start command's "signal <firebase path> <json>" step):
//     FirebaseDatabase.hostSetValue(String path, String json)
// writes the JSON value (an object, string, number, boolean or null) at path in the database of
// every FirebaseApp of the running Application. Whole numbers are read back as Long, as Firebase
// does; null or an empty object removes the value. FirebaseDatabase.hostGetValue(String path) reads
// back what the host set (the game-server stand-in sees the live game through it).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class FirebaseDatabase {
    private static final Map<FirebaseApp, FirebaseDatabase> INSTANCES = new WeakHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        FirebaseDatabase database = INSTANCES.get(app);
        if (database == null) {
            database = new FirebaseDatabase();
            INSTANCES.put(app, database);
        }
        return database;
    }

    /** Host hook: see the comment at the top of this file. */
    public static void hostSetValue(String path, String json) {
        Object value = fromJson(new JsonParser().parse(json));
        for (FirebaseApp app : FirebaseApp.getApps(null)) {
            getInstance(app).setValue(segments(path), value);
        }
    }

    /** Host hook: the value at path in the first FirebaseApp's database that holds one (maps for objects), or null. */
    public static Object hostGetValue(String path) {
        for (FirebaseApp app : FirebaseApp.getApps(null)) {
            FirebaseDatabase database = getInstance(app);
            synchronized (database) {
                Object value = database.valueAt(segments(path));
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    /** The data lives in memory only; there is nothing to persist. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, segments(path));
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        post(registration, valueAt(path));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.path.equals(path)) {
                registrations.remove(i);
            }
        }
    }

    private synchronized void setValue(List<String> path, Object value) {
        List<Object> before = new ArrayList<>();
        for (Registration registration : registrations) {
            before.add(valueAt(registration.path));
        }
        root = put(root, path, 0, value);
        for (int i = 0; i < registrations.size(); i++) {
            Registration registration = registrations.get(i);
            Object after = valueAt(registration.path);
            if (!Objects.equals(before.get(i), after)) {
                post(registration, after);
            }
        }
    }

    private void post(Registration registration, Object value) {
        String key = registration.path.isEmpty() ? null : registration.path.get(registration.path.size() - 1);
        DataSnapshot snapshot = new DataSnapshot(key, value);
        mainHandler.post(() -> {
            synchronized (this) {
                if (!registrations.contains(registration)) {
                    return;
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    /** A copy of the value at path, so that a snapshot never changes. */
    private Object valueAt(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    /** Returns node with value set at path below it; empty objects are removed, as in Firebase. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(path.get(index)), path, index + 1, value);
        if (child == null) {
            map.remove(path.get(index));
        } else {
            map.put(path.get(index), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    /** Objects become maps (arrays too, keyed by index, as Firebase stores them). */
    private static Object fromJson(JsonElement element) {
        if (element.isJsonObject() || element.isJsonArray()) {
            Map<String, Object> map = new TreeMap<>();
            if (element.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    map.put(entry.getKey(), fromJson(entry.getValue()));
                }
            } else {
                for (int i = 0; i < element.getAsJsonArray().size(); i++) {
                    map.put(String.valueOf(i), fromJson(element.getAsJsonArray().get(i)));
                }
            }
            map.values().removeIf(Objects::isNull);
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            return number == Math.rint(number) && !Double.isInfinite(number) ? (Object) primitive.getAsLong() : (Object) number;
        }
        return primitive.getAsString();
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
