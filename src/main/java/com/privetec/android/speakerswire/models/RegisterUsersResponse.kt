/*
 * Splits a contacts response into three lists under the JSON keys SW_MEMBER, SW_BROADCASTER and
 * SW_GUEST; any list that is absent stays null.
 */
package com.privetec.android.speakerswire.models

import com.google.gson.annotations.SerializedName

data class RegisterUsersResponse(
		@SerializedName("SW_MEMBER")
        val memberList:ArrayList<ContactsModel>? = null,
		@SerializedName("SW_BROADCASTER")
        val broadcasterList:ArrayList<ContactsModel>? = null,
		@SerializedName("SW_GUEST")
	val guestList:ArrayList<ContactsModel>? = null
)
