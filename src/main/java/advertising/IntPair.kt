/*
 * Immutable holder of two Int values, first and second.
 */
package advertising

class IntPair(val first: Int, val second: Int)
