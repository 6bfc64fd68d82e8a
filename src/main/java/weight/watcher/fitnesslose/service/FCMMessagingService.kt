/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. Incoming messages go to the offer
 * handler unless they carry the uninstall-tracking key. Each new token goes first to the uninstall
 * watcher and then to the event tracker.
 */
package weight.watcher.fitnesslose.service

import base.BaseMessagingService
import com.elrono.show.repository.events.EventTracker
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import app.ads.OfferNotificationHandler
import watcher.DeathWatcher

class FCMMessagingService : BaseMessagingService() {
    @Inject
    lateinit var offerRepository: OfferNotificationHandler

    @Inject
    lateinit var analyticsModule: EventTracker

    @Inject
    lateinit var deathWatcher: DeathWatcher

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Uninstall-tracking pushes stop here, after the base class has seen them.
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }
        offerRepository.handleRemoteMessage(remoteMessage)
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        deathWatcher.updateUninstallToken(newToken)
        analyticsModule.updateToken(newToken)
    }
}
