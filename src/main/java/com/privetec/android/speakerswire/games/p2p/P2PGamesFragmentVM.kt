/*
 * Starts a user-balance fetch on ioScope and returns at once, without exposing any result.
 */
package com.privetec.android.speakerswire.games.p2p

import com.privetec.android.speakerswire.helper.BaseViewModel
import kotlinx.coroutines.launch

class P2PGamesFragmentVM : BaseViewModel() {
    fun getUserBalance() {
        ioScope.launch { ContestRepository.instance.userBalances() }
    }
}
