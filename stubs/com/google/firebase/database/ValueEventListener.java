// In-memory stand-in for com.google.firebase.database.ValueEventListener: told of the data at a
// path of the in-memory database.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
