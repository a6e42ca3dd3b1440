/*
 * The view model the cash-out sheet obtains, holding a private LiveData slot for a generic API
 * response.
 */
package com.privetec.android.speakerswire.payment

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.network.ApiResponse

class CashOutConfirmViewModel : BaseViewModel() {

    private val responseLiveData = MutableLiveData<ApiResponse<Any>>()
}
