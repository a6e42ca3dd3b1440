/*
 * Immutable contest id, tier and active flag; the companion object is empty.
 */
package com.privetec.android.speakerswire.models

class ContestInfo(val contestId: String, val tier: Int, val active: Boolean){

    companion object
}
