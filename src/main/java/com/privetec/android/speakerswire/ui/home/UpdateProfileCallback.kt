/*
 * Handles the reply to the photo update sent by ProfileFragment.updateProfilePhoto. On success it
 * copies the user with the server's photo URL, stores it in the fragment's profileUser, redraws
 * the profile and saves the model through UserManager. On error it maps the status code to a
 * toast. Both paths do nothing unless the fragment is attached to an activity.
 */
package com.privetec.android.speakerswire.ui.home

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.ui.profile.payment.UserUIModel
import com.privetec.android.speakerswire.util.showFragmentToast

class UpdateProfileCallback(private val profileUser: UserUIModel, private val model: UserModel,
                            private val fragment: ProfileFragment, private val photoUrl: String) : ApiCallback<ApiResponse<UserModel>>() {

    override fun onSuccess(response: ApiResponse<UserModel>) {
        if (fragment.isAdded && fragment.activity != null) {
            // A missing response body or photo URL becomes "", which is then shown and saved as
            // the image URL.
            val newProfileUser = profileUser.copy(imageUrl = response.data?.profilePhotoUrl ?: "")
            fragment.profileUser = newProfileUser
            fragment.showProfileUser(newProfileUser)

            model.profilePhotoUrl = newProfileUser.imageUrl
            // The saved model has only userId, imageArray and the new URL, and it is tagged with
            // the name "ProfileFragment".
            UserManager.getInstance().saveUser(model, ProfileFragment::class.java.simpleName)
            fragment.showFragmentToast(R.string.profile_updated_success)
        }
    }

    override fun onError(response: ApiResponse<*>) {
        if (fragment.isAdded && fragment.activity != null) {
            // 1078 and 1101 share the invalid_handle_detail message; any other code shows
            // failed_update_profile.
            when (response.statusCode) {
                1078 -> {
                    fragment.showFragmentToast(R.string.invalid_handle_detail)
                }
                1079 -> {
                    fragment.showFragmentToast(R.string.user_already_exists)
                }
                1101 -> {
                    fragment.showFragmentToast(R.string.invalid_handle_detail)
                }
                else -> {
                    fragment.showFragmentToast(R.string.failed_update_profile)
                }
            }
        }
    }
}
