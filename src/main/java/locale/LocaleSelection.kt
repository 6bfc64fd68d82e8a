package locale

import ij.AppLocale

/** The language picked on the language screen, null while none is. */
data class LocaleSelection(val locale: AppLocale?)
