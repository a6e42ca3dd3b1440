/*
 * Runs a form that collects gender, age and city. The field rows arrive as a UserInfoListUIModel
 * in the launching intent. Their texts are first copied into the view model's userDataModel and
 * listed through UserInfoAdapter. Tapping a row calls onValueSelected, which opens a city fragment
 * or an age or gender bottom sheet. Each picked value comes back through onGenderSelected into
 * userDataState, whose observer updates the row text, the model field and the continue button.
 * Continue sends the model through putUserData, and any later userInfo emission closes the screen.
 */
package com.privetec.android.speakerswire.ui.userinfocapture.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.games.p2p.dataGathering.AgeDataGatheringBottomSheet
import com.privetec.android.speakerswire.games.p2p.dataGathering.CityDataGatheringFragment
import com.privetec.android.speakerswire.games.p2p.dataGathering.GenderDataGatheringBottomSheet
import com.privetec.android.speakerswire.games.p2p.dataGathering.GenderSelectionListener
import com.privetec.android.speakerswire.games.p2p.dataGathering.ValueListener
import com.privetec.android.speakerswire.ui.base.BaseActivity
import com.privetec.android.speakerswire.ui.userinfocapture.list.UserInfoAdapter
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserData
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserInfoListUIModel
import com.privetec.android.speakerswire.ui.userinfocapture.viewmodel.UserInfoCaptureViewModel
import androidx.databinding.DataBindingUtil
import com.privetec.android.speakerswire.databinding.PersonalDetailsBinding

class UserInfoCaptureActivity : BaseActivity(), GenderSelectionListener, ValueListener {

    private val screenName: String = "UserInfo"

    private lateinit var binding: PersonalDetailsBinding
    private lateinit var viewModel: UserInfoCaptureViewModel
    /**
     * The same object read from the intent; updateUserInfoValue changes its rows' fieldText in
     * place rather than building a new list.
     */
    private lateinit var userAdditionalInfoList: UserInfoListUIModel

    override fun getScreenName(): String = screenName

