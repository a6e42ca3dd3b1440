/*
 * Builds HTTP data sources from a default upstream factory and copies a stored map of request
 * headers onto each one as it is made. Headers are added through setDefaultRequestProperty, and
 * createDataSource goes through createDataSourceInternal. A header therefore reaches only the
 * sources created after it was set.
 */
package com.privetec.android.speakerswire.games.common

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * Wraps an upstream factory so headers can be added to each request.
 */
class HeadersDataSourceFactory(
    userAgent: String,
    listener: TransferListener<in DataSource>
) : HttpDataSource.Factory {
    private val upstreamFactory = DefaultHttpDataSourceFactory(userAgent, listener)
    /**
     * Null until the first header is set; while it is null, sources are returned with no extra
     * properties.
     */
    private var defaultRequestProperties: MutableMap<String, String>? = null

    override fun createDataSource(): HttpDataSource {
        return createDataSourceInternal()
    }

    fun setDefaultRequestProperty(property: String, value: String) {
        if (defaultRequestProperties == null) {
            defaultRequestProperties = HashMap()
        }
        defaultRequestProperties!![property] = value
    }

    fun createDataSourceInternal(): HttpDataSource {
        val dataSource = upstreamFactory.createDataSource()
        defaultRequestProperties?.let { properties ->
            properties.forEach {
                dataSource.setRequestProperty(it.key, it.value)
            }
        }

        return dataSource
    }


}
