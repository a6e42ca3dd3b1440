/*
 * Fills the two fields from the stored user. Saving trims them, records analytics, and sends a new
 * UserModel that holds only the id, name and handle. On success the server's returned user is
 * stored when present, otherwise the edited local copy. On failure the screen stays open with a
 * message chosen by status code.
 */
package com.privetec.android.speakerswire.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.util.retrofitService
import com.privetec.android.speakerswire.util.showToastRes

/**
 * Edits the signed-in user's full name and handle. Saving sends them with the user id to the
 * server; on success the stored user is updated and RESULT_OK goes back to the profile screen,
 * which reloads the profile. The social-network links are edited on a screen of their own.
 */
class EditProfileActivity : BaseActivity() {

    override fun getScreenName() = "EditProfile"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        val nameField = findViewById<EditText>(R.id.full_name_etv)
        val handleField = findViewById<EditText>(R.id.username_etv)
        val user = UserManager.getInstance().user
        nameField.setText(user?.name)
        handleField.setText(user?.handle)
        findViewById<View>(R.id.social_network_tv).setOnClickListener {
            startActivity(Intent(this, SocialNetworkActivity::class.java))
        }
        findViewById<View>(R.id.next_tv).setOnClickListener {
            // Both values are trimmed, so "  sam " is saved as "sam" and is compared in its
            // trimmed form.
            save(nameField.text.toString().trim(), handleField.text.toString().trim())
        }
    }

    private fun save(name: String, handle: String) {
        val current = UserManager.getInstance().user
        val events = Analytics.swAnalytics.EditProfileEvents()
        // Compared after trimming; with no stored user, every value, even an empty one, counts as
        // edited, since null differs from any string.
        if (name != current?.name) events.trackEditedFullName()
        if (handle != current?.handle) events.trackEditedHandle()
        // Recorded on every save, even when neither field changed.
        events.trackSave()
        // Only id, name and handle are set; every other field keeps the model's defaults.
        val model = UserModel()
        model.userId = UserManager.getInstance().userId
        model.name = name
        model.handle = handle
        retrofitService.updateUser(model).enqueue(object : ApiCallback<ApiResponse<UserModel>>() {
            override fun onSuccess(data: ApiResponse<UserModel>) {
                // The stored user is changed in place, so the fallback below still holds the new
                // name and handle when the response carries no user.
                current?.name = name
                current?.handle = handle
                // The server's user is preferred; if both it and the current user are null, null
                // is what gets passed.
                UserManager.getInstance().saveUser(data.data ?: current, EditProfileActivity::class.java.simpleName)
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }

            override fun onError(response: ApiResponse<*>) {
                // 1078 and 1101 both mean the handle is invalid; 1079 means the user already
                // exists; any other code gets the generic failure.
                showToastRes(when (response.statusCode) {
                    1078, 1101 -> R.string.invalid_handle_detail
                    1079 -> R.string.user_already_exists
                    else -> R.string.failed_update_profile
                })
            }
        })
    }
}
