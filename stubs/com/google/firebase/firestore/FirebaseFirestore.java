// In-memory stand-in for com.google.firebase.firestore.FirebaseFirestore: the documents of the
// default FirebaseApp, kept in memory by path. A snapshot listener gets its document when it is
// added and again whenever that document changes, on the main looper.
//
// Host hook (what the game host pushes; the start command's "signal <firebase path> <json>" step):
//     FirebaseFirestore.hostSetDocument(String documentPath, String json)
// sets the document at documentPath (e.g. "swoo-games/trivia/games/42/data/signals") to the fields
// of the JSON object, or deletes it for "null". Whole numbers are read back as Long, as Firestore
// does.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public class FirebaseFirestore {
    private static final Map<FirebaseApp, FirebaseFirestore> INSTANCES = new WeakHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseFirestore firestore = INSTANCES.get(app);
        if (firestore == null) {
            firestore = new FirebaseFirestore();
            INSTANCES.put(app, firestore);
        }
        return firestore;
    }

    /** Host hook: see the comment at the top of this file. */
    @SuppressWarnings("unchecked")
    public static void hostSetDocument(String documentPath, String json) {
        getInstance().set(path(documentPath), (Map<String, Object>) fromJson(new JsonParser().parse(json)));
    }

    /**
     * Empty segments are dropped and the segment count is not checked, unlike Firestore, which
     * throws IllegalArgumentException for a double slash or for a document path given to
     * collection().
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, path(collectionPath));
    }

    synchronized DocumentSnapshot snapshot(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(data == null ? null : new HashMap<>(data));
    }

    synchronized ListenerRegistration addListener(String path, EventListener<DocumentSnapshot> listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        post(registration);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                registrations.remove(registration);
            }
        };
    }

    private synchronized void set(String path, Map<String, Object> data) {
        if (Objects.equals(documents.get(path), data)) {
            return;
        }
        if (data == null) {
            documents.remove(path);
        } else {
            documents.put(path, data);
        }
        for (Registration registration : registrations) {
            if (registration.path.equals(path)) {
                post(registration);
            }
        }
    }

    private void post(Registration registration) {
        DocumentSnapshot snapshot = snapshot(registration.path);
        mainHandler.post(() -> {
            synchronized (this) {
                if (!registrations.contains(registration)) {
                    return;
                }
            }
            registration.listener.onEvent(snapshot, null);
        });
    }

    static String path(String path) {
        StringBuilder builder = new StringBuilder();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                builder.append(builder.length() == 0 ? "" : "/").append(segment);
            }
        }
        return builder.toString();
    }

    private static Object fromJson(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(fromJson(item));
            }
            return list;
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
        final String path;
        final EventListener<DocumentSnapshot> listener;

        Registration(String path, EventListener<DocumentSnapshot> listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
