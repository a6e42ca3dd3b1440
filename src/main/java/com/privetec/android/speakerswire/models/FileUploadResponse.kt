/*
 * Mutable upload result holding the stored file's key and url from JSON.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

class FileUploadResponse {

    @SerializedName("key")
    var key: String? = null
    @SerializedName("url")
    var url: String? = null

}
