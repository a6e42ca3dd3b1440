/*
 * Gson search request body with an optional keyword and filters plus paging.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class SearchRequest(
    @SerializedName("keyword")
    private var keyword: String? = null,
    @SerializedName("filter")
    private var filter: SearchFilter? = null,
    @SerializedName("geoFilter")
    private var geoFilter: SearchGeoFilter? = null,
    @SerializedName("page")
    private var page: Int = 0,
    @SerializedName("size")
    private var size: Int = 0
)
