/*
 * Holds a status, code, message and description, each defaulting to an empty value.
 */
package com.privetec.android.speakerswire.network

class ApiStatus(private val status: String = "", var code:Int = 0, var message:String = "", private val desc:String = "")
