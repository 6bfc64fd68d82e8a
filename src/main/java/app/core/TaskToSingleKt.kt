/*
 * Turns a Play services Task into an RxJava Single. Each subscription attaches a completion
 * listener. A successful task emits its result in an Optional, which is empty when the result is
 * null, and a failed task emits its exception.
 */
package app.core

import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.util.Optional

fun <T : Any> Task<T>.toSingle(): Single<Optional<T>> {
    return Single.create { emitter ->
        addCompleteListener(emitter)
    }
}

/** The same conversion for callers that name it TaskToSingleKt.toSingle(task). */
object TaskToSingleKt { fun <T : Any> toSingle(task: Task<T>) = task.toSingle() }

private fun <T : Any> Task<T>.addCompleteListener(emitter: SingleEmitter<Optional<T>>) {
    addOnCompleteListener { task ->
        emitTaskResult(emitter, task)
    }
}

private fun <T : Any> emitTaskResult(emitter: SingleEmitter<Optional<T>>, task: Task<T>) {
    if (task.isSuccessful) {
        emitter.onSuccess(Optional.ofNullable(task.result))
    } else {
        // A failed task that reports no exception still fails the Single, with a generic
        // IllegalStateException.
        emitter.onError(task.exception ?: IllegalStateException("Exception"))
    }
}
