/*
 * Runs process-wide startup once per launch. The injected fields are used only after
 * super.onCreate(). onCreate runs the startup and SDK initialisers, stores the first-launch time,
 * and initialises the event tracker. It then hands the tracker's token to the paywall and the
 * death watcher. Finally it subscribes to a messaging topic, schedules the workout notification
 * task and installs the exception handler.
 */
package weight.watcher.fitnesslose

import advertising.AdvertisingRepository
import com.elrono.show.repository.events.EventTracker
import com.google.firebase.messaging.FirebaseMessaging
import app.injection.InjectableApplication
import java.util.Calendar
import javax.inject.Inject
import app.paywall.Paywall
import app.ads.InstallmentPrefs
import app.core.ExceptionReporter
import sdk.SdkInitializer
import startup.AppStartup
import watcher.DeathWatcher
import weight.watcher.fitnesslose.service.NotificationWorkoutTask

class WeightApplication: InjectableApplication() {

    @Inject lateinit var appConfig: AdvertisingRepository
    @Inject lateinit var analyticsModule: EventTracker
    @Inject lateinit var deathWatcher: DeathWatcher
    @Inject lateinit var payrollModule: Paywall

    override fun onCreate() {
        super.onCreate()
        AppStartup.init(this)
        SdkInitializer.init(this)
        // Remember the time of the first launch only once
        if(InstallmentPrefs.getInstallmentTime(this) == 0L) {
            InstallmentPrefs.setInstallmentTime(this, Calendar.getInstance().timeInMillis)
        }

        // The tracker is initialised before any of the getToken calls below read its token.
        analyticsModule.initialize(this)
        // The token may be null here, unlike on the next line, where setUserId runs only for a
        // non-null token.
        payrollModule.setFeatureFlag(analyticsModule.getToken(), false)
        analyticsModule.getToken()?.let {payrollModule.setUserId(it)}
        FirebaseMessaging.getInstance().subscribeToTopic("weight_loss_ad_topic")
        NotificationWorkoutTask.schedule(this)
        ExceptionReporter.installHandler()
        deathWatcher.initialize(this, analyticsModule.getToken())
    }
}
