package base

import app.injection.AppComponent
import com.google.firebase.messaging.FirebaseMessagingService

/**
 * The messaging service base that Hilt would generate: the service's @Inject fields are filled
 * when it is created.
 */
abstract class BaseMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        AppComponent.of(this).injectMembers(this)
        super.onCreate()
    }
}
