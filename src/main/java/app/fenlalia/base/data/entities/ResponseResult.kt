/*
 * Pairs an optional Retrofit Response with an exception, which defaults to null.
 */
package app.fenlalia.base.data.entities

import com.squareup.moshi.JsonClass
import retrofit2.Response

@JsonClass(generateAdapter = true)
data class ResponseResult<T : Any>(
    val response: Response<T>?,
    val exception: Exception? = null
)
