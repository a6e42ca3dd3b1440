package com.privetec.android.speakerswire.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.models.ConfigResponseModel
import com.privetec.android.speakerswire.network.ApiResponse
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.repo.UserRepository
import com.privetec.android.speakerswire.util.AppPreferences
import com.privetec.android.speakerswire.util.handleAppConfigResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppConfigViewModel(application: Application) : AndroidViewModel(application) {
    internal var configLiveData = MutableLiveData<ApiResponse<ConfigResponseModel>>()
        private set

    /**
     * The repository posts its result into configLiveData, which observers read.
     */
    fun fetchConfig(forceConfigUpdate: Boolean, countryCode: String) {
        UserRepository.instance
            .getAppConfigLiveData(configLiveData, forceConfigUpdate, countryCode)
    }

    /**
     * Runs on the IO dispatcher. The stored country code is sent only when it is non-empty, as the
     * fetchCountryCode flag shows.
     */
    suspend fun invokeAPI() {
        withContext(Dispatchers.IO) {
            AppPreferences.getString("COUNTRY_CODE").let { countryCode ->
                val fetchCountryCode = !TextUtils.isEmpty(countryCode)
                val fetchResponse = UserRepository.instance
                    .fetchAppConfigResponse(
                        fetchCountryCode, countryCode
                    )
                // Only a Success result is applied. Any other result is dropped here with no
                // effect.
                when (fetchResponse) {
                    is RepoResult.Success -> {
                        handleAppConfigResponse(fetchResponse.response ,countryCode)
                    }
                }
            }
        }

    }
}
