/*
 * Profile screen where the signed-in user sets a handle and full name and changes the profile
 * photo. initViews loads the session user, fills in the fields and wires text watchers, focus
 * listeners and a back-key handler. Every validator reports through showError into one shared
 * error label. Next writes the trimmed values into the session user and sends it; on success the
 * reply is saved, the host activity is told through ResultCallback and extra user info may be
 * requested. The photo path runs from a permission request through CameraGalleryDialog and
 * CameraHelper to onImageReady, updateProfilePhoto and ProfileUpdateCallback.
 */
package com.privetec.android.speakerswire.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import b.a.c
import b.a.d
import b.a.e
import com.google.android.material.snackbar.Snackbar
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.config.SessionManager
import com.privetec.android.speakerswire.databinding.EditProfileBinding
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.network.ApiCallback
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.ui.base.BaseFragment
import com.privetec.android.speakerswire.ui.camera.CameraGalleryDialog
import com.privetec.android.speakerswire.ui.camera.CameraHelper
import com.privetec.android.speakerswire.ui.camera.CaptureCallback
import com.privetec.android.speakerswire.ui.listeners.ResultCallback
import com.privetec.android.speakerswire.ui.userinfocapture.activity.UserInfoCaptureActivity
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserInfoListUIModel
import com.privetec.android.speakerswire.ui.userinfocapture.viewmodel.UserInfoCaptureViewModel
import com.privetec.android.speakerswire.util.BitmapUtil
import com.privetec.android.speakerswire.util.RetryView
import com.privetec.android.speakerswire.util.isBlank
import com.privetec.android.speakerswire.util.Utility
import com.privetec.android.speakerswire.util.retrofitService
import com.privetec.android.speakerswire.util.showToast
import com.privetec.android.speakerswire.util.showToastRes
import com.privetec.android.speakerswire.viewmodel.UserProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.ArrayList

class UserDetailFragment: BaseFragment(), CaptureCallback, CameraHelper.ImageResultListener{

    /**
     * Internal rather than private because ProfileUpdateCallback rebinds the user view model
     * through it; it is assigned in onCreateView and must not be read before that.
     */
    internal lateinit var binding: EditProfileBinding
    /**
     * Session user read in initViews. When it is null the fields are not filled in, Next sends
     * nothing and photo updates are skipped. The handle/name save and ProfileUpdateCallback both
     * edit this same object in place.
     */
    private var user: UserModel? = null
    private lateinit var loader: RetryView
    /**
     * Set by the first back-key event; nothing in this class resets it, so any later back-key
     * event ends the process.
     */
    private var exitPending: Boolean = false
    /**
     * Host activity, cast in onAttach; it is told here when the profile has been saved.
     */
    private lateinit var listener: ResultCallback
    /**
     * Built on first use, which needs the fragment attached because of requireContext; the helper
     * gets the application context rather than the activity.
     */
    private val cameraUtility: CameraHelper by lazy {
        CameraHelper.getInstance(this, requireContext().applicationContext)
    }

