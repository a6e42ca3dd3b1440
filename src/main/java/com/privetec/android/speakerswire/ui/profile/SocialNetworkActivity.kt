/*
 * Lets the user view and edit links to five social network profiles. onCreate binds the layout and
 * takes the shared Retrofit service, then initViews fills each field from the user record held by
 * UserManager, attaches focus analytics and inflates the save menu. Choosing save runs
 * saveSocialPages, which sends all five field values keyed by upper-case network name. On success
 * the returned user is stored when its id matches the current user and the screen closes; on error
 * a toast is shown and the screen stays open with the edits.
 */
package com.privetec.android.speakerswire.ui.profile

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.SocialLinksBinding
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.network.RetrofitServices
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.util.toIntOrZero
import java.util.HashMap

class SocialNetworkActivity : BaseActivity() {
    private lateinit var binding: SocialLinksBinding

    private lateinit var mRetrofitServices: RetrofitServices
    /**
     * Returned by getScreenName and passed to trackSave, so the save event is attributed to this
     * screen.
     */
    private val screenName: String = "EditSocialNetwork"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_social_network)

        // Only used by saveSocialPages, so it must be set here, before the save menu item can be
        // clicked.
        mRetrofitServices = ApiClient.instance.retrofitServices

        initViews()


    }

    private fun initViews()
    {

        setToolbarTitle(getString(R.string.social_network))

        // Three lines together with horizontal scrolling turned off below lets a long URL wrap
        // onto up to three lines instead of scrolling sideways.
        binding.facebookEtv.maxLines=3

        binding.instagramEtv.maxLines=3

        binding.linkedInEtv.maxLines=3

        binding.twitterEtv.maxLines=3

        binding.youtubeEtv.maxLines=3


        binding.facebookEtv.setHorizontallyScrolling(false)

        binding.instagramEtv.setHorizontallyScrolling(false)

        binding.linkedInEtv.setHorizontallyScrolling(false)

        binding.twitterEtv.setHorizontallyScrolling(false)

        binding.youtubeEtv.setHorizontallyScrolling(false)

        // The lookup ignores case, so a stored type of "facebook" still fills this field.
        binding.facebookEtv.setText(findSocialPageUrl("FACEBOOK"))
        binding.instagramEtv.setText(findSocialPageUrl("INSTAGRAM"))
        binding.twitterEtv.setText(findSocialPageUrl("TWITTER"))
        binding.youtubeEtv.setText(findSocialPageUrl("YOUTUBE"))
        binding.linkedInEtv.setText(findSocialPageUrl("LINKEDIN"))


        // Fires only when the field gains focus, not on each keystroke; losing focus records
        // nothing.
        binding.facebookEtv.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if(hasFocus) {
                Analytics.swAnalytics.SocialNetworkEvents().trackEnteredFacebook()
            }
        }

        binding.instagramEtv.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if(hasFocus) {
                Analytics.swAnalytics.SocialNetworkEvents().trackEnteredInstagram()
            }
        }


        binding.linkedInEtv.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if(hasFocus) {
                Analytics.swAnalytics.SocialNetworkEvents().trackEnteredLinkedin()
            }
        }

        binding.twitterEtv.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if(hasFocus) {
                Analytics.swAnalytics.SocialNetworkEvents().trackEnteredTwitter()
            }
        }
        binding.youtubeEtv.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if(hasFocus) {
                Analytics.swAnalytics.SocialNetworkEvents().trackEnteredYoutube()
            }
        }


        // This menu supplies menu_save, which onMenuItemClick turns into the upload.
        inflateMenu(R.menu.edit_profile_menu)

    }

    // Returns the saved URL for the given network type, or an empty string when none is stored.
    private fun findSocialPageUrl(socialNetworkType: String): String {
        // An empty list skips the search and returns an empty string, leaving the field blank.
        if (UserManager.getInstance().user.userSocialNetworks?.size.toIntOrZero() > 0) {
            UserManager.getInstance().user.userSocialNetworks?.forEach {
                if (socialNetworkType.equals(it.socialNetworkType,true)) {
                    // If several entries share a type, the first one in list order is shown.
                    return it.networkUrl
                }
            }
            UserManager.getInstance().user.userSocialNetworks?.firstOrNull {
                socialNetworkType.equals(it.socialNetworkType,true)
            }.run {
                return this?.networkUrl ?: ""
            }
        }
        return ""
    }
    override fun getScreenName(): String {
        return screenName
    }
    /**
     * Only menu_save is handled here; returning false for any other item leaves it unconsumed.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when(menuItem.itemId) {
            R.id.menu_save -> {
                Analytics.swAnalytics.screenEvents.trackSave(getScreenName())
                saveSocialPages()
                return true
            }
        }
        return false
    }



    private fun saveSocialPages() {
        // All five fields are sent, including blank ones, which go as empty strings rather than
        // being left out.
        val socialPages= HashMap<String,String>()
        socialPages.put("FACEBOOK", binding.facebookEtv.text.toString())
        socialPages.put("INSTAGRAM", binding.instagramEtv.text.toString())
        socialPages.put("LINKEDIN", binding.linkedInEtv.text.toString())
        socialPages.put("YOUTUBE", binding.youtubeEtv.text.toString())
        socialPages.put("TWITTER", binding.twitterEtv.text.toString())


        if (socialPages.keys.isNotEmpty()) {
            val params = HashMap<String, HashMap<String, String>>()
            // The request body nests the per-network map under the key socialNetworkMap.
            params["socialNetworkMap"] = socialPages
            mRetrofitServices.updateUserSocialNetworks(params).enqueue(object : ApiCallback<ApiResponse<UserModel>>() {
                override fun onError(response: ApiResponse<*>) {
                    // The activity is not finished here, so the typed links stay on screen for
                    // another try.
                    Toast.makeText(this@SocialNetworkActivity, "Could not save social links. Please try again.", Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(response: ApiResponse<UserModel>) {
                    // Only replaces the stored user when the response is for the same user id;
                    // finish still runs after any successful response.
                    if (UserManager.getInstance().userId == response.data?.userId) {
                        UserManager.getInstance().saveUser(response.data, SocialNetworkActivity::class.java.simpleName)
                    }
                    finish()
                }
            })
        }
    }

}
