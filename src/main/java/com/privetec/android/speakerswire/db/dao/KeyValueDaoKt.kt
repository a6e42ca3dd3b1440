/*
 * Typed helpers that store every value as text. Writes go through the replacing insert. Reads
 * return the caller's default when the key is absent.
 */
package com.privetec.android.speakerswire.db.dao

import com.privetec.android.speakerswire.db.entity.AppConfigEntity
import com.privetec.android.speakerswire.util.Logger

fun KeyValueDao.putString(key: String, value: String) {
    this.insert(AppConfigEntity(key, value))
}

fun KeyValueDao.putLong(key: String, value: Long) {
    Logger.debug(this, "POLLING1$key$value")
    this.insert(
        AppConfigEntity(
            key,
            "$value"
        )
    )
}

fun KeyValueDao.getString(key: String, default: String): String {
    val cfgEntity = this.findByKey(key)
    return cfgEntity?.value ?: default
}

fun KeyValueDao.getLong(key: String, default: Long): Long {
    val cfgEntity = this.findByKey(key)
    // putLong(k, 42) stores "42", and this returns 42. A stored value that is not a whole number,
    // such as one written by putString, makes toLong throw NumberFormatException.
    return cfgEntity?.value?.toLong() ?: default
}
