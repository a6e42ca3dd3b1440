/*
 * Shows four sign-in provider rows (phone, Facebook, Twitter and Google) and lets the user link or
 * unlink each one to the signed-in account. On creation it builds the fixed rows, then asks the
 * server which providers are already linked and marks those rows verified before it attaches the
 * click listener. Tapping a row opens a connect or disconnect bottom sheet. Its callbacks either
 * start a provider's login flow, whose token callbacks build a SignInRequest for linkAccount, or
 * call unlinkAccount directly. Both network paths store a per-provider linked flag in
 * AppPreferences and update the row through updateAccountState.
 */
package com.privetec.android.speakerswire.ui.profile

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.facebook.AccessToken
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.databinding.SocialLinkBinding
import com.privetec.android.speakerswire.models.SignInRequest
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiClient
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.login.RegistrationActivity
import com.privetec.android.speakerswire.ui.social.AccountAlreadyExistsDialog
import com.privetec.android.speakerswire.ui.social.SocialConnectDialog
import com.privetec.android.speakerswire.ui.social.SocialLinkAdapter
import com.privetec.android.speakerswire.ui.social.helper.FacebookLoginHelper
import com.privetec.android.speakerswire.ui.social.helper.GooglePlusUtil
import com.privetec.android.speakerswire.ui.social.helper.TwitterAuthManager
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.Logger
import com.privetec.android.speakerswire.util.retrofitService
import com.privetec.android.speakerswire.util.sendPushTokens
import com.privetec.android.speakerswire.util.showToast

