/*
 * Saves wallet_balance rows in bulk and lets callers observe them.
 */
package com.privetec.android.speakerswire.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.privetec.android.speakerswire.models.UnitValue

@Dao
interface WalletDao {

    /**
     * REPLACE deletes any row that conflicts on a key or unique column, then inserts the new one,
     * so saving a fresh list again updates the balances.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveWallets(wallets: List<UnitValue>)

    /**
     * LiveData emits the whole list again, ordered by wallet_id, after each change to
     * wallet_balance.
     */
    @Query("SELECT * FROM wallet_balance order by wallet_id")
    fun observeWallets(): LiveData<List<UnitValue>>

}
