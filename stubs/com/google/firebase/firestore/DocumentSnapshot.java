// In-memory stand-in for com.google.firebase.firestore.DocumentSnapshot: an unchanging copy of the
// fields of one document of the in-memory FirebaseFirestore stand-in (null when it does not exist).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }
}