    // readUserInfoList must run before applyUserInfoToForm and the adapter setup. Without a "data_list"
    // extra, userAdditionalInfoList stays uninitialized and its first read throws.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info_capture)
        viewModel = ViewModelProviders.of(this).get(UserInfoCaptureViewModel::class.java)
        observeUserData()
        setupContent()
    }

    private fun observeUserData() {
        // Order per emission: the row text is rewritten and the list rebound, then the model field
        // is set, then the button is refreshed. setUserDataField also refreshes the button, so it
        // runs twice.
        viewModel.userDataState.observe(this, Observer {
            updateUserInfoValue(it.item, it.itemType)
            setUserDataField(it.itemType, it.item)
            updateContinueButton()
        })
    }

    private fun setupContent() {
        readUserInfoList()
        applyUserInfoToForm()
        val adapter = UserInfoAdapter(this, this)
        binding.detailsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.detailsRecyclerView.adapter = adapter
        adapter.setUserInfoList(userAdditionalInfoList)
        updateContinueButton()
        setupButtons()
        // Both branches call finish, so whatever state userInfo emits, such as the result of
        // putUserData, ends the activity.
        viewModel.userInfo.observe(this, Observer { uiState ->
            when (uiState) {
                is UserInfoCaptureViewModel.WithUserData -> finish()
                else -> finish()
            }
        })
    }

    private fun setupButtons() {
        binding.continueButton.setOnClickListener { submitUserInfo() }
        binding.backButton.setOnClickListener { finish() }
    }

    private fun applyUserInfoToForm() {
        // Rows are matched by fieldName, and names other than gender, age or city are ignored. If
        // userDataModel is null, the safe calls store nothing.
        userAdditionalInfoList.userAdditionalInfo.forEach {
            when (it.fieldName) {
                "gender" -> viewModel.userDataModel?.gender = it.fieldText
                "age" -> viewModel.userDataModel?.age = it.fieldText
                "city" -> viewModel.userDataModel?.city = it.fieldText
            }
        }

    }

    private fun submitUserInfo() {
        submitForm()
    }

    private fun submitForm() {
        // With a null userDataModel, the continue button does nothing.
        viewModel.userDataModel?.let { viewModel.putUserData(it) }
    }

    fun readUserInfoList() {
        // The as? cast yields null when the extras or the "data_list" entry are absent, and the
        // field is then left unassigned.
        val dataList = intent.extras?.getParcelable<UserInfoListUIModel>("data_list") as? UserInfoListUIModel
        if (dataList != null) {
            userAdditionalInfoList = dataList
        }
    }

    override fun onValueSelected(item: String) {
        when (item) {
            "city" -> {
                // first throws NoSuchElementException if no row is named "city". The city picker
                // replaces whatever is in info_capture_container, and commitNow attaches it before
                // returning. Age and gender are shown as dialogs instead.
                val userInfoData = userAdditionalInfoList.userAdditionalInfo.first { it.fieldName == "city" }
                val cityDataGatheringFragment = CityDataGatheringFragment.newInstance(userInfoData)
                supportFragmentManager.beginTransaction()
                        .replace(R.id.info_capture_container, cityDataGatheringFragment, CityDataGatheringFragment::class.java.simpleName)
                        .commitNow()
            }
            "age" -> {
                val userInfoData = userAdditionalInfoList.userAdditionalInfo.first { it.fieldName == "age" }
                val ageDataGatheringFragment = AgeDataGatheringBottomSheet.newInstance(userInfoData)
                ageDataGatheringFragment.show(supportFragmentManager, AgeDataGatheringBottomSheet::class.java.simpleName)
            }
            "gender" -> {
                val userInfoData = userAdditionalInfoList.userAdditionalInfo.first { it.fieldName == "gender" }
                val genderDataGatheringBottomSheet = GenderDataGatheringBottomSheet.newInstance(userInfoData)
                genderDataGatheringBottomSheet.show(supportFragmentManager, GenderDataGatheringBottomSheet::class.java.simpleName)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with setBlocked(true) in onSaveInstanceState, so the flag is set false again each
        // time the screen comes back.
        setBlocked(false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // System UI is hidden again each time the window regains focus, unless the activity is
        // already immersive.
        if (hasFocus && !isImmersive)
            hideSystemUi()
    }

    private fun updateUserInfoValue(value: String, fieldName: String) {
        // Every row with a matching fieldName is updated, and an unknown name changes nothing. A
        // fresh adapter and layout manager are then attached with the whole list.
        userAdditionalInfoList.userAdditionalInfo.forEach {
            if (it.fieldName == fieldName)
                it.fieldText = value
        }
        val adapter = UserInfoAdapter(this, this)
        binding.detailsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.detailsRecyclerView.adapter = adapter
        adapter.setUserInfoList(userAdditionalInfoList)
    }

    fun setUserDataField(itemType: String, item: String) {
        // Any itemType other than "gender" or "age" lands in city. For example, itemType "country"
        // with item "X" sets city to "X".
        if (itemType == "gender") {
            viewModel.userDataModel?.gender = item
        } else if (itemType == "age") {
            viewModel.userDataModel?.age = item
        } else {
            viewModel.userDataModel?.city = item
        }
        updateContinueButton()
    }

    override fun onGenderSelected(item: UserData) {
        // Only the city picker lives in the container, so only it is removed here; the bottom
        // sheets are not touched. postValue hands the item to the observer on the main thread
        // after this method returns.
        if (item.itemType == "city") {
            removeCityFragment()
        }
        viewModel.userDataState.postValue(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        setBlocked(true)
    }

    private fun removeCityFragment() {
        supportFragmentManager
                .findFragmentById(R.id.info_capture_container)?.let {
                    supportFragmentManager.beginTransaction()
                            .remove(it)
                            .commit()
                }
    }

    // The continue button is shown as soon as any of the fields holds a value.
    private fun updateContinueButton() {
        // Worked case: age "", gender null, city "Paris" gives false || false || true, which is
        // true, so the button is VISIBLE. All three null or empty gives GONE.
        val isFormFilled = !viewModel.userDataModel?.age.isNullOrEmpty() ||
                !viewModel.userDataModel?.gender.isNullOrEmpty() ||
                !viewModel.userDataModel?.city.isNullOrEmpty()
        var continueVisibility: Int
        if (isFormFilled) {
            continueVisibility = View.VISIBLE
        } else {
            continueVisibility = View.GONE
        }
        binding.continueButton.visibility = continueVisibility
    }

    companion object
}
