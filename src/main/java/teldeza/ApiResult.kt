package teldeza

/**
 * The outcome of a bridge call: Success, ApiErrorResult (the bridge's own errors) or ErrorResult
 * (no usable answer).
 */
abstract class ApiResult<T>(open val data: T?)

typealias NetworkResult<T> = ApiResult<T>

typealias SuccessResult<T> = Success<T>
