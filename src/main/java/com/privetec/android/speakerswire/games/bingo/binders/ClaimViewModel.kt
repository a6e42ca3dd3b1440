/*
 * Builds claim type binders for one card from its pots on the IO scope and posts them to claims.
 * It first keeps each claim type's highest pot sequence number, then makes one binder per type,
 * using bingoViewModel.isCellMarked for the claimed flag and the current sequence for the
 * deadline.
 */
package com.privetec.android.speakerswire.games.bingo.binders

import androidx.lifecycle.MutableLiveData
import com.privetec.android.speakerswire.games.bingo.models.PotNwModel
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.util.toIntOrZero
import kotlinx.coroutines.launch

class ClaimViewModel : BaseViewModel() {
    val claims = MutableLiveData<ArrayList<ClaimTypeBinder>>()
    fun getBinderForNetworkModels(cardId: String,
                         pots: ArrayList<PotNwModel?>?,
                         currentSequence: Int,
                         bingoViewModel: BingoViewModel
    ) {
        ioScope.launch {
            // Highest sequence number up to which each claim type can be claimed
            val claimValidityMap = HashMap<Int, Int?>()
            val claimList = ArrayList<ClaimTypeBinder>()
            if (pots != null) {
                for (pot in pots) {
                    if (pot != null && pot.claimTypes != null && pot.sequenceNumber != null) {
                        for (claimType in pot.claimTypes!!) {
                            if (claimType != null) {
                                if (claimType.claimTypeId != null) {
                                    val claimTypeId = claimType.claimTypeId!!
                                    // A type with no entry yet is read through toIntOrZero; pots
                                    // at sequences 3 then 7 that both list type 2 leave 2 mapped
                                    // to 7.
                                    if (pot.sequenceNumber!! >= claimValidityMap[claimTypeId].toIntOrZero()) {
                                        claimValidityMap[claimTypeId] = pot.sequenceNumber
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // HashMap key order is unspecified, so the posted list need not follow the order of
            // the pots.
            for (key in claimValidityMap.keys) {
                val claimed = bingoViewModel.isCellMarked(cardId, key)
                claimList.add(
                    ClaimTypeBinder.create(
                        key,
                        claimValidityMap[key].toIntOrZero(),
                        claimed,
                        currentSequence
                    )
                )
            }
            // postValue is used because the coroutine may run off the main thread; a null pot list
            // posts an empty list.
            claims.postValue(claimList)
        }
    }
}
