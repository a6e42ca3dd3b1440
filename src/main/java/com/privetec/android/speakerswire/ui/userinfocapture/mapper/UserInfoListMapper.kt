/*
 * Turns a UserAdditionalInfo response into the list UI model, keeping only entries that carry both
 * a field name and value options and passing on the update-required flag, with a missing flag read
 * as false.
 */
package com.privetec.android.speakerswire.ui.userinfocapture.mapper

import com.privetec.android.speakerswire.ui.userinfocapture.model.UserAdditionalInfo
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserInfoListUIModel
import com.privetec.android.speakerswire.ui.userinfocapture.model.UserInfoUIModel
import com.privetec.android.speakerswire.util.firstNonNull
import com.privetec.android.speakerswire.util.orFalse

class UserInfoListMapper private constructor() {
    companion object {
        // Returns a fresh mapper on every call
        fun newInstance(): UserInfoListMapper = UserInfoListMapper()
    }
    /**
     * A null info list yields an empty model list rather than failing.
     */
    suspend fun mapUserInfoList(userAdditionalInfo: UserAdditionalInfo): UserInfoListUIModel =
        UserInfoListUIModel(
            userAdditionalInfo.userAdditionalInfo.orEmpty().mapNotNull {
                // Entries missing a field name or value options are dropped by mapNotNull, so the
                // output can be shorter than the input.
                if (it.fieldName != null && it.valueOptions != null)
                    UserInfoUIModel(
                        it.fieldName,
                        it.selectedValue firstNonNull "",
                        it.valueOptions
                    )
                else null
            },
            userAdditionalInfo.updateRequired.orFalse()
        )

}
