package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

/**
 * generic type of paginated response
 */
data class PaginationDataModel<T>(
        @SerializedName("totalPages")
        var totalPages: Int = 0,
        @SerializedName("totalElements")
        var totalElements: Int = 0,
        @SerializedName("numberOfElements")
        var numberOfElements: Int = 0,
        @SerializedName("first")
        var first: Boolean = false,
        @SerializedName("last")
        var isLast: Boolean = false,
        @SerializedName("size") //maximum # of entries on a page
        var size: Int = 0,
        @SerializedName(value = "number", alternate = ["pageNumber"])
        var pageNumber: Int = -1,
        @SerializedName(value = "content")
        val content: ArrayList<T>? = ArrayList()
)
