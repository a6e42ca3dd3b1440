/*
 * Runs a contact sync on a background thread whenever observed content changes, as long as
 * READ_CONTACTS is granted. Changes made by this app also count, because self notifications are
 * delivered. The syncThread field is kept between calls, so this observer runs at most one sync at
 * a time. Any exception thrown while starting the sync is swallowed.
 */
package com.privetec.android.speakerswire.observer

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import com.privetec.android.speakerswire.contacts.ContactsSyncTask
import com.privetec.android.speakerswire.permissions.AppPermission
import com.privetec.android.speakerswire.permissions.PermissionChecker

class LocalContactObserver(handler: Handler, private val aContext: Context) : ContentObserver(handler) {
    /**
     * The last sync thread created; null until the first change arrives.
     */
    private var syncThread: Thread? = null

    override fun deliverSelfNotifications(): Boolean {
        return true
    }

    /**
     * Only this overload starts a sync; the uri is not used.
     */
    override fun onChange(selfChange: Boolean, uri: Uri) {
        println("LocalContactObserver:contactChanged$selfChange")
        startSyncThread()
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        println("LocalContactObserver:contactChanged1")
    }

    // Starts the contact sync unless one is running; a thread that has already run is replaced by a new one
    private fun startSyncThread(): Unit {
        if (PermissionChecker.hasPermission(aContext, AppPermission.READ_CONTACTS)) {
            try {
                if (syncThread == null || syncThread!!.state == Thread.State.TERMINATED) {
                    syncThread = Thread(ContactsSyncTask(aContext))
                }
                // A thread can be started only while NEW, so a change that arrives during a
                // running sync is dropped rather than queued.
                if (syncThread!!.state == Thread.State.NEW) {
                    syncThread!!.start()
                }
            } catch (ignored: Exception) {
            }

        }
    }
}
