/*
 * A serializable four-value tuple whose string form lists the values in parentheses.
 */
package app.ui

import java.io.Serializable

data class Quadruple<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D) : Serializable {
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
