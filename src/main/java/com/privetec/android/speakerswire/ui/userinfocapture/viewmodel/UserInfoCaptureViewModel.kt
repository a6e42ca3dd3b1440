/*
 * Saves and loads a user's additional profile information through a repository on a background
 * coroutine scope, and reports each outcome as a UiState through one of two LiveData streams.
 * Saving posts to userInfo, while loading maps the response into a UI model and posts to result.
 * Both calls use the user id read when the view model is created.
 */
package com.privetec.android.speakerswire.ui.userinfocapture.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.config.UserManager
import com.privetec.android.speakerswire.games.p2p.dataGathering.UserDataModel
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserData
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserInfoListUIModel
import com.privetec.android.speakerswire.ui.userinfocapture.repository.UserInfoRepository
import com.privetec.android.speakerswire.ui.userinfocapture.mapper.UserInfoListMapper
import kotlinx.coroutines.launch

class UserInfoCaptureViewModel: BaseViewModel() {

    private val mutableUserInfo = MutableLiveData<UiState>()
    val userInfo: LiveData<UiState> = mutableUserInfo

    private val mutableResult = MutableLiveData<UiState>()
    val result: LiveData<UiState> = mutableResult

    /**
     * Read once at construction, so a later change of user in UserManager does not reach this
     * instance.
     */
    private val userId = UserManager.getInstance().userId.toString()

    /**
     * Resolved on first use, not when the view model is built.
     */
    private val repository by lazy {
        UserInfoRepository.instance
    }

    private val networkUiModelTransformer by lazy {
        UserInfoListMapper.newInstance()
    }

    var userDataState = MutableLiveData<UserData>()
        private set
    var userDataModel = UserDataModel()
        private set



    fun putUserData(userDataModel: UserDataModel) {
        // Runs on ioScope off the main thread, which is why results are sent with postValue rather
        // than setValue.
        ioScope.launch {
            val request = repository.setUserData(userDataModel, userId)
            when (request) {
                is RepoResult.Success -> {
                    // A Success whose data is true posts WithUserData(true); false or null data
                    // posts false. Any other repository result posts CustomError.
                    if (request.response.data == true)
                        mutableUserInfo.postValue(WithUserData(true))
                    else
                        mutableUserInfo.postValue(WithUserData(false))
                }
                else -> {
                    mutableUserInfo.postValue(UiState.Failure.CustomError("No Data"))
                }
            }
        }
    }


    fun getUserAdditionalInfo() {
        ioScope.launch {
            when (val result = repository.getUserAdditionalInfo(userId)) {
                is RepoResult.Success -> {
                    val userData = result.response.data
                    if (userData != null) {
                        // The raw response becomes a UserInfoListUIModel before the emptiness
                        // check.
                        val dataList = networkUiModelTransformer.mapUserInfoList(userData)

                        if (dataList.userAdditionalInfo.isEmpty()) {
                            // An empty list and null data both post Success.Loading, so observers
                            // see the same state for either case.
                            mutableResult.postValue(UiState.Success.Loading)
                        } else {
                            mutableResult.postValue(WithUserInfoData(dataList))
                        }
                    } else {
                        mutableResult.postValue(UiState.Success.Loading)
                    }
                }
                is RepoResult.Error -> {
                    mutableResult.postValue(UiState.Failure.Unknown)
                }

            }
        }
    }

    /**
     * Success subtypes that carry payloads, so observers can tell the two success results apart by
     * type.
     */
    data class WithUserInfoData(val data: UserInfoListUIModel) : UiState.Success()
    data class WithUserData(val data :Boolean) :UiState.Success()
}
