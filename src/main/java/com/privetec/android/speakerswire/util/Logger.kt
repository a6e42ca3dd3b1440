/*
 * Logging helpers that write to Logcat only when loggingEnabled is set, and report exceptions to
 * Crashlytics. Tags come from the receiver's simple class name, with fixed fallbacks. logException
 * always reports to Crashlytics, while logError reports there only when local logging is off. The
 * Logger object forwards to the top-level functions for call sites that pass the receiver
 * explicitly.
 */
package com.privetec.android.speakerswire.util

import android.util.Log
import com.crashlytics.android.Crashlytics

/**
 * This is a constant false, so every Log call below is skipped and only the Crashlytics paths run.
 */
private val loggingEnabled = false

private fun tagFor(receiver: Any): String
{
    return try
    {
        // Anonymous classes have an empty simpleName, which gives the "Empty" tag instead.
        if (receiver.javaClass.simpleName.isNullOrEmpty()) "Empty" else receiver.javaClass.simpleName
    }
    catch (exception: Exception)
    {
        return "EmptyTag"
    }
}

fun Any.debug(message: String)
{
    if (loggingEnabled)
        Log.d(tagFor(this), message)
}

fun debugWithTag(tag: String, message: String)
{
    if (loggingEnabled)
        Log.d(tag, message)
}

fun Any.error(message: String)
{
    if (loggingEnabled)
        Log.e(tagFor(this), message)
}

fun info(tag: String, message: String)
{
    if (loggingEnabled)
        Log.i(tag, message)
}

fun Any.logException(exception: Exception)
{
    Crashlytics.logException(exception)
    if (loggingEnabled)
        Log.e(tagFor(this), "", exception)
}

fun Any.logInfo(message: String?)
{
    // Null or empty messages are dropped even when logging is enabled.
    if (loggingEnabled && message != null && message.length > 0)
        info(tagFor(this), message)
}

// Logged locally when logging is enabled, otherwise reported to Crashlytics
fun Exception.logError()
{
    if (loggingEnabled)
        Log.e(tagFor(this), "", this)
    else
        Crashlytics.logException(this)
}

/**
 * The same logging functions in the call form that most files use: `Logger.debug(this, message)`,
 * `Logger.logError(e)`.
 */
object Logger {
    fun debug(receiver: Any, message: String) = receiver.debug(message)
    fun debugWithTag(tag: String, message: String) = com.privetec.android.speakerswire.util.debugWithTag(tag, message)
    fun error(receiver: Any, message: String?) = receiver.error(message ?: "")
    fun info(tag: String, message: String) = com.privetec.android.speakerswire.util.info(tag, message)
    fun logError(exception: Exception) = exception.logError()
    /**
     * The exception is also passed as the receiver, so the tag becomes the exception's own class
     * name.
     */
    fun logException(exception: Exception) = exception.logException(exception)
}
