package teldeza

import app.fenlalia.base.data.entities.ResponseError

/**
 * Result of a bridge action. The entries with a bridge error type carry that type as code;
 * HUE_API_ERROR's code is the HTTP status that ErrorBodyInterceptor gives an error answer.
 */
enum class ReturnCode(val code: Int) {
    SUCCESS(0),
    ERROR(-1),
    CONNECTION_FAILED(-2),
    HUE_API_ERROR(999),
    UNAUTHORIZED_USER(1),
    LINK_BUTTON_NOT_PRESSED(101);

    companion object {
        /** A bridge error type to its entry: an empty answer is ERROR, any other type HUE_API_ERROR. */
        fun fromCode(code: Int?): ReturnCode =
            if (code == null) ERROR else values().firstOrNull { it.code == code } ?: HUE_API_ERROR
    }
}

/** The code of the lowest bridge error type in the list (the order of ResponseErrorFilter). */
fun List<ResponseError>.returnCode(): ReturnCode = ReturnCode.fromCode(sortedWith(ResponseErrorFilter<ResponseError>()).firstOrNull()?.type)
