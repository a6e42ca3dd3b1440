/*
 * Lazily creates and caches a Firebase Realtime Database instance for the app named
 * "FIREBASE_TRIVIA_DB_SWOO", enabling disk persistence on first creation before anything else uses
 * it.
 */
package com.privetec.android.speakerswire.util

import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase

object TriviaDatabase {
    private var database: FirebaseDatabase? = null

    fun getDatabase(): FirebaseDatabase {
        if (database == null) {
            try {
                val app = FirebaseApp.getInstance("FIREBASE_TRIVIA_DB_SWOO")

                database = FirebaseDatabase.getInstance(app)
                database!!.setPersistenceEnabled(true)
            } catch (e: Exception) {
                // ignored
            }
        }
        return database!!
    }
}
