/*
 * Holds one content record as Gson maps it from JSON. Each property is bound to the key named in
 * its SerializedName annotation, and every property is nullable with a null default, so a key
 * missing from the JSON leaves that property null.
 */
package com.privetec.android.speakerswire.models.game

import com.google.gson.annotations.SerializedName

data class ContentItem (
		@SerializedName("duration") val duration : Long? = null,
		@SerializedName("orientation") val orientation : String? = null,
		@SerializedName("streamId") val streamId : String? = null,
		@SerializedName("broadcaster") val broadcaster : Broadcaster? = null,
		@SerializedName("description") val description : String? = null,
		@SerializedName("screenShotUrl") val screenShotUrl : String? = null,
		@SerializedName("startTime") val startTime : Long? = null,
		@SerializedName("id") val id : Long? = null,
		@SerializedName("endTime") val endTime : Long? = null,
		@SerializedName("recordedUrl") val recordedUrl : String? = null,
		@SerializedName("updatedTimestamp") val updatedTimestamp : Long? = null,
		@SerializedName("status") val status : String? = null,
		@SerializedName("watermarkVideoUrl") val watermarkVideoUrl : String? = null
)
