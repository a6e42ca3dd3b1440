/*
 * Offers text helpers: capitalizing a word, joining three strings with single spaces while giving
 * each part its own style or color span, resolving colors, and a blank check that accepts null.
 */
@file:JvmName("TextFormatter")

package com.privetec.android.speakerswire.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat

/**
 * Upper-cases the first character and lower-cases the rest, e.g. "hELLO" gives "Hello"; null or
 * empty input gives an empty string.
 */
fun capitalize(text: String?): String {
    if (text == null) return ""
    if (TextUtils.isEmpty(text)) return ""

    return if (text.length == 1) text.toUpperCase() else
        "${text.substring(0, 1).toUpperCase()}${text.substring(1).toLowerCase()}"
}

/**
 * Span offsets skip each joining space, e.g. ab, cde and f give "ab cde f" with spans [0,2), [3,6)
 * and [7,8); an empty third part leaves a trailing space and gets no span.
 */
fun styleSpans(firstPartString: String,
               secondPartString: String, thirdPartString: String,
               value: Int, value1: Int, value2: Int): Spannable {
    val result = "$firstPartString $secondPartString $thirdPartString"
    val spannableString = SpannableString(result)
    var start = 0
    var end = firstPartString.length
    spannableString.setSpan(StyleSpan(value), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    start = end + 1
    end = start + secondPartString.length
    spannableString.setSpan(StyleSpan(value1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    start = end + 1
    end = start + thirdPartString.length
    if (!TextUtils.isEmpty(thirdPartString)) {
        spannableString.setSpan(StyleSpan(value2), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableString
}

fun getColor(context: Context, colorResource: Int): Int{
    return ContextCompat.getColor(context, colorResource)
}

/**
 * Same offset walk as styleSpans, but the three ints are color values for ForegroundColorSpan.
 */
fun colorSpans(firstPartString: String,
               secondPartString: String, thirdPartString: String,
               value: Int, value1: Int, value2: Int): Spannable {

    val result = "$firstPartString $secondPartString $thirdPartString"

    val spannableString = SpannableString(result)

    var start = 0
    var end = firstPartString.length
    spannableString.setSpan(ForegroundColorSpan(value), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    start = end + 1
    end = start + secondPartString.length
    spannableString.setSpan(ForegroundColorSpan(value1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    start = end + 1
    end = start + thirdPartString.length
    if (!TextUtils.isEmpty(thirdPartString)) {
        spannableString.setSpan(ForegroundColorSpan(value2), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return spannableString
}

fun String?.isBlank(): Boolean {
    // Elvis binds before ==, so null counts as length 0 and is blank, as is a string made only of
    // characters up to space.
    return this?.trim { it <= ' ' }?.length ?: 0 == 0
}
