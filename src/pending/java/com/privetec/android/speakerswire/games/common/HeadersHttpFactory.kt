package com.privetec.android.speakerswire.games.common

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.f
import com.google.android.exoplayer2.upstream.r
import okhttp3.Call

/**
 * Creates HTTP data sources from callFactory, adding the headers set through setRequestProperty to
 * each one.
 */
class HeadersHttpFactory constructor(
    private val callFactory: Call.Factory,
    private val userAgent: String,
    private val listener: r<in f>
) :
    HttpDataSource.a_2() {
    private val requestProperties: HttpDataSource.c

    override fun b(defaultRequestProperties: HttpDataSource.c?): HttpDataSource {
        // Stored headers are merged only when the caller passes non-null properties.
        defaultRequestProperties?.a(requestProperties.a())
        return com.google.android.exoplayer2.ext.a.a_2(
            callFactory,
            userAgent,
            null,
            listener,
            null,
            defaultRequestProperties
        )
    }

    /**
     * @param callFactory The call factory used by the created data sources.
     * @param userAgent The user agent that will be used.
     * @param listener The transfer listener of the created data sources.
     */
    init {
        requestProperties = HttpDataSource.c()
    }

    fun setRequestProperty(
        property: String,
        value: String
    ) {
        // Kept in this factory and merged in each time b creates a data source.
        requestProperties.a(property, value)
    }
}
