/*
 * Outcome of a repository call: Success wraps an API response and Error wraps an exception, never
 * both.
 */
package com.privetec.android.speakerswire.repo

import com.privetec.android.speakerswire.network.ApiResponse

sealed class RepoResult<T> {
    data class Success<T>(val response: ApiResponse<T>) : RepoResult<T>()
    data class Error<T>(val exception: Exception) : RepoResult<T>()
}
