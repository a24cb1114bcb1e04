package teldeza

/** A call that gave no usable answer: the exception says why (none when there was no response). */
data class ErrorResult<T>(val exception: Exception?) : ApiResult<T>(null) {
    val message: String?
        get() = exception?.message
}

typealias FailureResult<T> = ErrorResult<T>
