// In-memory stand-in for com.google.firebase.firestore.FirebaseFirestoreException: the in-memory
// FirebaseFirestore stand-in has no errors to report, so none is ever made.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    private FirebaseFirestoreException() {
    }
}