    public override fun getScreenName(): String {
        return "UserDetails"
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_detail_fragment, container, false)
        return binding.root
    }

    override fun initViews() {
        // binding must already be inflated by onCreateView, because RetryView wraps its root and
        // setupViews writes to its views.
        user = SessionManager.getInstance().user
        loader = RetryView(binding.getRoot())
        setupViews()
    }

    private fun setupViews() {
        if (user != null) {
            if (Utility.isMeaningfulString(user!!.handle)) {
                binding.usernameEdit.setText(user!!.handle)
            }
            if (Utility.isMeaningfulString(user!!.name)) {
                binding.fullNameEdit.setText(user!!.name)
            }
            // Binds the layout to a view model of the session user; ProfileUpdateCallback replaces
            // it after a photo change.
            binding.setUser(UserProfileViewModel(requireContext(), user!!, getScreenName()))
        }
        // The fragment itself is the click listener; onClick tells the views apart by their id.
        binding.nextText.setOnClickListener(this)
        binding.avatarView.setOnClickListener(this)
        binding.usernameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each watcher checks only its own field, so the Next button's enabled state
                // follows whichever field changed last; validateAll checks both again on click.
                binding.nextText.setEnabled(validateUsername())
            }

        })

        binding.fullNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.nextText.setEnabled(validateFullName())
            }

        })
        // The root has to hold focus for its OnKeyListener to receive key events, back included.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        // A second back press exits the app
        binding.root.setOnKeyListener(object : View.OnKeyListener { override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (exitPending) {
                        System.exit(1)
                    } else if (!exitPending) {
                        if (activity != null) {
                            activity!!.showToast("Press back again to exit the app")
                        }
                        exitPending = true
                    }
                    // Back events are consumed here so the activity does not handle them; other
                    // keys return false and pass through.
                    return true
                }
                return false
            }
        })

        // These focus listeners only send analytics events when each field gains focus.
        binding.usernameEdit.onFocusChangeListener = UsernameFocusListener()
        binding.fullNameEdit.onFocusChangeListener = FullNameFocusListener()
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.next_tv-> {
               Analytics.swAnalytics.UserDetailsEvents().trackCreateNewProfile()
               // The loader is shown before validation, so each exit has to hide it: the
               // failed-validation branch below and both network callbacks.
               loader.show()
                Utility.hideKeyboard(activity)
                if (validateAll()) {
                    // trim { it <= ' ' } drops leading and trailing characters at or below space;
                    // for example "  bob_1 " becomes "bob_1".
                    val handle = binding.usernameEdit.text.toString().trim { it <= ' ' }
                    user?.let {
                        it.handle = handle
                        it.name = binding.fullNameEdit.text.toString().trim { it <= ' ' }
                        // The session user is changed before the request, so the new handle and
                        // name stay on it even if the call fails.
                        aRetrofitServices.updateUser(it)
                            .enqueue(object : ApiCallback<ApiResponse<UserModel>>() {
                                override fun onSuccess(response: ApiResponse<UserModel>) {
                                    // Returns before hiding the loader when the fragment is no
                                    // longer added, so the listener and view model are not touched
                                    // on a removed fragment.
                                    if (!isAdded) {
                                        return
                                    }
                                    loader.hide()
                                    // The user saved to the session is the server's reply, not the
                                    // locally edited object.
                                    SessionManager.getInstance()
                                        .saveUser(response.data, UserDetailFragment::class.java.simpleName)
                                    // Tells the host activity to move on; observeUserInfo may then
                                    // open UserInfoCaptureActivity on top.
                                    listener.onResult(null, "FRAGMENT_HOME_NAV")
                                    observeUserInfo()
                                }

                                override fun onError(response: ApiResponse<*>) {
                                    loader.hide()
                                    if (!isAdded) {
                                        return
                                    }
                                    Analytics.swAnalytics.screenEvents.trackErrorWithMap(getScreenName(), mapOf(Pair("Error",response.status?:"")))
                                    // Codes not listed here leave the error label as it was; they
                                    // only reach the analytics event above.
                                    when (response.statusCode) {
                                        1101, 1163 -> showError(response.message)
                                        1078 -> showError(
                                            getString(R.string.user_error_allowed_characters)
                                        )
                                       1079 -> showError("UserName already exists")
                                    }
                                }
                            })
                    }
                } else
                {
                    loader.hide()
                }
            }

            // Starts the permission flow; the picker dialog opens only after the permissions come
            // back granted.
            R.id.upload -> {
                Analytics.swAnalytics.profileEvents.trackUploadPic()

                requestCameraPermission()
            }
        }
    }

    /**
     * Checks run in this order: detached or not added, then blank, then trimmed length above the
     * maximum, then below the minimum, then the character pattern. Only a full pass clears the
     * label, through showError("").
     */
    private fun validateUsername(): Boolean {
        if (isDetached) {
            return false
        }
        if (!isAdded) {
            return false
        }
        if (binding.usernameEdit.text.toString().isBlank()) {
            showError(getString(R.string.user_error_mandatory))
            return false
        }
        // The limits come from integer resources, are inclusive at both ends and are compared with
        // the trimmed length.
        if ( binding.usernameEdit.text.toString().trim { it <= ' ' }.length <= resources.getInteger(
                R.integer.username_max_limit
                )
        ) {
            if ( binding.usernameEdit.text.toString().trim { it <= ' ' }.length >= resources.getInteger(
                    R.integer.username_min_limit
                    )
            ) {
                val inputStr =  binding.usernameEdit.text.toString().trim { it <= ' ' }
                // The pattern allows ASCII letters, digits, underscore and space: "john doe_2"
                // passes, while "john.doe" fails on the dot.
                if (!inputStr.matches("[0-9a-zA-Z_ ]*".toRegex())) {
                    showError(getString(R.string.user_error_allowed_characters))
                    return false
                } else {
                    showError("")
                    return true
                }
            } else {
                showError(getString(R.string.user_error_length))
                return false
            }
        } else {
            showError(getString(R.string.user_error_length))
            return false
        }
    }

    /**
     * Unlike validateUsername, only the blank test and the character pattern apply here; there is
     * no length range.
     */
    private fun validateFullName(): Boolean {
        if (isDetached) {
            return false
        }
        if (binding.fullNameEdit.text.toString().isBlank()) {
            showError(getString(R.string.user_error_mandatory))
            return false
        } else {
            val inputStr = binding.fullNameEdit.text.toString().trim { it <= ' ' }

            // For example "Anne-Marie" is rejected because of the hyphen, and "Anne Marie" is
            // accepted.
            if (!inputStr.matches("[0-9a-zA-Z_ ]*".toRegex())) {
                showError(getString(R.string.user_error_allowed_characters))
                return false
            } else {
                showError("")
                return true
            }
        }
    }

    /**
     * Run on Next. Both fields must be non-blank and the trimmed username length must lie in
     * range. The character pattern here is applied to both the username and the full name.
     */
    private fun validateAll(): Boolean {
        // The checks run in order: both fields non-blank, username length within the resource
        // limits, then both patterns. Example: handle "ann" with name "Ann Lee" passes if 3 lies
        // within the limits, while the name "Ann.Lee" fails on the dot.
        if (isDetached) {
            return false
        }
        if (!binding.usernameEdit.text.toString().isBlank()
            && !binding.fullNameEdit.text.toString().isBlank()) {
            if (binding.usernameEdit.text.toString().trim { it <= ' ' }.length <= resources.getInteger(
                    R.integer.username_max_limit)) {
                if (binding.usernameEdit.text.toString().trim { it <= ' ' }.length >= resources.getInteger(
                        R.integer.username_min_limit)) {
                    val name =  binding.fullNameEdit.text.toString().trim { it <= ' ' }
                    val handle = binding.usernameEdit.text.toString().trim { it <= ' ' }
                    if (!name.matches("[0-9a-zA-Z_ ]*".toRegex()) || !handle.matches("[0-9a-zA-Z_ ]*".toRegex())) {
                        showError(getString(R.string.user_error_allowed_characters))
                        return false
                    } else {
                        showError("")
                        return true
                    }
                } else {
                    showError(getString(R.string.user_error_length))
                    return false
                }
            } else {
                showError(getString(R.string.user_error_length))
                return false
            }
        } else {
            // A blank value in either field gives the same mandatory message, without saying which
            // field it is.
            showError(getString(R.string.user_error_mandatory))
            return false
        }
    }

    /**
     * Null or blank messages clear the label without an analytics event; non-blank ones are logged
     * with the screen name. This is why passing validators call it with "" to clear.
     */
    private fun showError(error: String?) {
        if (error != null && error.isNotBlank()) {
            Analytics.swAnalytics.screenEvents.trackErrorWithMap(getScreenName(), mapOf(Pair("Error",error)))
        }
        binding.errorText.text = error
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the host activity does not implement ResultCallback, so a wrong host fails
        // on attach rather than at save time.
        if (activity !is ResultCallback) {
            throw ClassCastException("The Activity Using This Fragment must implement FragmentInteractionListener")
        }
        this.listener = activity as ResultCallback
    }

    // Skips saving the instance state
    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The camera choice starts the camera, and the gallery choice opens the gallery picker.
     */
    override fun onCameraSelected() {
        cameraUtility.startCamera(this)
    }

    override fun onGallerySelected() {
        cameraUtility.startGalleryPicker(this)
    }

    override fun onRemoveSelected() {
        // Sends an empty image string as the photo change, which this code uses for removal.
        updateProfilePhoto("")
    }

    /**
     * The request carries a new UserModel holding only the user id and the image, not the whole
     * session user; ProfileUpdateCallback then copies the returned image URLs into the session
     * user. A null image reaches the callback as "". Does nothing when no session user is loaded.
     */
    private fun updateProfilePhoto(image: String?) {
        if (user != null) {
            val photoUpdate = UserModel()
            photoUpdate.userId = user!!.userId
            photoUpdate.imageArray = image
            retrofitService.updateUser(photoUpdate)
                .enqueue(ProfileUpdateCallback(user!!, this, image ?: ""))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        d.a(this, requestCode, permissions, grantResults)
    }

    private fun requestCameraPermission() {
        d.a()
            .a(11000)
            .a(c.WRITE_EXTERNAL_STORAGE, c.CAMERA)
            .a(true)
            .a(object : b.a.b {
                override fun a(
                    grantedPermissions: ArrayList<c?>,
                    deniedPermissions: ArrayList<c?>,
                    permanentDeniedPermissions: ArrayList<c?>,
                    forwardToSettings: ArrayList<c?>?
                ) {
                    // The dialog opens only when both WRITE_EXTERNAL_STORAGE and CAMERA are in the
                    // granted list; if only one is granted, control falls to the next branch.
                    if (grantedPermissions.isNotEmpty() && grantedPermissions.contains(c.WRITE_EXTERNAL_STORAGE) && grantedPermissions.contains(
                            c.CAMERA)) {
                        val cameraGalleryDialog =
                            CameraGalleryDialog(
                                requireContext(),
                                this@UserDetailFragment,
                                screen = getScreenName()
                            )
                        cameraGalleryDialog.show()
                    } else if (permanentDeniedPermissions.isNotEmpty()
                        || permanentDeniedPermissions.contains(c.WRITE_EXTERNAL_STORAGE)
                        || permanentDeniedPermissions.contains(c.CAMERA)
                    ) {
                        // Reached when at least one permission is permanently denied; ordinary
                        // denials show nothing. Any exception while showing the Snackbar is
                        // printed and otherwise ignored.
                        try {
                            if (activity != null && activity?.isFinishing == false) {
                                // The Snackbar is anchored to the activity view found by the
                                // root's id and shows nothing if none is found. It stays until its
                                // OK action, which passes the context and the app's package name
                                // to e.a.
                                activity?.findViewById<View?>(binding.root.id)
                                    ?.let {
                                        Snackbar.make(
                                            it,
                                            R.string.permission_required_toast,
                                            Snackbar.LENGTH_INDEFINITE
                                        )
                                            .setAction(
                                                android.R.string.ok
                                            ) { e.a(context, R::class.java.getPackage()!!.name) }
                                            .show()
                                    }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
            .a(this@UserDetailFragment)
    }

    override fun onImageReady(pickedImageUri: Uri, rotation: Int) {
        try {
            // Decoding, rotation and encoding run on the IO dispatcher, off the main thread, and
            // the upload is then enqueued from that coroutine.
            getLifecycleHelper().launch(Dispatchers.IO) {
                // The image is downsampled with 720 by 720 as its bounds before being rotated by
                // the given rotation.
                val bitmap = BitmapUtil.getDownsampledBitmap(pickedImageUri, 720, 720)
                val finalBitmap = BitmapUtil.rotateBitmap(bitmap, rotation)


                val base64PicStr = BitmapUtil.encodeToBase64(finalBitmap)
                // If encoding yields null, no request is sent and the user gets no message.
                if (base64PicStr != null) {
                    updateProfilePhoto(base64PicStr)
                }
            }
        } catch (e: IOException) {
            requestCameraPermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored; only a successful result shows the uploading
        // toast and is passed on to CameraHelper.
        if (resultCode == Activity.RESULT_OK) {
            if (activity != null) activity!!.showToastRes(
                R.string.uploading_photo
            )
            cameraUtility.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    private fun observeUserInfo() {
        // The view model is scoped to this fragment, so later calls get the same instance.
        userInfoCaptureViewModel=
            ViewModelProviders.of(this).get(UserInfoCaptureViewModel::class.java)
        userInfoCaptureViewModel.result.observe(this, Observer { uiState ->
            if (uiState is UserInfoCaptureViewModel.WithUserInfoData) {
                // Capture opens only when the data says an update is required; any state other
                // than WithUserInfoData is only logged.
                if (uiState.data.updateRequired)
                openUserInfoCapture(uiState.data)
            } else {
               Log.d("UserDetailFragment","UIState does not have data")
            }

        })
        // The fetch starts after the observer is attached, so its result is delivered to that
        // observer.
        userInfoCaptureViewModel.getUserAdditionalInfo()
    }

    private fun openUserInfoCapture(userInfo: UserInfoListUIModel) {
        val intent =
            Intent(context, UserInfoCaptureActivity::class.java)
        // The cast needs UserInfoListUIModel to be Parcelable; otherwise it throws
        // ClassCastException.
        intent.putExtra("data_list", userInfo as Parcelable)
        startActivity(intent)
    }
    /**
     * Assigned only in observeUserInfo; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfoCaptureViewModel : UserInfoCaptureViewModel
}
