/*
 * Gson reads the JSON balances array into this list and leaves it null when that key is absent.
 */
package com.privetec.android.speakerswire.games.p2p.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BalancesResponse {
    @SerializedName("balances")
    public List<VirtualBalanceNwModel> balances;
}
