/*
 * Declares an internal sealed base type with no members of its own.
 */
package teldeza

internal sealed class HueLightBase
