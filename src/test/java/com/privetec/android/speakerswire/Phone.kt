package com.privetec.android.speakerswire

import android.app.Activity
import android.app.Application
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.URLConnection
import java.nio.ByteBuffer

/**
 * The phone's own apps and data that Robolectric leaves out (Host.beforeStart installs them): mounted storage, the media store,
 * whose entries a gallery or document picker hands back for a picked file (size, type, a video's length read from
 * the file), the gallery and picker themselves, the share sheet, a contacts book, the permission dialog's answer, and
 * the job scheduler (for the start command, which lets the clock run).
 */
object Phone {
    private val files = ArrayList<File>()
    private val due = HashMap<Int, Long>()

    /** The contacts book: name and number. */
    private val book = listOf("Asha" to "+91 98450 00501", "Meera" to "098450 00503", "Dentist" to "+91 80 2222 3333")

    fun install(app: Application) {
        files.clear()
        due.clear()
        // The storage is mounted and holds the public folders, as on a phone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        // A new process: the file providers have not read their folders yet (each test's are new).
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        Robolectric.setupContentProvider(Media::class.java, "media")
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val pm = shadowOf(app.packageManager)
        val gallery = ComponentName("com.android.gallery", "com.android.gallery.Picker")
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        pm.addActivityIfNotPresent(gallery)
        pm.addActivityIfNotPresent(chooser)
        for (action in listOf(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT)) {
            pm.addIntentFilterForActivity(gallery, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("*/*") })
        }
        pm.addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** The job scheduler: a pending job runs once its delay has passed (WorkManager's job starts its work, as SystemJobService does). */
    fun runDueJobs(app: Application) {
        val scheduler = app.getSystemService(JobScheduler::class.java)
        for (job in scheduler.allPendingJobs) {
            if (System.currentTimeMillis() < due.getOrPut(job.id) { System.currentTimeMillis() + job.minLatencyMillis }) continue
            scheduler.cancel(job.id)
            due.remove(job.id)
            job.extras.getString("EXTRA_WORK_SPEC_ID")?.let { WorkManagerImpl.getInstance(app).startWork(it) }
        }
    }

    /** The system's permission dialog answered, as the activity's result of the request (intent): all allowed (and granted) or all denied. */
    fun answer(caller: Activity, intent: Intent, allow: Boolean) {
        val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        val results = IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
    }

    /** The media store's entry of a file, as a gallery hands it back. */
    fun media(file: File): Uri {
        files.add(file)
        val kind = if (type(file).startsWith("video")) "video" else "images"
        // Its content as the store reads it (a file descriptor's stream would need java.io opened to Robolectric).
        return Uri.parse("content://media/external/$kind/media/${files.size}")
            .also { shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }
    }

    private fun type(file: File): String = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"

    /** A video's length in ms, from its MP4 movie header (mvhd: version, flags, times, time scale, duration). */
    private fun duration(file: File): Long {
        val bytes = file.readBytes()
        val at = String(bytes, Charsets.ISO_8859_1).indexOf("mvhd")
        if (at < 0) return 0
        val b = ByteBuffer.wrap(bytes, at + 4, bytes.size - at - 4)
        val long = b.get().toInt() == 1
        b.position(b.position() + 3 + if (long) 16 else 8)
        val scale = b.int.toLong()
        return (if (long) b.long else b.int.toLong() and 0xffffffffL) * 1000 / scale
    }

    class Media : ContentProvider() {
        private fun file(uri: Uri): File? = files.getOrNull((uri.lastPathSegment?.toIntOrNull() ?: 0) - 1)

        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): MatrixCursor? {
            val f = file(uri) ?: return null
            val row = mapOf(MediaStore.MediaColumns._ID to uri.lastPathSegment!!.toLong(), MediaStore.MediaColumns.DATA to f.path,
                MediaStore.MediaColumns.SIZE to f.length(), MediaStore.MediaColumns.DISPLAY_NAME to f.name,
                MediaStore.MediaColumns.MIME_TYPE to type(f), MediaStore.Video.VideoColumns.DURATION to if (type(f).startsWith("video")) duration(f) else null)
            val columns = p ?: row.keys.toTypedArray()
            return MatrixCursor(columns).apply { addRow(columns.map { row[it] }) }
        }
        override fun getType(uri: Uri): String? = file(uri)?.let { type(it) }
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** The book's numbers, one row each (contact id, name, number). */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): MatrixCursor {
            val columns = p ?: arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
            return MatrixCursor(columns).apply {
                book.forEachIndexed { i, (name, number) ->
                    val row = mapOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID to i + 1L,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME to name, ContactsContract.CommonDataKinds.Phone.NUMBER to number)
                    addRow(columns.map { row[it] })
                }
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
