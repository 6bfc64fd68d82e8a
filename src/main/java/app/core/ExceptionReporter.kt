package app.core

import android.system.ErrnoException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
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
        RxJavaPlugins.setErrorHandler(Companion::report)
    }

    companion object {
        val instance = ExceptionReporter()

        fun installHandler() = instance.installHandler()

        /**
         * Throwables that are not UndeliverableException are ignored here.
         */
        fun report(e: Throwable) {
            when (e) {
                is UndeliverableException -> {
                    // Any IOException cause is dropped without reporting. InterruptedException and
                    // ErrnoException causes go to Crashlytics. Any other cause, including
                    // a null one, is passed with the wrapper to the current thread's
                    // uncaught-exception handler, if it has one.
                    when (val cause = e.cause) {
                        is ConnectException, is SocketException, is SocketTimeoutException, is SSLHandshakeException,
                        is ProtocolException, is UnknownHostException, is SSLException, is IOException -> {}
                        is InterruptedException -> FirebaseCrashlytics.getInstance().recordException(cause)
                        is ErrnoException -> FirebaseCrashlytics.getInstance().recordException(cause)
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
