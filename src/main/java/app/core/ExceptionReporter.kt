package app.core

import android.system.ErrnoException
import id.f_2
import m9.g_2
import java.io.IOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

class ExceptionReporter {
    fun installHandler() {
        be.a_2.z(Companion::report)
    }

    companion object {
        val instance = ExceptionReporter()

        /**
         * Throwables that are not f_2 are ignored here.
         */
        fun report(e: Throwable) {
            when (e) {
                is f_2 -> {
                    // Any IOException cause is dropped without reporting. InterruptedException,
                    // y2.a_2 and ErrnoException causes go to g_2.a().c. Any other cause, including
                    // a null one, is passed with the wrapper to the current thread's
                    // uncaught-exception handler, if it has one.
                    when (val cause = e.cause) {
                        is ConnectException, is SocketException, is SocketTimeoutException, is SSLHandshakeException,
                        is ProtocolException, is UnknownHostException, is SSLException, is IOException -> {}
                        is InterruptedException -> g_2.a().c(cause)
                        is y2.a_2 -> g_2.a().c(cause)
                        is ErrnoException -> g_2.a().c(cause)
                        else -> Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                            Thread.currentThread(),
                            e
                        )
                    }
                }
            }
        }
    }
}
