/*
 * Turns an API result into a wrapper that pairs it with a ReturnCode, logs error outcomes, and
 * calls the optional callback that matches the result kind. Failures are logged before their
 * callback runs, while success only runs its callback.
 */
package teldeza

class ApiResultHandler(
    val logger: Logger3
) {
    suspend fun <T> handleResult(
        result: teldeza.ApiResult<T>,
        onError: (suspend (result: ErrorResult<T>) -> Unit)? = null,
        onApiError: (suspend (result: ApiErrorResult<T>) -> Unit)? = null,
        onSuccess: (suspend (result: SuccessResult<T>) -> Unit)? = null
    ) = when (result) {
        is ErrorResult -> {
            // A null message falls back to toString(), and a null exception passes null for both
            // the stack trace and the throwable.
            logger.e(result.message ?: result.toString(), result.exception?.stackTrace, result.exception)
            onError?.invoke(result)
            ApiResult(
                result,
                ReturnCode.ERROR
            )
        }
        is ApiErrorResult -> {
            // Only the descriptions are logged, joined by List.toString, for example "[a, b]".
            logger.e(result.responseErrors.map { it.description }.toString())
            onApiError?.invoke(result)
            ApiResult(
                result,
                result.responseErrors.returnCode()
            )
        }
        is SuccessResult -> {
            onSuccess?.invoke(result)
            ApiResult(
                result,
                ReturnCode.SUCCESS
            )
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Inside this class the name ApiResult means this nested type, so the wrapped result must name
     * teldeza.ApiResult in full.
     */
    data class ApiResult<T>(
        val result: teldeza.ApiResult<T>,
        val returnCode: ReturnCode
    )
}
