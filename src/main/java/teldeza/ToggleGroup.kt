package teldeza

class ToggleGroup(
    private val groupLightRepository: GroupLightRepository,
    dispatchers: CoroutineDispatchers
) {
    private val dispatcher = dispatchers.io

    suspend operator fun invoke(request: Request): Result {
        throw NullPointerException()
    }



    /**
     * Pairs the on/off state applied with the collected return codes.
     */
    data class Result(val setOn: Boolean, val returnCodes: List<ReturnCode>)

    class Request(

    )

}
