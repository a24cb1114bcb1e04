/*
 * Holds an Action together with the CallableCache paired with it.
 */
package teldeza

class ActionPair(
    val action: Action,
    val callableCache: CallableCache
)
