/*
 * Holds a contact's address-book and user data (phone and email lists, ids, handle, privilege,
 * follow and selection state), filled from JSON by Gson and passed between Android components as a
 * Parcelable. Contacts sort by phoneBookName through compareTo. The Parcel constructor consumes
 * values in exactly the order writeToParcel produces them: each list is a count followed by that
 * many strings, and each nullable Long is a 0/1 flag followed by the value only when the flag is
 * 1.
 */
package com.privetec.android.speakerswire.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model class to hold information about contacts
 * contains info like phone numbers,corresponding email id's,
 * its type etc
 */
data class ContactsModel(

        @field:SerializedName("requestedForPriviledgePromotion")
        var requestedForPriviledgePromotion: Boolean = false,

        @field:SerializedName("phones")
        val phones: ArrayList<String> = arrayListOf(),

        @field:SerializedName("emails")
        val emails: ArrayList<String> = arrayListOf(),

        @field:SerializedName("phoneBookName")
        var phoneBookName: String? = null,

        @field:SerializedName("phoneBookId")
        var phoneBookId: Long? = null,

        @field:SerializedName("following")
        var isFollowing: Boolean = false,

        @field:SerializedName("userId")
        var userId: Long? = null,

        @field:SerializedName("phone")
        var phone: String? = null,

        @field:SerializedName("countryCode")
        val countryCode: String? = null,

        @field:SerializedName("email")
        val email: String? = null,

        @field:SerializedName("id")
        val contactId: String? = null,

        @field:SerializedName("profilePicUrl")
        var profilePicUrl: String? = null,

        @field:SerializedName("userHandle")
        var userHandle: String? = null,

        @field:SerializedName("userPriviledge")
        var userPriviledge: String? = null,

        val type: Int = 0,

        var isSelected: Boolean = false

) : Parcelable, Comparable<ContactsModel> {

    /**
     * Compares case-sensitively with a null name treated as empty, so a null name sorts before
     * "Ann", and "Zed" sorts before "ann" because uppercase letters have lower char codes.
     */
    override fun compareTo(other: ContactsModel): Int {
        return (phoneBookName?:"").compareTo(other.phoneBookName?:"")
    }

    /**
     * Arguments follow the constructor's parameter order, which is also the write order; any
     * non-zero int read for a boolean means true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt().let { count ->
                ArrayList<String>(count).apply {
                    // The count read just before sizes the list and says how many strings follow;
                    // a count of 0 reads no strings and yields an empty list.
                    repeat(count) {
                        add(parcel.readString())
                    }
                }
            },
            parcel.readInt().let { count ->
                ArrayList<String>(count).apply {
                    repeat(count) {
                        add(parcel.readString())
                    }
                }
            },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt() != 0,
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (requestedForPriviledgePromotion) 1 else 0)
        // Writing the size first lets the reader know where the phone strings end and the email
        // count begins.
        parcel.writeInt(phones.size)
        phones.forEach {
            parcel.writeString(it)
        }

        parcel.writeInt(emails.size)
        emails.forEach {
            parcel.writeString(it)
        }
        parcel.writeString(phoneBookName)
        // Writes 0 for a null id so the reader skips the long; otherwise writes 1 and then the
        // value.
        phoneBookId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeInt(if (isFollowing) 1 else 0)

        userId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(phone)
        parcel.writeString(countryCode)
        parcel.writeString(email)
        parcel.writeString(contactId)
        parcel.writeString(profilePicUrl)
        parcel.writeString(userHandle)
        parcel.writeString(userPriviledge)
        parcel.writeInt(type)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContactsModel> {
        override fun createFromParcel(parcel: Parcel): ContactsModel {
            return ContactsModel(parcel)
        }

        override fun newArray(size: Int): Array<ContactsModel?> = arrayOfNulls(size)
    }
}
