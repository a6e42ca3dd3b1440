/*
 * Loads one user's profile and virtual balance and exposes both as LiveData. A Boolean trigger
 * drives a switchMap that fetches the user from UserRepository, by handle when one is given and by
 * id otherwise. A second switchMap maps each Resource to a UserState. The trigger starts false for
 * a normal load, and refresh() sets it to true to force one. Balances load separately through
 * loadUserBalance().
 */
package com.privetec.android.speakerswire.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.privetec.android.speakerswire.data.EmptyLiveData
import com.privetec.android.speakerswire.data.Resource
import com.privetec.android.speakerswire.data.Status
import com.privetec.android.speakerswire.games.p2p.ContestRepository
import com.privetec.android.speakerswire.games.p2p.model2.VirtualBalanceUiModel
import com.privetec.android.speakerswire.games.p2p.model2.VirtualBalancesNwModel
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.UserModel
import com.privetec.android.speakerswire.repo.UserRepository
import com.privetec.android.speakerswire.ui.profile.payment.UserState
import com.privetec.android.speakerswire.ui.profile.payment.UserUIModel
import kotlinx.coroutines.launch

class ProfileViewModel(val userId: Long, val handle: String) : BaseViewModel() {

    private val refreshTrigger = MutableLiveData<Boolean>()
    /**
     * Each new trigger value replaces the repository LiveData being followed, so a refresh drops
     * the earlier request's updates; the value is passed on as forceRefresh.
     */
    private val userResource = Transformations.switchMap(refreshTrigger) { isRefresh ->
        UserRepository.instance.run {
            if (handle.isEmpty()) getUserById(userId, forceRefresh = isRefresh)
            else getUserByHandle(handle, forceRefresh = isRefresh)
        }
    }

    /**
     * Re-maps on every Resource the repository emits; statuses other than Success and Error map to
     * EmptyLiveData.
     */
    val profileState = Transformations.switchMap(userResource) { it.toProfileState() }

    fun refresh() {
        refreshTrigger.value = true
    }

    private fun Resource<UserModel>.toProfileState(): LiveData<UserState> = when (this.status) {
        is Status.Success -> this.data?.let { model ->
            val username = model.name
            val handle = model.handle

            // A user with a null or empty name or handle yields no Loaded state, the same as a
            // Success with null data.
            if (username.isNullOrEmpty() || handle.isNullOrEmpty()) EmptyLiveData.create()
            else {
                MutableLiveData<UserState>().apply {
                    val userUIModel = UserUIModel(
                            username,
                            handle,
                            model.profilePhotoUrl,
                            model.userId,
                            model.paymentNumber,
                            model.countryCode
                    )
                    value = UserState.Loaded(userUIModel)
                }
            }
        } ?: EmptyLiveData.create()
        is Status.Error -> MutableLiveData<UserState>().apply {
            // The failure state carries only the error code from the Resource status.
            value = UserState.Failed(this@toProfileState.status.error.code)
        }
        else -> EmptyLiveData.create()
    }

    private val balanceData = MutableLiveData<VirtualBalanceUiModel>()
    val balance = balanceData as LiveData<VirtualBalanceUiModel>

    init {
        // Initial load without forcing a refresh
        refreshTrigger.value = false
    }

    fun loadUserBalance() {
        ioScope.launch {
            // postValue is used because this runs in ioScope; a null mapped result leaves the
            // previous balance in place.
            ContestRepository.instance.userBalances().toBalanceModel()?.let { userBalance ->
                balanceData.postValue(userBalance)
            }
        }
    }

    private fun VirtualBalancesNwModel?.toBalanceModel(): VirtualBalanceUiModel? {
        this ?: return null

        var gemsBalance: Double? = null
        var coinsBalance: Double? = null

        // Entries lacking an amount or type, or with any other type, are skipped; a later entry of
        // the same type overwrites an earlier one.
        balances?.forEach {
            val unitAmount = it.unitAmount ?: return@forEach
            val unitType = it.unitType ?: return@forEach

            when (unitType) {
                "COINS" -> coinsBalance = unitAmount
                "GEMS" -> gemsBalance = unitAmount
            }
        }

        // Both currencies are required: COINS 10.0 and GEMS 3.0 give VirtualBalanceUiModel(10.0,
        // 3.0), but COINS alone gives null.
        return if (gemsBalance != null && coinsBalance != null) {
            VirtualBalanceUiModel(
                    coinsBalance ?: 0.0,
                    gemsBalance ?: 0.0
            )
        } else {
            null
        }
    }


}
