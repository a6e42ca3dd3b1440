/*
 * Keeps a LocalContactObserver attached to the contacts provider for the life of a started,
 * unbound service. onCreate builds the observer and registers it for the contacts URI and its
 * descendants only if READ_CONTACTS is granted, and onDestroy unregisters it. START_STICKY asks
 * the system to recreate the service after it is killed.
 */
package com.privetec.android.speakerswire.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.provider.ContactsContract
import com.privetec.android.speakerswire.observer.LocalContactObserver
import com.privetec.android.speakerswire.permissions.AppPermission
import com.privetec.android.speakerswire.permissions.PermissionChecker

class LocalContactFetchService: Service() {

    private var contactObserver: LocalContactObserver?= null

    override fun onCreate() {
        super.onCreate()
        contactObserver = LocalContactObserver(Handler(), this)
        if (PermissionChecker.hasPermission(this, AppPermission.READ_CONTACTS)) {
            contentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver!!)
        }
    }

    override fun onBind(intent: Intent?) = null


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = Service.START_STICKY


    override fun onDestroy() {
        super.onDestroy()
        contactObserver?.apply {
            contentResolver.unregisterContentObserver(this)
        }
    }


}
