package com.privetec.android.speakerswire.contacts

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.privetec.android.speakerswire.models.ContactsModel
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.logError
import com.privetec.android.speakerswire.util.retrofitService

/**
 * Reads the phone book, stores it as the local contacts, sends it to the server (IS_CONTACT_UPDATED once the
 * server has it) and then drops from the stored list every number the server reports as a registered user. Runs on its own
 * thread; failures are only logged.
 */
class ContactsSyncTask(private val context: Context) : Runnable {

    override fun run() {
        try {
            val byId = LinkedHashMap<Long, ContactsModel>()
            context.contentResolver.query(Phone.CONTENT_URI,
                    arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER), null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val contact = byId.getOrPut(id) { ContactsModel(phoneBookName = cursor.getString(1), phoneBookId = id) }
                    cursor.getString(2)?.let { contact.phones.add(it) }
                }
            }
            val contacts = ArrayList(byId.values)
            if (contacts.isEmpty()) return
            AppPreferences.putObject("SHARED_PREF_LOCAL_CONTACTS", contacts)
            val registered = retrofitService.saveUserContacts(contacts).execute().body()?.data ?: return
            AppPreferences.putBoolean("IS_CONTACT_UPDATED", true)
            Utility.syncLocalContacts(listOfNotNull(registered.memberList, registered.broadcasterList, registered.guestList).flatten())
        } catch (e: Exception) {
            e.logError()
        }
    }
}
