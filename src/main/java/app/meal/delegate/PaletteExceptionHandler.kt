/*
 * A coroutine exception handler element that receives uncaught failures from its scope and
 * discards them, so nothing is reported or rethrown.
 */
package app.meal.delegate

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PaletteExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Uncaught exceptions are ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
