package com.privetec.android.speakerswire.games.common

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.f
import com.google.android.exoplayer2.upstream.n
import com.google.android.exoplayer2.upstream.r

/**
 * Wraps an upstream factory so headers can be added to each request.
 */
class HeadersDataSourceFactory(
    userAgent: String,
    listener: r<in f>
) : HttpDataSource.b_2 {
    private val upstreamFactory = n(userAgent, listener)
    /**
     * Stays null until the first header is set; until then sources are created without added
     * headers.
     */
    private var defaultRequestProperties: MutableMap<String, String>? = null

    override fun a(): f {
        return createDataSourceInternal()
    }

    /**
     * Setting the same property again overwrites the earlier value. Headers reach only sources
     * created after this call.
     */
    fun setDefaultRequestProperty(property: String, value: String) {
        if (defaultRequestProperties == null) {
            defaultRequestProperties = HashMap()
        }
        defaultRequestProperties!![property] = value
    }

    fun createDataSourceInternal(): HttpDataSource {
        // Each call builds a fresh source and copies every stored header onto it.
        val dataSource = upstreamFactory.b()
        defaultRequestProperties?.let { properties ->
            properties.forEach {
                dataSource.a(it.key, it.value)
            }
        }

        return dataSource
    }


}
