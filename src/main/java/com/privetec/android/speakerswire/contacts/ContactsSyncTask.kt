package com.privetec.android.speakerswire.contacts

import android.content.Context
import android.provider.ContactsContract
import com.privetec.android.speakerswire.models.ContactsModel
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.logError
import com.privetec.android.speakerswire.util.retrofitService

/**
 * Reads the phone book, one entry per contact with all its numbers, sends it to the server and
 * brings the stored contact list up to date. Runs on the thread that starts it.
 */
class ContactsSyncTask(private val context: Context) : Runnable {
    override fun run() {
        val contacts = LinkedHashMap<Long, ContactsModel>()
        try {
            context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER),
                null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val contact = contacts.getOrPut(id) { ContactsModel(phoneBookName = cursor.getString(1), phoneBookId = id) }
                    cursor.getString(2)?.let { contact.phones.add(it) }
                }
            }
            val list = ArrayList(contacts.values)
            if (list.isNotEmpty()) retrofitService.saveUserContacts(list).execute()
            Utility.syncLocalContacts(list)
        } catch (e: Exception) {
            e.logError()
        }
    }
}
