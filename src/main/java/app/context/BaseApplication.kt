package app.context

import android.app.Application
import android.content.Context

open class BaseApplication : Application() {
    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var applicationContext: Context
        @JvmField
        var version: Long = 1

        /** Keeps the application context for the helpers that have no context of their own. */
        fun initialize(context: Context) {
            applicationContext = context.applicationContext
        }
    }

}
