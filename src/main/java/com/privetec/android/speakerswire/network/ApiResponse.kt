/*
 * Gson-mapped response envelope shared by the API calls. statusCode and message are mutable so
 * that error builders can fill them in after construction.
 */
package com.privetec.android.speakerswire.network

import com.google.gson.annotations.SerializedName

class ApiResponse<T>(
    @field:SerializedName("status")
    val status: String? = null,
    @field:SerializedName("statusCode")
    var statusCode: Int = 0,
    @field:SerializedName("message")
    var message: String? = null,
    @field:SerializedName("desc")
    val desc: String? = null,
    @field:SerializedName("data")
    val data: T? = null
) {

}
