/*
 * Builds a plain-text share from an optional message and sends it either to a system chooser or,
 * for some codes, straight to one app by package name. share picks the path from shareTo: some
 * codes prefix the message, others pass it through, and an unhandled code or a message that ends
 * up null shares nothing. The package-targeted helpers show a not-installed toast if startActivity
 * throws.
 */
package com.privetec.android.speakerswire.util

import android.content.Context
import android.content.Intent
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.models.UserSummaryModel

object ShareHelper {

    fun share(context: Context?, shareTo: Int, mUserSummaryModel: UserSummaryModel?,
              postMsg: String?) {
        // A null context ends the call before any intent is built.
        context ?: return
        var msg: String? = postMsg
        when (shareTo) {
            // "Follow <name> now!" prefix
            2 ->
                msg = if (Utility.isMeaningfulString(postMsg))
                    // The prefix comes from buildShareText and is empty when the model or its name
                    // is null; a message failing isMeaningfulString becomes null, so nothing is
                    // shared.
                    mUserSummaryModel.buildShareText(2) + postMsg!!
                else
                    null
            // "Watch <name> now" prefix
            3 ->
                msg = if (Utility.isMeaningfulString(postMsg))
                    mUserSummaryModel.buildShareText(3) + postMsg!!
                else
                    null
            // message is shared unchanged
            4, 5 -> {
            }
            // Codes 101, 102 and 104 skip the chooser and hand the raw postMsg, even null, to one
            // package, then return early.
            101 -> {
                shareToWhatsapp(msg, context)
                return
            }
            102 -> {
                shareToFacebook(msg, context)
                return
            }

            104 -> {
                shareToTwitter(msg, context)
                return
            }

            105 ->
                msg = if (Utility.isMeaningfulString(postMsg))
                    "Swooperstar: " + postMsg!!
                else
                    null
            else ->
                msg = null
        }
        // Reached for codes 2, 3, 4, 5 and 105, plus any unhandled code; a null message here means
        // no share.
        if (msg == null) return
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg)
        // NEW_TASK lets startActivity work when context is not an Activity, such as the
        // application context.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val share = Intent.createChooser(shareIntent, context.getString(R.string.share_title))
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(share)
    }

    private fun UserSummaryModel?.buildShareText(type: Int): String {
        when (type) {
            // The name is trimmed of leading and trailing characters up to space, e.g. name " Ann
            // " with type 2 gives "Follow Ann now!" plus a newline.
            2 -> this?.name?.let {
                return "Follow ${it.trim { it <= ' ' }} now!\n"
            }
            3 -> this?.name?.let {
                return "Watch ${it.trim { it <= ' ' }} now\n"
            }
        }
        return ""
    }

    private fun shareToWhatsapp(message: String?, context: Context) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.setPackage("com.whatsapp")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // If no activity handles the package-targeted intent, startActivity throws and the helper
        // shows its not-installed string instead.
        try {
            context.startActivity(sharingIntent)
        } catch (ex: Exception) {
            context.showToastRes(R.string.whatsapp_not_installed)
        }
    }

    private fun shareToFacebook(message: String?, context: Context) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.setPackage("com.facebook.katana")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            context.startActivity(sharingIntent)
        } catch (ex: Exception) {
            context.showToastRes(R.string.fb_not_installed)
        }
    }

    private fun shareToTwitter(message: String?, context: Context) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.setPackage("com.twitter.android")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            context.startActivity(sharingIntent)
        } catch (ex: Exception) {
            context.showToastRes(R.string.twitter_not_installed)
        }
    }

}
