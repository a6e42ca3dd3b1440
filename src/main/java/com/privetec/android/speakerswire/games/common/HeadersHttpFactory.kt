package com.privetec.android.speakerswire.games.common

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TransferListener
import okhttp3.Call

/**
 * Creates HTTP data sources from callFactory, adding the headers set through setRequestProperty to
 * each one.
 */
class HeadersHttpFactory constructor(
    private val callFactory: Call.Factory,
    private val userAgent: String,
    private val listener: TransferListener<in DataSource>
) :
    HttpDataSource.BaseFactory() {
    private val requestProperties: HttpDataSource.RequestProperties

    override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties?): HttpDataSource {
        // Stored headers are merged only when the caller passes non-null properties.
        defaultRequestProperties?.set(requestProperties.snapshot)
        return com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource(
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
        requestProperties = HttpDataSource.RequestProperties()
    }

    fun setRequestProperty(
        property: String,
        value: String
    ) {
        // Kept in this factory and merged in each time createDataSourceInternal creates a data source.
        requestProperties.set(property, value)
    }
}
