package app.core

import c9.e
import gd.s_2
import gd.t_2
import java.util.Optional

fun <T> e<T>.toSingle(): s_2<Optional<T>> {
    return s_2.b { emitter ->
        addCompleteListener(emitter)
    }
}

private fun <T> e<T>.addCompleteListener(emitter: t_2<Optional<T>>) {
    a { task ->
        emitTaskResult(emitter, task)
    }
}

private fun <T> emitTaskResult(emitter: t_2<Optional<T>>, task: e<T>) {
    if (task.i()) {
        // A null result becomes an empty Optional, not an error.
        emitter.onSuccess(Optional.ofNullable(task.g()))
    } else {
        // A failure with no exception still errors, using a generic IllegalStateException.
        emitter.a(task.f() ?: IllegalStateException("Exception"))
    }
}
