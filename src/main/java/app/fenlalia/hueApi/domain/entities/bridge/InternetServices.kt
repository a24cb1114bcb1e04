/*
 * Holds four optional strings read from the JSON keys internet, remoteaccess, time and swupdate.
 * Any key that is absent leaves its property null.
 */
package app.fenlalia.hueApi.domain.entities.bridge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class InternetServices(@Json(name = "internet") public val internet: String? = null,
		@Json(name = "remoteaccess") public val remoteAccess: String? = null, @Json(name = "time") public val time: String? = null,
		@Json(name = "swupdate") public val swUpdate: String? = null)
