// In-memory stand-in for com.google.firebase.firestore.ListenerRegistration: removes a snapshot
// listener from the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
