/*
 * Bundles an API response (a new ApiResponse by default) with a mutable, optional exception.
 */
package com.privetec.android.speakerswire.repo

import com.privetec.android.speakerswire.network.ApiResponse

data class RepoNetworkResult<T>(val response: ApiResponse<T> = ApiResponse(), var exception: Exception? = null)
