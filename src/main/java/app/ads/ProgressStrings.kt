/*
 * Holds two string resource ids, one for progress text and one for a phrase.
 */
package app.ads

import androidx.annotation.StringRes

class ProgressStrings(
    @StringRes val progressRes:Int,
    @StringRes val phraseRes:Int
)
