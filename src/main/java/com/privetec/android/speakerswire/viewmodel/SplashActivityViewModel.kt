/*
 * Asks GameRepository in ioScope whether the installed version code needs an update, and publishes
 * the outcome as a UiState through updateStateLive. A response with data becomes
 * WithVersionUpdateInfo. Three cases become UiState.Failure.Unknown: a pro build whose payload has
 * neither an updateType nor a download URL, a missing payload, and a repository error. postValue
 * lets the value be set from any thread.
 */
package com.privetec.android.speakerswire.viewmodel

import android.content.pm.PackageInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.game.AppVersionCheckNwModel
import com.privetec.android.speakerswire.models.game.VersionRequestModel
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.repo.GameRepository
import com.privetec.android.speakerswire.repo.RepoResult
import kotlinx.coroutines.launch

class SplashActivityViewModel(private val packageInfo: PackageInfo) : BaseViewModel() {

    data class WithVersionUpdateInfo(val data: AppVersionCheckNwModel) : UiState.Success()

    private val updateState: MutableLiveData<UiState> = MutableLiveData()
    val updateStateLive: LiveData<UiState> = updateState

    fun checkForUpdate() {
        // The platform is sent as the literal "Android" together with the integer versionCode.
        val appInfo = VersionRequestModel("Android", packageInfo.versionCode)
        ioScope.launch {
            updateState.postValue(when (val result =
                GameRepository.instance.checkIfUpdateRequired(appInfo)) {
                is RepoResult.Success -> {
                    mapToUpdateState(result.response.data)
                }
                is RepoResult.Error -> {
                    UiState.Failure.Unknown
                }
            })
        }
    }

    private fun mapToUpdateState(updateInfo: AppVersionCheckNwModel?): UiState {
        return updateInfo?.let {
            // This return exits mapToUpdateState. For example, updateType null and downloadUrl
            // null on package com.privetec.android.speakerswire.pro gives Failure.Unknown, while
            // the same data on any other package gives WithVersionUpdateInfo.
            if (updateInfo.updateType == null && isProPackage(updateInfo.downloadUrl)) {
                return UiState.Failure.Unknown
            }
            WithVersionUpdateInfo(updateInfo)
        } ?: run {
            UiState.Failure.Unknown
        }
    }

    /**
     * True only when there is no download URL and the package name exactly equals one of the two
     * pro package names.
     */
    private fun isProPackage(downloadUrl: String?): Boolean {
        return downloadUrl == null && (packageInfo.packageName == "com.privetec.android.speakerswire.pro"
                || packageInfo.packageName == "com.privetec.android.speakerswire.stage.pro")
    }
}
