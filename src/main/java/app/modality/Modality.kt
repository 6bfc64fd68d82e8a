package app.modality

/**
 * Represents the modality of a class, function, or symbol.
 */
enum class Modality {
    FINAL,

    SEALED,

    OPEN,

    ABSTRACT;

    companion object {
        /**
         * Returns the modality for the given flags. Sealed takes precedence over abstract,
         * abstract over open; with no flag set the result is [FINAL].
         *
         * @param isSealed Whether the symbol is sealed.
         * @param isAbstract Whether the symbol is abstract.
         * @param isOverridable Whether the symbol is open.
         * @return The corresponding [Modality].
         */
        fun fromFlags(isSealed: Boolean, isAbstract: Boolean, isOverridable: Boolean): Modality {
            return when {
                // Branch order sets the precedence. fromFlags(false, true, true) returns ABSTRACT,
                // and any call with isSealed true returns SEALED.
                isSealed -> SEALED
                isAbstract -> ABSTRACT
                isOverridable -> OPEN
                else -> FINAL
            }
        }
    }
}
