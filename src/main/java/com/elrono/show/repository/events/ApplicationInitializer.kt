/*
 * Contract for objects that set themselves up from the Application instance.
 */
package com.elrono.show.repository.events

import android.app.Application

interface ApplicationInitializer {
    fun start(app: Application)
}
