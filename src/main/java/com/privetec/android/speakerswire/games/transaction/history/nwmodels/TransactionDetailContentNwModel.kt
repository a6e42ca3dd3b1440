/*
 * Holds one transaction as Gson parses it from JSON, with every field nullable because any key may
 * be absent, and lets it travel through a Parcel. writeToParcel and createFromParcel must keep the
 * same field order. Nullable numbers get a 1 or 0 presence flag before the value, while strings go
 * through writeString and readString, which carry null themselves. TransactionDetailNwModel calls
 * writeToParcel and CREATOR directly to parcel its content list.
 */
package com.privetec.android.speakerswire.games.transaction.history.nwmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransactionDetailContentNwModel(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("transactionAmount")
    val transactionAmount: Double?,
    @SerializedName("currencyCode")
    val currencyCode: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("paymentGatewayUserId")
    val paymentGatewayUserId: String?,
    @SerializedName("transactionType")
    val transactionType: String?,
    @SerializedName("paymentGatewayName")
    val paymentGatewayName: String?,
    @SerializedName("time")
    val time: Long?,
    @SerializedName("transactionSourceName")
    val transactionSourceName: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The label for paymentGatewayUserId reads mobileNumber and the label for time reads
     * timeInMillis, so logged text does not match the JSON keys.
     */
    override fun toString(): String {
        return "TransactionDetailContentNwModel(userId=$userId, transactionAmount=$transactionAmount," +
                " currencyCode=$currencyCode, status=$status, mobileNumber=$paymentGatewayUserId," +
                " transactionType=$transactionType, paymentGatewayName=$paymentGatewayName," +
                " timeInMillis=$time, transactionSourceName=$transactionSourceName)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        // Writes a 1 followed by the double, or a lone 0 for null; createFromParcel reads the flag
        // first to learn whether a double follows.
        if(transactionAmount != null) { dest.writeInt(1); dest.writeDouble(transactionAmount) } else { dest.writeInt(0) }
        dest.writeString(currencyCode)
        dest.writeString(status)
        dest.writeString(paymentGatewayUserId)
        dest.writeString(transactionType)
        dest.writeString(paymentGatewayName)
        if(time != null) { dest.writeInt(1); dest.writeLong(time) } else { dest.writeInt(0) }
        dest.writeString(transactionSourceName)
    }

    /**
     * Must be named CREATOR so the Android framework can find it when unparcelling; each read must
     * mirror writeToParcel field by field.
     */
    companion object CREATOR : Parcelable.Creator<TransactionDetailContentNwModel> {
        override fun createFromParcel(source: Parcel): TransactionDetailContentNwModel {
            return TransactionDetailContentNwModel(
                source.readString(),
                if(source.readInt() != 0) {source.readDouble()} else {null},
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if(source.readInt() != 0) {source.readLong()} else {null},
                source.readString()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<TransactionDetailContentNwModel?>(size)
    }
}
