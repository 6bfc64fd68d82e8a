@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Creates a continuation that runs this function on its first resume, without interception.
 */
fun <T> (suspend () -> T).createUnintercepted(completion: Continuation<T>): Continuation<Unit> {
  // The completion returned by the probe replaces the original, so debug probes can track this
  // coroutine.
  val probeCompletion = probeCoroutineCreated(completion)
  // Compiled suspend lambdas extend BaseContinuationImpl and build their own state machine through
  // create; other function types get a wrapper.
  return if (this is BaseContinuationImpl) {
    create(probeCompletion)
  } else {
    startOnFirstResume(probeCompletion) {
      (this as Function1<Continuation<T>, Any?>).invoke(it)
    }
  }
}

/**
 * Creates a continuation that runs this function with [receiver] on its first resume, without interception.
 */
fun <R, T> (suspend R.() -> T).createUninterceptedWithReceiver(
    receiver: R,
    completion: Continuation<T>): Continuation<Unit> {
  val probeCompletion = probeCoroutineCreated(completion)
  return if (this is BaseContinuationImpl) {
    create(receiver, probeCompletion)
  } else {
    startOnFirstResume(probeCompletion) {
      (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, it)
    }
  }
}

/**
 * Returns this continuation intercepted by its context's interceptor, or itself when it cannot be intercepted.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> {
  // Only a ContinuationImpl asks its context for an interceptor; any other continuation is
  // returned as is.
  return ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
}

// Runs block once on the first resume and passes the result through on the second one.
private inline fun <T> startOnFirstResume(
    completion: Continuation<T>,
    crossinline block: (Continuation<Any?>) -> Any?): Continuation<Unit> {
  val context = completion.context
  // RestrictedContinuationImpl accepts only an empty context, so it is used only here;
  // ContinuationImpl keeps a non-empty context.
  return if (context === EmptyCoroutineContext) {
    object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
      private var label = 0

      override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
          0 -> {
            label = 1
            // A failure passed to the first resume is rethrown, and the block never runs.
            result.getOrThrow()
            block(this)
          }
          1 -> {
            // Reached only if the block suspended; the resumed value or failure goes straight to
            // completion.
            label = 2
            result.getOrThrow()
          }
          else -> throw IllegalStateException("This coroutine had already completed")
        }
      }
    }
  } else {
    object : ContinuationImpl(completion as Continuation<Any?>, context) {
      private var label = 0

      override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
          0 -> {
            label = 1
            result.getOrThrow()
            block(this)
          }
          1 -> {
            label = 2
            result.getOrThrow()
          }
          else -> throw IllegalStateException("This coroutine had already completed")
        }
      }
    }
  }
}
