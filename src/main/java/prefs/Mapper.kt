package prefs

/**
 * One-way conversion; MappedPreference takes one for each direction.
 */
interface Mapper<I, O> {
    fun apply(input: I): O
}
