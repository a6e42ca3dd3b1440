/*
 * Wraps one private SharedPreferences file, opened lazily on first use, with typed getters and
 * setters; objects and lists are stored as Gson JSON strings and parsed back into a given class.
 * Every write uses its own editor and apply(), so the change shows in memory at once while the
 * disk write runs in the background. clearNonPersistent keeps only keys whose names contain
 * _PERSISTANT, while clear wipes every key.
 */
package com.privetec.android.speakerswire.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import java.util.ArrayList

object AppPreferences {

    /**
     * The file is opened on first access, so the application instance must already exist by then.
     */
    private val sharedPreferencesLazy: Lazy<SharedPreferences> = lazy {
        SpeakerswireApplication.instance
                .getSharedPreferences("SHARED_PREF_DATA", Context.MODE_PRIVATE)
    }

    val secureKey: String
        get() = sharedPreferences.getString("SHARED_PREF_SECURE_KEY", "")

    val sharedPreferences: SharedPreferences
        get() = sharedPreferencesLazy.value

    fun getStringOrDefault(key: String, defaultValue: String): String {
        return sharedPreferences.getString(key, defaultValue)
    }

    fun getString(key: String): String {
        return getStringOrDefault(key, "")
    }

    /**
     * Parses the stored JSON into model; for CURRENT_USER an empty stored value returns null
     * without parsing, and any parse exception is logged and turned into null.
     */
    fun <T> getObject(key: String, model: Class<T>): T? {
        val json = sharedPreferences.getString(key, "")
        return if (key == "CURRENT_USER" && json.isEmpty()) null else try {
            Utility.gson.fromJson<T>(json, model)
        } catch (exception: Exception) {
            Logger.logError(exception)
            null
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun putObject(key: String, obj: Any?) {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        val gson = Gson()
        editor.putString(key, gson.toJson(obj))
        editor.apply()
    }

    /**
     * Returns null both when the key is absent and when parsing throws, without logging; the list
     * type handed to Gson is built from model by ParameterizedListType.
     */
    fun <T> getList(preferenceKey: String, model: Class<T>): ArrayList<T>? {
        if (sharedPreferences.contains(preferenceKey)) {
            val gson = Gson()
            try {
                val type = ParameterizedListType(model)
                return gson.fromJson<ArrayList<T>>(sharedPreferences.getString(preferenceKey, ""), type)
            } catch (exception: Exception) {
                return null
            }

        }
        return null
    }

    /**
     * A null value writes nothing and leaves any earlier stored value in place; putInt and putLong
     * follow the same rule.
     */
    fun putBoolean(key: String, value: Boolean?) {

        if (value != null) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean(key, value)
            editor.apply()
        }
    }

    fun putString(key: String, value: String?) {

        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()

    }

    fun putInt(key: String, value: Int?) {

        if (value != null) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putInt(key, value)
            editor.apply()
        }
    }

    fun putLong(key: String, value: Long?) {

        if (value != null) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putLong(key, value)
            editor.apply()
        }
    }

    fun setSecureKey(key: String?) {
        // Null or empty keys are ignored, so an existing secure key is never overwritten with an
        // empty one.
        if (!TextUtils.isEmpty(key)) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putString("SHARED_PREF_SECURE_KEY", key)
            editor.apply()
        }
    }

    fun remove(key: String) {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.remove(key).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun clear() {
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    fun clearNonPersistent() {
        // Removes each key whose name lacks _PERSISTANT, with one apply per key; e.g. TOKEN is
        // dropped while TOKEN_PERSISTANT stays.
        sharedPreferences.all
                .entries
                .filter { !it.key.contains("_PERSISTANT") }
                .forEach {
                    remove(it.key)
                }
    }
}
