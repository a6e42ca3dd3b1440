/*
 * Pairs an error code with the question number it refers to.
 */
package com.privetec.android.speakerswire.repo

data class AnswerErrorBody(val errorCode: Int, val questionNo: Int)
