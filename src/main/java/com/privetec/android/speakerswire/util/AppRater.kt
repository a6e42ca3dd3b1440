/*
 * Shows a rate-the-app dialog built from an inflated layout with two tappable texts, and opens a
 * URL in a viewing activity. Tapping yes records an analytics event, opens the store through the
 * activity, stores IS_APP_RATED as true and dismisses. Tapping later records its own event and
 * only dismisses. The activity is held through a WeakReference while the dialog is built.
 */
package com.privetec.android.speakerswire.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics.FeedbackEvents
import java.lang.ref.WeakReference

class AppRater {
    companion object {
        /**
         * Returns at once for a null or empty url. Any exception from startActivity, such as no
         * app able to handle the Uri, is caught here and does not reach the caller.
         */
        fun openUrl(url: String?, aActivity: Activity) {
            url?.let {
                if (url.isEmpty())
                    return
                try {
                    aActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {

                }
            }
        }

        /**
         * The activity is checked with isActivityInvalid three times: before building, before create
         * and just before show. Any check that finds it gone returns without showing a dialog.
         */
        fun showRateDialog(activity: Activity) {
            val activityWeak = WeakReference(activity)
            if (isActivityInvalid(activityWeak.get()))
                return

            val builder = AlertDialog.Builder(activityWeak.get())
            // The null root means the layout is inflated without parent layout params, and the
            // dialog becomes its parent once setView runs.
            val v = activity.layoutInflater.inflate(R.layout.view_rate_play_store, null)
            val yesTv = v.findViewById(R.id.yes_tv) as TextView
            val remindMeLaterTv = v.findViewById(R.id.remind_me_later_tv) as TextView
            builder.setCancelable(true)
            builder.setView(v)

            if (isActivityInvalid(activityWeak.get()))
                return

            val alertDialog = builder.create()
            yesTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    FeedbackEvents.trackAppStoreRateYes()
                    // A tap after the dialog has closed still records the event but does nothing
                    // else.
                    if (alertDialog.isShowing) {
                        activityWeak.get()?.let {
                            if (!isActivityInvalid(it)) {
                                activity.openPlayStore()
                                // The flag is written only when the activity is still valid, so a
                                // tap after the activity is gone leaves it unset.
                                AppPreferences.putBoolean("IS_APP_RATED", true)
                            }
                        }
                        alertDialog.dismiss()
                    }
                }
            })
            remindMeLaterTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    FeedbackEvents.trackAppStoreRateLater()
                    if (alertDialog.isShowing) {
                        alertDialog.dismiss()
                    }
                }
            })


            if (isActivityInvalid(activityWeak.get()))
                return
            alertDialog.show()
        }


    }
}
