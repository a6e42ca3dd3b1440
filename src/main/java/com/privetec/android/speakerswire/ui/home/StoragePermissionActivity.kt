/*
 * Queues download requests and shows a download bottom sheet for each once write-storage
 * permission is in place. enqueue() adds an item and asks for permission. On API 23 and above the
 * grant callback shows the next item, while older versions show it at once.
 */
package com.privetec.android.speakerswire.ui.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.util.showToast
import java.util.LinkedList

open class StoragePermissionActivity : BaseActivity() {
    /**
     * First-in, first-out queue; each permission grant or pre-M request removes and shows one
     * item.
     */
    private val pendingRequests: LinkedList<DownloadURL> = LinkedList<DownloadURL>()

    override fun getScreenName(): String = StoragePermissionActivity::class.java.simpleName

    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 200)
        } else {
            showNextDownload()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant for request code 200 shows a download; a denial, an empty result or any
        // other code shows a toast and leaves the item queued.
        if (requestCode == 200 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showNextDownload()
        } else {
            showToast(getString(R.string.permission_needed))
        }
    }

    fun enqueue(data: DownloadURL) {
        pendingRequests.add(data)
        requestStoragePermission()
    }

    private fun showNextDownload() {
        pendingRequests.poll()?.also {
            DownloadVideoBottomSheetDialog.newInstance(it.url, it.isShareable)
                    .show(supportFragmentManager, DownloadVideoBottomSheetDialog::class.java.name)
        }
    }
}
