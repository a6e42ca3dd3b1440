/*
 * Parcelable UI field whose fieldText alone is var and nullable, so it can be reassigned.
 */
package com.privetec.android.speakerswire.ui.userinfocapture.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfoUIModel(
    val fieldName: String,
    var fieldText: String?,
    val valueOption: List<String>
) : Parcelable
