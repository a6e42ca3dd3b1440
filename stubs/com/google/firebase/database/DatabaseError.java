// In-memory stand-in for com.google.firebase.database.DatabaseError: the in-memory database
// cancels no listener, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
