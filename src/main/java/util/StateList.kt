package util

/** A copy of the built list, to be the value of a state flow that the builder no longer changes. */
fun <T> List<T>.toStateList(): List<T> = toList()
