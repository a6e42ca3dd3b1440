// In-memory stand-in for com.google.firebase.firestore.EventListener: told of a document of the
// in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