class SocialConnectedAccountActivity : BaseActivity(),
        AdapterView.OnItemClickListener, SocialConnectDialog.ConnectionListener {
    private val titleName = "ConnectedAccounts"

    private lateinit var binding: SocialLinkBinding

    /**
     * Holds one row per provider at the position given by the index fields below; the adapter and
     * every state change read and write this same list.
     */
    private val accounts: ArrayList<SocialLinkModel> = ArrayList()
    /**
     * These four positions must be distinct values in 0..3, because buildAccountList,
     * applyLinkedAccounts, onItemClick and updateAccountState all use them as list indexes; for
     * example facebookIndex = 1 makes the second row Facebook.
     */
    private var phoneIndex = 0
    private var facebookIndex = 1
    private var twitterIndex = 2
    private var googleIndex = 3
    private val adapter: SocialLinkAdapter by lazy { SocialLinkAdapter(this) }

    override fun getScreenName(): String {
        return titleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
                R.layout.social_connected_account_activity)
        initViews()
    }

    private fun initViews() {
        setToolbarTitle(getString(R.string.connected_accounts))
        val recycler = binding.socialLinkAccountRv
        recycler.adapter = adapter
        // buildAccountList must run before loadAccounts, because applyLinkedAccounts and later
        // updates index into accounts by fixed position, and an empty list would throw
        // IndexOutOfBoundsException.
        buildAccountList()
        loadAccounts()
    }

    private fun loadAccounts() {
        // On error only a toast is shown, so the adapter never receives the rows or the click
        // listener.
        retrofitService.socialLinkedAccount()
                .enqueue(object : ApiCallback<ApiResponse<ArrayList<SocialLinkModel>>>() {
                    override fun onSuccess(response: ApiResponse<ArrayList<SocialLinkModel>>) {
                        // When data is null nothing further runs, and the list stays unset in the
                        // adapter.
                        response.data?.applyLinkedAccounts()
                    }

                    override fun onError(response: ApiResponse<*>) {
                        this@SocialConnectedAccountActivity.showToast(response.message)
                    }
                })
    }

    /**
     * Entries with a null provider type are dropped, unknown type strings match no branch, and
     * duplicates just set true again; flags are only ever set here, never cleared. Example: a
     * reply of PHONE and GOOGLE marks rows 0 and 3 verified and leaves rows 1 and 2 unverified.
     */
    private fun ArrayList<SocialLinkModel>.applyLinkedAccounts() {
        if (isNotEmpty()) {
            val links: ArrayList<SocialLinkModel> = ArrayList()
            forEach {
                if (it.authenticationProviderType != null)
                    links.add(it)
            }
            links.forEach {
                when (it.authenticationProviderType) {
                    "PHONE" -> accounts[phoneIndex].isVerified = true
                    "FACEBOOK" -> accounts[facebookIndex].isVerified = true
                    "TWITTER" -> accounts[twitterIndex].isVerified = true
                    "GOOGLE" -> accounts[googleIndex].isVerified = true
                }
            }
        }
        // Runs even for an empty reply, so all four rows still appear, unverified.
        adapter.setLinks(accounts)
        // The listener is attached only here, so rows cannot be tapped until a load succeeds with
        // non-null data.
        adapter.onItemClickListener = this@SocialConnectedAccountActivity
    }

    private fun buildAccountList() {
        // Clearing first keeps a repeated call from appending another four rows.
        accounts.clear()
        // Each pass creates one row, so accounts always holds four entries. An index outside 0..3
        // would leave a row with a null authenticationProviderType.
        for (i in 0..3) {
            val accountMeta = SocialLinkModel()
            when (i) {
                phoneIndex -> {
                    accountMeta.authenticationProviderType = "PHONE"
                }
                facebookIndex -> {
                    accountMeta.authenticationProviderType = "FACEBOOK"
                }
                twitterIndex -> {
                    accountMeta.authenticationProviderType = "TWITTER"
                }
                googleIndex -> {
                    accountMeta.authenticationProviderType = "GOOGLE"
                }
            }
            accounts.add(accountMeta)
        }
    }

    /**
     * Counts verified rows. Phone alone verified gives true; no rows verified gives false, so the
     * disconnect guard in onItemClick does not block anything when nothing is linked.
     */
    private fun isOnlyOneConnected(): Boolean {
        var count = 0
        accounts.forEach {
            if (it.isVerified)
                count++
        }

        return count == 1
    }


    /**
     * Sends a sign-in analytics event for the tapped position, then opens the connect or
     * disconnect sheet unless that would remove the last linked account.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            if (position == phoneIndex)
                Analytics.swAnalytics
                        .PhoneLoginEvents()
                        .trackPhoneSignIn("Signup")
            else if (position == facebookIndex)
                Analytics.swAnalytics
                        .PhoneLoginEvents()
                        .trackFacebookSignIn("Signup")
            else if (position == twitterIndex)
                Analytics.swAnalytics
                        .PhoneLoginEvents()
                        .trackTwitterSignIn("Signup")
            else if (position == googleIndex)
                Analytics.swAnalytics
                        .PhoneLoginEvents()
                        .trackGoogleSignIn("Signup")

            // The only connected account cannot be disconnected
            if (!(isOnlyOneConnected() && accounts[position].isVerified)) {
                // The action follows the row's current state: a verified Google row while phone is
                // also verified gives DISCONNECT, an unverified row gives CONNECT; a null provider
                // type is passed as an empty string.
                val dialog = SocialConnectDialog(this,
                        accounts[position].authenticationProviderType ?: "",
                        if (accounts[position].isVerified) "DISCONNECT" else "CONNECT",
                        this)

                // Opens the sheet fully expanded with zero peek height, and with collapse skipped,
                // so dragging it down hides it instead of leaving a collapsed strip.
                dialog.setOnShowListener {
                    val d = it as BottomSheetDialog
                    val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehavior.setPeekHeight(0)
                    bottomSheetBehavior.setSkipCollapsed(true)
                }


                dialog.show()
            }

        } catch (e: Exception) {
            // Any exception, such as a position outside accounts, is logged and the tap is
            // ignored.
            Logger.logError(e)
        }
    }

    /**
     * Shows a progress dialog until the server answers. On success it sets the flag keyed type +
     * "_LINKED_FLAG" (for example FACEBOOK_LINKED_FLAG), marks the row verified and resends push
     * tokens. On error it signs the provider out, clears the flag and shows the already-exists
     * sheet.
     */
    private fun linkAccount(signInRequest: SignInRequest, type: String) {
        val dialog = ProgressDialog(this)
        dialog.setTitle(R.string.connecting)
        dialog.show()
        ApiClient.instance
                .retrofitServices
                .linkSocialAccount(signInRequest)
                .enqueue(object : ApiCallback<ApiResponse<UserModel>>() {
                    override fun onSuccess(response: ApiResponse<UserModel>) {
                        AppPreferences.putBoolean(type + "_LINKED_FLAG", true)
                        dialog.dismiss()
                        updateAccountState(true, type)
                        sendPushTokens()
                    }

                    override fun onError(response: ApiResponse<*>) {
                        // These comparisons ignore case, while updateAccountState and resetAccount
                        // match the exact uppercase strings.
                        if (type.equals("FACEBOOK", true))
                            FacebookLoginHelper.logOut()
                        else if (type.equals("GOOGLE", true))
                            GooglePlusUtil.instance.signOut()
                        else if (type.equals("TWITTER",true))
                            TwitterAuthManager.instance.logout()
                        AppPreferences.putBoolean(type + "_LINKED_FLAG", false)
                        dialog.dismiss()
                        val accountAlreadyExistsDialog = AccountAlreadyExistsDialog(this@SocialConnectedAccountActivity)
                        accountAlreadyExistsDialog.setOnShowListener {
                            val d = it as BottomSheetDialog
                            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                            bottomSheetBehavior.setPeekHeight(0)
                            bottomSheetBehavior.setSkipCollapsed(true)
                        }
                        accountAlreadyExistsDialog.show()
                        resetAccount(type)
                    }
                })
    }


    /**
     * Mirrors linkAccount. Success clears the flag and unverifies the row; failure sets the flag
     * back to true, leaves the row as it was and shows the server message.
     */
    private fun unlinkAccount(signInRequest: SignInRequest, type: String) {
        val dialog = ProgressDialog(this)
        dialog.setTitle(R.string.disconnecting)
        dialog.show()
        ApiClient.instance
                .retrofitServices
                .deLinkSocialAccount(signInRequest)
                .enqueue(object : ApiCallback<ApiResponse<UserModel>>() {
                    override fun onSuccess(response: ApiResponse<UserModel>) {
                        AppPreferences.putBoolean(type + "_LINKED_FLAG", false)
                        dialog.dismiss()
                        updateAccountState(false, type)
                    }

                    override fun onError(response: ApiResponse<*>) {
                        AppPreferences.putBoolean(type + "_LINKED_FLAG", true)
                        dialog.dismiss()
                        this@SocialConnectedAccountActivity.showToast(response.message)
                    }
                })
    }


    /**
     * Needs exact uppercase type names; any other string changes no row but still redraws. Phone
     * also stores IS_PHONE_VERIFIED, and a disconnect additionally ends the provider session
     * through resetAccount.
     */
    private fun updateAccountState(connected: Boolean, type: String) {
        when (type) {
            "PHONE" -> {
                accounts[phoneIndex].isVerified = connected
                AppPreferences.putBoolean("IS_PHONE_VERIFIED", connected)
            }
            "FACEBOOK" -> accounts[facebookIndex].isVerified = connected
            "TWITTER" -> accounts[twitterIndex].isVerified = connected
            "GOOGLE" -> accounts[googleIndex].isVerified = connected
        }
        // Hands the same list back to the adapter so it redraws with the new verified states.
        adapter.setLinks(accounts)
        if (!connected)
            resetAccount(type)
    }

    /**
     * Phone opens RegistrationActivity for result with request code 110; the other providers start
     * their own login flows from this activity.
     */
    override fun onConnect(type: String) {
        when (type) {
            "GOOGLE" -> GooglePlusUtil.instance.signIn(this)
            "FACEBOOK" -> FacebookLoginHelper.login(this)
            "PHONE" -> {
                val intent = Intent(this, RegistrationActivity::class.java)
                intent.putExtra("INTENT_FLOW_POS", 0)
                intent.putExtra("IS_FROM_GUEST", false)
                intent.putExtra("PHONE_LINK_TYPE", true)
                startActivityForResult(intent, 110)
            }
            "TWITTER" ->
                    Handler().postDelayed({
                        // The Handler is bound to the calling thread's looper, so the Twitter
                        // login starts there 200 ms after the tap.
                        TwitterAuthManager.instance.login(this)
                    }, 200)

        }
    }

    /**
     * Ends the local provider session for the given type; the server link is not touched here.
     */
    private fun resetAccount(type: String) {
        when (type) {
            "PHONE" -> AppPreferences.putString("","")
            "FACEBOOK" -> {
                FacebookLoginHelper.logOut()
            }
            "TWITTER" -> {
                TwitterAuthManager.instance.logout()
            }
            "GOOGLE" -> GooglePlusUtil.instance.signOut()
        }
    }

    /**
     * Unlinking sends only the login type, with no provider key.
     */
    override fun onDisconnect(type: String) {
        val signInRequest = SignInRequest()
        signInRequest.loginType = type
        unlinkAccount(signInRequest, type)
    }

    /**
     * Twitter linking sends both the token and its secret.
     */
    override fun onTokenReceived(authToken: String?, authTokenSecret: String?) {
        val signInRequest = SignInRequest()
        signInRequest.loginType = "TWITTER"
        signInRequest.authProviderKey = authToken
        signInRequest.authProviderSecretKey = authTokenSecret
        linkAccount(signInRequest, "TWITTER")
    }

    /**
     * Takes the token from the Facebook SDK's current access token.
     */
    override fun onLoginSuccess() {
        val signInRequest = SignInRequest()
        signInRequest.loginType = "FACEBOOK"
        val accessToken = AccessToken.getCurrentAccessToken()
        signInRequest.authProviderKey = accessToken.token
        linkAccount(signInRequest, "FACEBOOK")
    }

    /**
     * authType is not used; the request is always sent as GOOGLE.
     */
    override fun onAccountReceived(authToken: String?, authType: String) {
        val signInRequest = SignInRequest()
        signInRequest.loginType = "GOOGLE"
        signInRequest.authProviderKey = authToken
        linkAccount(signInRequest, "GOOGLE")
    }

    /**
     * Cancelling leaves every row and flag as it was.
     */
    override fun onCancel(type: String) {
    }

    /**
     * Marks phone verified locally and in preferences without any server call here.
     */
    override fun onTokenRequested() {
        updateAccountState(true, "PHONE")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only redraws the list; requestCode, resultCode and data are not checked.
        adapter.notifyDataSetChanged()
    }
}
