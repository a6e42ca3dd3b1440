/*
 * Input kinds a payment option can ask for; Gson matches each constant by its exact name.
 */
package com.privetec.android.speakerswire.models.trivia

enum class InputType {
    PhoneNumber, Email, UserName
}
