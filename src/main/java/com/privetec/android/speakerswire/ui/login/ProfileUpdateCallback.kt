/*
 * Handles the server's reply to a profile-photo change sent from UserDetailFragment. On success it
 * copies the returned image URLs into the session user it was given and saves that user through
 * SessionManager. It then shows a success toast and rebinds the fragment's layout with a fresh
 * UserProfileViewModel so the new photo appears. On error it turns the status code into one of
 * three toasts. Both paths return early once the fragment is no longer added or has no activity,
 * because they use its views and context.
 */
package com.privetec.android.speakerswire.ui.login

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.util.showFragmentToast
import com.privetec.android.speakerswire.viewmodel.UserProfileViewModel

class ProfileUpdateCallback(
    private val model: UserModel,
    private val fragment: UserDetailFragment,
    private val image: String
) :
    ApiCallback<ApiResponse<UserModel>>() {
    override fun onSuccess(response: ApiResponse<UserModel>) {
        if (!fragment.isAdded || fragment.activity == null) return
        // A reply without data changes nothing and shows no toast.
        if (response.data != null) {
            // A null original image URL is stored as an empty string.
            model.originalImageUrl = response.data!!.originalImageUrl ?: ""
            model.profilePhotoUrl = response.data!!.profilePhotoUrl
            model.profileImages = response.data!!.profileImages
            SessionManager.getInstance()
                .saveUser(model, UserDetailFragment::class.java.simpleName)
            fragment.showFragmentToast(
                R.string.profile_updated_success
            )
            fragment.binding.setUser(UserProfileViewModel(
                fragment.requireContext(),
                model,
                fragment.getScreenName()
            ))
        }
    }

    override fun onError(response: ApiResponse<*>) {
        if (!fragment.isAdded || fragment.activity == null) return
        when (response.statusCode) {
            // 1101 and 1078 share one message, 1079 has its own, and every other code gets the
            // generic failure toast.
            1101, 1078 -> fragment.showFragmentToast(
                R.string.invalid_handle_detail
            )
            1079 -> fragment.showFragmentToast(
                R.string.user_already_exists
            )
            else -> fragment.showFragmentToast(
                R.string.failed_update_profile
            )
        }
    }
}
