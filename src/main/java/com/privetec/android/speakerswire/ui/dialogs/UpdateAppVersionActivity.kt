/*
 * Asks the user to update the app, driven by an AppVersionCheckNwModel passed in the launch intent
 * under "updateData". The upgrade button takes one of two paths, chosen by package name. On one
 * path a bottom sheet downloads the package and reports back through onComplete, which opens the
 * installer on the file. On the other path the store is opened. Back press is swallowed for
 * "HARD_UPDATE" and otherwise finishes with RESULT_OK.
 */
package com.privetec.android.speakerswire.ui.dialogs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.models.game.AppVersionCheckNwModel
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.home.DownloadVideoBottomSheetDialog
import com.privetec.android.speakerswire.util.getDownloadPath
import com.privetec.android.speakerswire.util.openPlayStore
import com.tonyodev.fetch2.Download
import java.io.File

class UpdateAppVersionActivity : BaseActivity(), DownloadVideoBottomSheetDialog.CompletionListener {

    /**
     * Stays null when the intent has no extras; a null value takes the else branch in
     * onBackPressed.
     */
    private var updateType: String? = null

    companion object {
    }

    override fun getScreenName(): String = UpdateAppVersionActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_update_app_version)
        // Without extras the upgrade button gets no listener at all.
        intent.extras?.let { bundle ->
            val parcelable: Parcelable = bundle.getParcelable("updateData")
            // The cast assumes the "updateData" extra holds an AppVersionCheckNwModel.
            val model = parcelable as AppVersionCheckNwModel
            updateType = model.updateType

            val upgradeBtn = findViewById<AppCompatButton>(R.id.upgrade_btn)
            upgradeBtn.setOnClickListener(
                UpdateClickListener(
                    model,
                    model,
                    this,
                    bundle
                )
            )
        }
    }

    override fun onBackPressed() {
        // For "HARD_UPDATE" neither super nor finish is called, so back does nothing; any other
        // value, e.g. a soft update, closes with RESULT_OK.
        when (updateType) {
            "HARD_UPDATE" -> {}
            else -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hiding runs only on gaining focus while the activity is not already immersive.
        if (hasFocus && !isImmersive())
            hideSystemUi()
    }

    override fun onComplete(download: Download) {
        val path = getDownloadPath(this, download.file)
        val file = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets the installer start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(
                FileProvider.getUriForFile(
                    this,
                    packageName + ".provider",
                    file
                ), "application/vnd.android.package-archive"
            )
            // The receiving installer needs this grant to read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }

        startActivity(intent)
    }

    /**
     * onClick reads only model and activity.
     */
    private class UpdateClickListener(
        private val model: AppVersionCheckNwModel,
        private val model1: AppVersionCheckNwModel,
        private val activity: UpdateAppVersionActivity,
        private val bundle: Bundle
    ) : View.OnClickListener {
        // Pro builds download the update in-app; other builds open the store
        override fun onClick(v: View?) {
            // Any package name other than these two goes to openPlayStore.
            if (activity.packageName == "com.example.app.pro" || activity.packageName == "com.example.app.stage.pro")
                // downloadUrl!! throws if the model carries no URL; the activity, which implements
                // CompletionListener, is passed in so onComplete can run on the finished download.
                DownloadVideoBottomSheetDialog.newInstance(model.downloadUrl!!, false, this.activity)
                    .show(
                        activity.supportFragmentManager,
                        DownloadVideoBottomSheetDialog::class.java.name
                    )
            else
                this.activity.openPlayStore()
        }
    }
}
