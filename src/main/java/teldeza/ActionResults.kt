package teldeza

import app.fenlalia.hueApi.domain.entities.responses.BridgePostResponse
import app.fenlalia.hueApi.domain.entities.responses.BridgePutResponse

/**
 * The return code of each part of a bridge's answer to a change: SUCCESS, or the code of the
 * bridge's error; a call that got no answer gives CONNECTION_FAILED.
 */
class ActionResultMapper : BridgeMapper<ApiResult<List<BridgePutResponse>>, List<ReturnCode>> {
    override suspend fun map(input: ApiResult<List<BridgePutResponse>>): List<ReturnCode> = when (input) {
        is Success -> (input as ApiResult<List<BridgePutResponse>>).data!!.map { if (it.error == null) ReturnCode.SUCCESS else ReturnCode.fromCode(it.error.type) }
        is ApiErrorResult -> listOf(input.responseErrors.returnCode())
        else -> listOf(ReturnCode.CONNECTION_FAILED)
    }
}

/** A change succeeded when the bridge answered and every part of its answer is a success. */
class ReturnCodeHandler {
    fun isSuccessful(returnCodes: List<ReturnCode?>): Boolean =
        returnCodes.isNotEmpty() && returnCodes.all { it == ReturnCode.SUCCESS }
}

/** The id the bridge gave a created resource: the first success id of its answer. */
class HueIdPoster {
    fun postIds(responses: List<BridgePostResponse>): String? = responses.firstNotNullOfOrNull { it.successPost?.id }
}

