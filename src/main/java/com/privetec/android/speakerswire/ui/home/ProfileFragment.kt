/*
 * Shows one user's profile, chosen by a numeric id or a handle taken from the fragment arguments,
 * and lets the profile photo and payment number be changed. initViews builds ProfileViewModel from
 * userId and handle, then observes profileState and balance: handleUserStatus sends each state to
 * showProfileUser or handleProfileError, and bindBalance fills the coin and gem counts. A new
 * photo passes from requestUploadPermissions to CameraGalleryDialog, then imagePicker, then
 * onImageReady, which downsamples, rotates and base64-encodes it before updateProfilePhoto sends
 * it with an UpdateProfileCallback. profileUser is shared state, set when a profile loads, when
 * the menu sheet closes and when an upload succeeds, and no upload is sent until it is set.
 */
package com.privetec.android.speakerswire.ui.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.databinding.RewardBinding
import com.privetec.android.speakerswire.databinding.ProfileBaseBinding
import com.privetec.android.speakerswire.games.livegames.landing.GameLandingNavigator
import com.privetec.android.speakerswire.games.p2p.model2.VirtualBalanceUiModel
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.camera.CameraGalleryDialog
import com.privetec.android.speakerswire.ui.camera.CameraHelper
import com.privetec.android.speakerswire.ui.camera.CaptureCallback
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import com.privetec.android.speakerswire.ui.profile.AboutMeActivity
import com.privetec.android.speakerswire.ui.profile.EditProfileActivity
import com.privetec.android.speakerswire.ui.profile.PaytmCashOutFlowActivity
import com.privetec.android.speakerswire.ui.profile.SettingsActivity
import com.privetec.android.speakerswire.ui.profile.payment.UserState
import com.privetec.android.speakerswire.ui.profile.payment.UserUIModel
import com.privetec.android.speakerswire.util.BitmapUtil
import com.privetec.android.speakerswire.util.observe
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.formatNumber
import com.privetec.android.speakerswire.util.retrofitService
import com.privetec.android.speakerswire.util.safeCall
import com.privetec.android.speakerswire.util.setOnClick
import com.privetec.android.speakerswire.util.showFragmentToast
import com.privetec.android.speakerswire.util.showToast
import com.privetec.android.speakerswire.util.showToastRes
import com.privetec.android.speakerswire.viewmodel.ProfileInfo
import com.makeramen.roundedimageview.RoundedImageView

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements CaptureCallback and CameraHelper.ImageResultListener so the camera dialog and the
 * helper can report back here.
 */
class ProfileFragment : BaseFragment(), Toolbar.OnMenuItemClickListener, CaptureCallback, CameraHelper.ImageResultListener,ResultCallback {

