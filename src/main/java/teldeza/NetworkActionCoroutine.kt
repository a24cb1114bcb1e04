/*
 * Runs dbAction over all inputs in a separately launched coroutine, while each input goes through
 * networkAction then updateAction; waits for dbAction before returning the outputs in iteration
 * order.
 */
package teldeza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun <I, R, O> CoroutineScope.NetworkActionCoroutine(
    actions: Collection<I>,
    dbAction: suspend (Collection<I>) -> Unit,
    logger: Logger3,
    updateAction: suspend (R) -> O,
    networkAction: suspend (I) -> R,
    verifyAction: suspend (O) -> Boolean,
): ArrayList<O> {
    val ret = ArrayList<O>()
    val resetDbJob = launch {
        dbAction.invoke(actions)
    }

    actions.forEach { i ->
        logger.log("Executing network action for $i")
        val res = updateAction(networkAction(i))
        // A failed check is only logged, and the output is still added.
        if (verifyAction(res)) {
            logger.log("Updated entity successfully")
        } else {
            logger.log("Error updating entity result: $res")
        }
        ret += res
        delay(50)
    }
    resetDbJob.join()

    return ret
}
