/*
 * Parcelable, non-null UI counterpart of the parsed info list and update flag.
 */
package com.privetec.android.speakerswire.ui.userinfocapture.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfoListUIModel(
    val userAdditionalInfo: List<UserInfoUIModel>,
    val updateRequired: Boolean
) : Parcelable
