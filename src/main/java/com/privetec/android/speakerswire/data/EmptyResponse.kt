package com.privetec.android.speakerswire.data

/**
 * Response whose body carries no data.
 */
class EmptyResponse<T> : ApiResponse<T>()
