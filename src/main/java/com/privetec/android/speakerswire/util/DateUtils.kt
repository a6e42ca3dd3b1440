/*
 * Formatting helpers that turn epoch milliseconds into display strings: ordinal days, 12-hour
 * times, relative day labels and clock-style durations. Calendar fields and formatters use the
 * device's default time zone, except formatUtc, which formats in UTC. Null inputs give an empty
 * string, or false from isSameDay.
 */
package com.privetec.android.speakerswire.util

import com.privetec.android.speakerswire.R
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Days outside 1..31 come back as bare numbers. 11 to 13 take "th" before the last digit is
 * checked, so 12 gives "12th" while 22 gives "22nd".
 */
fun withOrdinalSuffix(day: Int): String {
    if (1 > day || day > 31) return day.toString()

    if (11 <= day && 13 >= day) return "${day}th"

    return when (day % 10) {
        1 -> day.toString() + "st"
        2 -> day.toString() + "nd"
        3 -> day.toString() + "rd"
        else -> day.toString() + "th"
    }
}

fun formatDayMonth(timeStamp: Long): String {
    val cal = Calendar.getInstance()
    cal.time = Date(timeStamp)
    val formatter = SimpleDateFormat("dd MMM", Locale.ENGLISH)

    return formatter.format(cal.time)
}

fun formatDayMonthYear(timeStamp: Long): String {
    val cal = Calendar.getInstance()
    cal.time = Date(timeStamp)
    val formatter = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

    return formatter.format(cal.time)
}

fun formatTime12h(input: Long?): String {
    if (input == null) return ""

    // Only the AM/PM markers are forced to "AM" and "PM"; other symbols follow the default locale.
    val formatter = SimpleDateFormat("hh:mm a")
    val symbols = DateFormatSymbols(Locale.getDefault())
    symbols.amPmStrings = arrayOf("AM", "PM")

    formatter.dateFormatSymbols = symbols

    val date = Date(input)
    return formatter.format(date)
}

fun formatTimeAndDate(timeStamp: Long): String {
    val date = Date(timeStamp)

    val cal = Calendar.getInstance()
    cal.time = date
    val suffix: String = ordinalSuffix(cal.get(Calendar.DAY_OF_MONTH))
    // The suffix is quoted as literal text in the pattern, so day 2 renders as "2nd" after the
    // weekday.
    val formatter = SimpleDateFormat("hh:mm a, EEE d'$suffix' MMM")

    val symbols = DateFormatSymbols(Locale.getDefault())
    symbols.amPmStrings = arrayOf("AM", "PM")

    formatter.dateFormatSymbols = symbols

    return formatter.format(date.time)
}

/**
 * Same 11-to-13 rule as withOrdinalSuffix, but it returns only the suffix and does no range check.
 */
fun ordinalSuffix(day: Int): String {
    return if (11 <= day && 13 >= day) {
        "th"
    } else {
        when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
}

/**
 * Compares local year, month and day, so two instants hours apart on the same local date match.
 */
fun isSameDay(timeA: Long?, timeB: Long?): Boolean {
    if (timeA == null || timeB == null) return false

    val cal = Calendar.getInstance()
    cal.time = Date(timeA)
    val yearA = cal.get(Calendar.YEAR)
    val monthA = cal.get(Calendar.MONTH)
    val dayA = cal.get(Calendar.DAY_OF_MONTH)

    cal.time = Date(timeB)
    val yearB = cal.get(Calendar.YEAR)
    val monthB = cal.get(Calendar.MONTH)
    val dayB = cal.get(Calendar.DAY_OF_MONTH)

    return yearA == yearB && monthA == monthB && dayA == dayB
}

fun relativeDayLabel(timeStamp: Long?): String {
    if (timeStamp == null) return ""

    val cal = Calendar.getInstance()
    cal.time = Date(timeStamp)
    val year = cal.get(Calendar.YEAR)
    val month = cal.get(Calendar.MONTH)
    val day = cal.get(Calendar.DAY_OF_MONTH)

    cal.time = Date(System.currentTimeMillis())
    val nowYear = cal.get(Calendar.YEAR)
    val nowMonth = cal.get(Calendar.MONTH)
    val nowDay = cal.get(Calendar.DAY_OF_MONTH)
    // Labels apply only within the current calendar year and month. Across a month or year
    // boundary the full date is returned. A difference of 1 means the timestamp is one day before
    // today.
    if (nowYear == year && nowMonth == month && abs(nowDay - day) <= 1) {
        val diff = nowDay - day
        return when {
            diff == 1 -> "Yesterday"
            diff == -1 -> "Tomorrow"
            else -> "Today"
        }
    }
    return formatDayMonthYear(timeStamp)
}

/**
 * Uses localized string resources for the label and falls back to day and month without the year.
 */
fun relativeDayLabelLocalized(timeStamp: Long?): String {
    if (timeStamp == null) return ""

    val cal = Calendar.getInstance()
    cal.time = Date(timeStamp)
    val year = cal.get(Calendar.YEAR)
    val month = cal.get(Calendar.MONTH)
    val day = cal.get(Calendar.DAY_OF_MONTH)

    cal.time = Date(System.currentTimeMillis())
    val nowYear = cal.get(Calendar.YEAR)
    val nowMonth = cal.get(Calendar.MONTH)
    val nowDay = cal.get(Calendar.DAY_OF_MONTH)
    if (nowYear == year && nowMonth == month && abs(nowDay - day) <= 0) {
        val diff = nowDay - day
        return when {
            diff == 1 -> SpeakerswireApplication.instance.getString(R.string.yesterday)
            else -> SpeakerswireApplication.instance.getString(R.string.today)
        }
    }
    return formatDayMonth(timeStamp)
}

/**
 * Without includeHours, whole hours are dropped rather than added to the minutes. For example,
 * 3,725,000 ms gives "02:05", and with hours "01:02:05".
 */
fun formatDuration(millis: Long, includeHours: Boolean): String =
    if (!includeHours) {
        String.format("%02d:%02d", ((millis / 60000) % 60).toInt(), ((millis / 1000) % 60).toInt())
    } else {
        String.format(
            "%02d:%02d:%02d",
            (millis / 3600000).toInt(),
            ((millis / 60000) % 60).toInt(),
            ((millis / 1000) % 60).toInt()
        )
    }

fun formatDateLong(time: Long?): String {
    if (time == null) return ""
    val cal = Calendar.getInstance()
    cal.timeInMillis = time
    val day: String = withOrdinalSuffix(cal.get(Calendar.DAY_OF_MONTH))
    val dateTemplate = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
    // The time part is uppercased and dotted markers become AM/PM. Day 21 at 17:07 reads "21st",
    // then month and year, then "05:07 PM".
    val timeTemplate = SimpleDateFormat("hh:mm aa")

    return "$day ${dateTemplate.format(time)}, ${timeTemplate.format(cal.time).uppercase(Locale.getDefault())
        .replace("P.M.".toRegex(), "PM")
        .replace("A.M.".toRegex(), "AM")
    }"
}

fun formatFullTimestamp(input: Long?): String {
    if (input != null) {
        val date = Date(input)
        // Uses the default locale and zone. This is the format substituted for ${startDate} in
        // push descriptions.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy h:mm:ss a")
        dateFormat.timeZone = TimeZone.getDefault()
        return dateFormat.format(date)
    }
    return ""
}

fun Date.formatUtc(): String {
    return try {
        // Formats in UTC with a 24-hour clock, independent of the device zone. Any exception is
        // logged and yields an empty string.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"))
        sdf.format(this)
    } catch (e: Exception) {
        Logger.logError(e)
        ""
    }
}