    private lateinit var profileVM: ProfileViewModel
    private lateinit var binding: ProfileBaseBinding
    /**
     * Internal so UpdateProfileCallback can replace it with the user that carries the new photo
     * URL.
     */
    internal var profileUser: UserUIModel? = null
    private lateinit var moreBinding: RewardBinding
    private var moreSheet: BottomSheetDialog? = null
    private var imagePicker: CameraHelper? = null
    /**
     * Stays null until the first profile loads, and until then handleMenuItem does not consume the
     * "more" item.
     */
    private var profileMenu: ProfileInfo? = null
    /**
     * Set only from the result of request 11, and when present it is shown instead of the user's
     * stored payment number.
     */
    private var paymentNumber: String? = null
    /**
     * Prefixed to the payment number in showProfileUser; request 11 replaces it with whatever
     * extra comes back, which may be null.
     */
    private var countryCode: String? = "+91"
    /**
     * -1 stands for no id argument, matching the default read in onCreateView.
     */
    private var userId = -1.toLong()
    private var handle = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate<ProfileBaseBinding>(inflater, R.layout.fragment_profile, container, false)
        arguments?.let {
            userId = it.getLong("INTENT_KEY_USER_ID", -1)
            handle = it.getString("INTENT_KEY_HANDLE", "")
        }
        return binding.root
    }


    override fun onResult(result: Any?, event: String) {
        when (event) {
            "EVENT_UPLOAD" -> {
                requestUploadPermissions()
            }
        }
    }

    override fun initViews() {
        // The factory gets userId and handle as read in onCreateView, before the own-profile check
        // below can overwrite userId.
        profileVM = ViewModelProviders.of(this, ProfileViewModelFactory(userId, handle))
                .get(ProfileViewModel::class.java)
        profileVM.refresh()

        profileVM.profileState.observe(this@ProfileFragment,
                ::handleUserStatus)

        // view!! needs the view from onCreateView to exist, so initViews must run after it.
        view!!.findViewById<ImageView>(R.id.upload_profile).setOnClickListener {
            requestUploadPermissions()
        }

        // Inflated once without a parent, and must exist before setupMoreSheet attaches its root
        // to the sheet.
        moreBinding = DataBindingUtil.inflate<RewardBinding>(LayoutInflater.from(context), R.layout.dialog_profile_menu, null, false)
        setupMoreSheet()


        // A profile opened by a matching handle is given the signed-in user's id here, so later id
        // comparisons see it as this user.
        if (isOwnProfile()) {
            userId = UserManager.getInstance().userId
        }

        profileVM.balance.observe(this, Observer<VirtualBalanceUiModel> {
            bindBalance(it)
        })

        safeCall {
            profileVM.loadUserBalance()
        }
    }

    /**
     * Runs on each balance emission, rewriting both counts and re-binding both listeners, which
     * open the same transaction screen.
     */
    private fun bindBalance(model: VirtualBalanceUiModel) {
        binding.text5.text = formatNumber(model.coins)
        binding.text6.text = formatNumber(model.gems)
        binding.text5.setOnClickListener {
            GameLandingNavigator.openP2PTransaction(requireActivity())
        }
        binding.text6.setOnClickListener {
            GameLandingNavigator.openP2PTransaction(requireActivity())
        }
    }

    /**
     * Matches by id first, then by handle; an empty handle never matches, so a fragment opened
     * with "" and another id counts as someone else's profile.
     */
    private fun isOwnProfile(): Boolean {
        return if (UserManager.getInstance().isCurrentUser(userId)) {
            true
        } else {
            !TextUtils.isEmpty(handle) && TextUtils.equals(handle, UserManager.getInstance().userHandle)
        }
    }

    private fun setupMoreSheet() {
        moreSheet = BottomSheetDialog(requireContext())
        moreSheet?.setOnDismissListener {
            // Take over the user held by the menu sheet
            if (moreBinding.viewModel != null) {
                profileUser = moreBinding.viewModel?.user!!
            }
        }
        moreSheet?.setContentView(moreBinding.root)
        // titleText serves as the cancel action: it records the event and closes the sheet.
        moreBinding.titleText.setOnClick {
            Analytics.swAnalytics.screenEvents.trackCancelOptions(getScreenName())
            moreSheet?.dismiss()
        }
        // Editing starts with request 101, which onActivityResult answers by refreshing the
        // profile; offline, only a no_internet toast is shown.
        moreBinding.subtitleText.setOnClick {
            Analytics.swAnalytics.profileEvents.trackEditProfile()
            if (Utility.isNetworkConnected(requireContext())) {
                startActivityForResult(Intent(context, EditProfileActivity::class.java),
                        101)
            } else {
                context?.let { it.showToastRes(R.string.no_internet) }
            }
        }
    }

    /**
     * Records the event, then passes both permissions to b.a.d; the callback below decides between
     * opening the photo dialog and showing a Snackbar.
     */
    private fun requestUploadPermissions() {
        Analytics.swAnalytics.profileEvents.trackUploadPic()
        b.a.d.a().a(11000).a(b.a.c.WRITE_EXTERNAL_STORAGE, b.a.c.CAMERA).a(true).a(object : b.a.b {

            override fun a(grantedPermissions: java.util.ArrayList<b.a.c>?,
                                           shouldRationalePermissions: java.util.ArrayList<b.a.c>?, blockedPermissions: java.util.ArrayList<b.a.c>?,
                                           selfDeniedPermissions: java.util.ArrayList<b.a.c>?) {

                // The dialog opens only when the granted list holds both WRITE_EXTERNAL_STORAGE
                // and CAMERA; with only one, control falls to the blocked-list check.
                if (grantedPermissions!!.isNotEmpty() && grantedPermissions.contains(b.a.c.WRITE_EXTERNAL_STORAGE)
                        && grantedPermissions.contains(b.a.c.CAMERA)) {
                    CameraGalleryDialog(requireContext(), this@ProfileFragment
                    ,screen = getScreenName()).show()
                } else
                    if (!blockedPermissions!!.isEmpty() || blockedPermissions.contains(b.a.c.WRITE_EXTERNAL_STORAGE)
                            || blockedPermissions.contains(b.a.c.CAMERA)) {
                        Snackbar.make(binding.root,
                                R.string.permission_required_toast, Snackbar.LENGTH_INDEFINITE)
                                .setAction(android.R.string.ok) {
                                    // The OK action passes b.a.e.a the package of R, which is
                                    // com.privetec.android.speakerswire.
                                    b.a.e.a(context, R::class.java.`package`.name)
                                }.show()
                    }
            }
        }).a(this)
    }

    /**
     * Gives the analytics screen name. A fragment built by handle has no id argument, so getLong
     * returns 0 and the result is "ProfileOthers" unless the signed-in id is 0.
     */
    override fun getScreenName(): String {
        return if ((arguments?.getLong("INTENT_KEY_USER_ID")) ==
                UserManager.getInstance().userId) "Profile" else "ProfileOthers"
    }

    override fun onImageReady(uri: Uri?, rotation: Int) {
        try {
            // Decoding and encoding run on Dispatchers.IO; if the bitmap or its base64 string is
            // null, nothing is uploaded and no message is shown.
            getLifecycleHelper().launch(Dispatchers.IO) {
                val bitmap = BitmapUtil.getDownsampledBitmap(uri, 720, 720)
                bitmap?.let {
                    val rotatedBitmap = BitmapUtil.rotateBitmap(bitmap, rotation)
                    BitmapUtil.encodeToBase64(rotatedBitmap)?.let {
                        updateProfilePhoto(it)
                    }
                }
            }
        } catch (e: IOException) {
            // An IOException here starts the permission and picker flow again.
            requestUploadPermissions()
        }
    }

    /**
     * Sends a UserModel holding only userId and imageArray; onRemoveSelected passes "" as the
     * image. While profileUser is null, nothing is sent.
     */
    private fun updateProfilePhoto(image: String) {
        if (profileUser != null) {
            profileUser?.let {
                val userModel = UserModel()
                userModel.userId = it.userId
                userModel.imageArray = image
                retrofitService.updateUser(userModel).enqueue(UpdateProfileCallback(it, userModel, this, image))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the platform's permission result to b.a.d.a together with this fragment.
        b.a.d.a(this, requestCode, permissions, grantResults)
    }

    override fun onCameraSelected() {
        // imagePicker is created in onResume, so until then this call and the gallery call do
        // nothing.
        imagePicker?.startCamera(this)
    }

    override fun onGallerySelected() {
        imagePicker?.startGalleryPicker(this)
    }

    override fun onRemoveSelected() {
        updateProfilePhoto("")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data returns here, before the observer is re-registered.
        if (data == null) {
            return
        }

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> profileVM.refresh()
                11 -> {
                    countryCode = data.getStringExtra("GET_COUNTRY_CODE")
                    paymentNumber = data.getStringExtra("GET_PAYMENT_NUMBER")
                }
                else -> {
                    showFragmentToast(R.string.uploading_photo)
                    imagePicker?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }

        // ::handleUserStatus makes a new observer on each call, so the old one is removed first to
        // avoid handling each state twice. The new observer receives the current state, so
        // showProfileUser runs again and shows a paymentNumber stored by request 11.
        profileVM.profileState.removeObservers(this@ProfileFragment)
        profileVM.profileState.observe(this@ProfileFragment, ::handleUserStatus)
    }

    private fun handleUserStatus(state: UserState?) {
        when (state) {
            is UserState.Loaded -> showProfileUser(state.data)
            is UserState.Failed -> handleProfileError(state.statusCode)
            // A null state is ignored and leaves the screen as it is.
            null -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        val application = SpeakerswireApplication.instance
        // Rebuilt on every resume, so onCameraSelected and onGallerySelected use the helper from
        // the latest resume.
        imagePicker = CameraHelper.getInstance(this, application.applicationContext)
    }

    internal fun showProfileUser(user: UserUIModel) {
        // The toolbar title is set only when the host is not HomeActivity.
        val isActivity = context is HomeActivity
        if (!isActivity) {
            setToolbarTitle(String.format("@%s", user.handle))
        }

        profileUser = user
        binding.handleText.text = user.name
        binding.nameText.text = "@${user.handle}"

        // A null imageUrl leaves whatever picture the view already shows.
        val userPicView = this.view!!.findViewById<RoundedImageView>(R.id.user_pic)
        user.imageUrl?.let { imageUrl ->
            context?.let {
                Glide.with(it).load(imageUrl).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(userPicView)
            }
        }

        // Rebuilt on each load, so the more sheet always shows the latest user.
        profileMenu = ProfileInfo(requireContext(), user, getScreenName())

        // The payment row has two layouts. With no number on the user and none stored locally,
        // text2 and text4 appear and text4 opens the cash-out flow as request 11. In every other
        // case text1 and text3 show the number; for example, countryCode "+91" and paymentNumber
        // "12345" give "+91 12345".
        if (user.paymentNumber.isNullOrEmpty()) {

            if (paymentNumber.isNullOrEmpty()) {
                binding.text1.visibility = View.GONE
                binding.text3.visibility = View.GONE

                binding.text2.visibility = View.VISIBLE
                binding.text4?.visibility = View.VISIBLE
                binding.text4?.setOnClickListener {
                    val intent = Intent(requireActivity(), PaytmCashOutFlowActivity::class.java)
                    startActivityForResult(intent, 11)
                }

                binding.divider3.visibility = View.VISIBLE

                return


            }
        }

        binding.text1.visibility = View.VISIBLE
        binding.text3.visibility = View.VISIBLE

        binding.text2?.visibility = View.GONE
        binding.text4?.visibility = View.GONE
        if (paymentNumber != null)
            binding.text3?.text = countryCode + " " + paymentNumber
        else
            binding.text3?.text = countryCode + " " + user.paymentNumber
        binding.divider3.visibility = View.VISIBLE
    }

    /**
     * Status 1161 shows user_not_found and 1000 shows server_error, and both leave the screen: the
     * host goes back if it is AboutMeActivity, otherwise the activity finishes.
     */
    private fun handleProfileError(statusCode: Int) {
        when (statusCode) {
            1161, 1000 -> {
                val messageRes = if (statusCode == 1161) {
                    R.string.user_not_found
                } else {
                    R.string.server_error
                }
                context?.let {
                    it.showToast(getString(messageRes))
                }
                //Go Back
                (context as? AboutMeActivity)?.let {
                    it.onBackPressed()
                } ?: activity?.finish()
            }
            // 1160 and 1180 title the screen with the requested handle, show a toast and leave the
            // same way.
            1160, 1180 -> {
                setToolbarTitle(String.format("@%s", handle))
                showFragmentToast(R.string.no_user_exists_with_the_handle)
                (context as? AboutMeActivity)?.let {
                    it.onBackPressed()
                } ?: activity?.finish()
            }
            else -> {
                // Other codes show a toast only while the fragment is attached, and the screen
                // stays open.
                if (isAdded && activity != null) {
                    showFragmentToast(R.string.failed_fetch_profile_data)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is chosen by isOwnProfile, so it depends on the id or handle passed in.
        if (isOwnProfile()) {
            inflater.inflate(R.menu.menu_user_me, menu)
        } else {
            inflater.inflate(R.menu.menu_user, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both menu paths go through handleMenuItem and fall back to the superclass only for items
        // it does not consume.
        return handleMenuItem(item) || super.onOptionsItemSelected(item)
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return handleMenuItem(menuItem) || super.onMenuItemClick(menuItem)
    }

    private fun handleMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.more -> {
                if (profileMenu != null) {
                    // Both tracked events use the label "ProfileOthers", whoever's profile is
                    // shown.
                    Analytics.swAnalytics.screenEvents.trackMoreOptions("ProfileOthers")
                    moreBinding.setViewModel(profileMenu)
                    moreSheet?.show()
                    return true
                }
            }
            R.id.settings -> {
                Analytics.swAnalytics.screenEvents.trackSettings("ProfileOthers")
                context?.let { it.startActivity(Intent(it, SettingsActivity::class.java)) }
                return true
            }
        }
        return false
    }

    /**
     * Opens the sheet with the current profileMenu, for callers outside the menu.
     */
    fun showMoreSheet() {
        moreBinding.setViewModel(profileMenu)
        moreSheet?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Each factory sets only one key, so the other keeps its default: -1 for the id or "" for
         * the handle.
         */
        fun newInstanceById(userId: Long): Fragment {
            val fragment = ProfileFragment()
            val arguments = Bundle()
            arguments.putLong("INTENT_KEY_USER_ID", userId)
            fragment.arguments = arguments
            return fragment
        }

        fun newInstanceByHandle(handle: String): Fragment {
            val fragment = ProfileFragment()
            val arguments = Bundle()
            arguments.putString("INTENT_KEY_HANDLE", handle)
            fragment.arguments = arguments
            return fragment
        }
    }
}
