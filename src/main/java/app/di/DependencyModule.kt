/*
 * Builds the app's shared services by hand, one provide method per dependency, with no state kept
 * in the class. Some providers take another provider's output as input. The EventTracker from
 * provideAnalyticsModule feeds provideAnalyticsService. A FemaleDatabaseHolder feeds both female
 * DAO providers. A MediaCache feeds provideSessionBuilder. Whoever wires these calls must build
 * the inputs first and pass them on; apart from the MediaCache lookup and the Activity passed in,
 * each method constructs its result on every call.
 */
package app.di

import android.app.Activity
import android.content.Context
import app.api.ApiServices
import app.api.ServiceFactory
import app.config.ConfigBuilder
import app.config.SessionComponentBuilder
import app.db.FemaleDao
import app.db.FemaleDatabaseHolder
import fetcher.MediaCache
import app.paywall.Paywall
import app.paywall.StoreType
import app.share.BranchSessionStarter
import app.tracking.PersonalDao
import app.tracking.PersonalDatabaseHolder
import com.elrono.show.repository.events.AbstractEventLogger
import com.elrono.show.repository.events.EventTracker
import app.workout.data.DatabaseRepository
import customized.BuiltInRepositoryModule
import repeats.RepeatsRepository
import workout.preload.PreloadingSource
import watcher.DeathWatcher

class DependencyModule {

    /**
     * Reads the AppsFlyer id from the context when the watcher is built and passes it as the last
     * constructor argument.
     */
    fun provideConfig(context: Context): DeathWatcher {
        return DeathWatcher(
            "LICENSE_TOKEN_PLACEHOLDER",
            false,
            "WLOSS",
            EventTracker.getAppsFlyerUid(context)
        )
    }

    fun provideApiServices(): ApiServices {
        return ServiceFactory().createServices()
    }

    /**
     * Branch sessions start from the activity at hand.
     */
    fun provideBranchSessionStarter(activity: Activity): BranchSessionStarter {
        return BranchSessionStarter(activity)
    }

    fun provideAnalyticsModule(context: Context): EventTracker {
        // The id is read once and reused for Amplitude, so both sinks are keyed by the same
        // AppsFlyer user.
        val appsFlyerUid = EventTracker.getAppsFlyerUid(context)
        // Rejecting and purchase sending are both switched off; Amplitude, Firebase, Flurry and
        // AppsFlyer are enabled before build().
        return EventTracker.newBuilder(context)
            .withRejecting(false)
            .withAmplitude(
                "ANALYTICS_API_KEY_PLACEHOLDER",
                appsFlyerUid
            )
            .withFirebase()
            .withSendPurchase(false)
            .withFlurry("SECONDARY_API_KEY_PLACEHOLDER")
            .withAppsFlyer("DEV_KEY_PLACEHOLDER")
            .build()
    }

    /**
     * The caller's PurchaseListener receives paywall events; the paywall is created with an empty
     * list and targets the GMS store type.
     */
    fun provideBillingClient(context: Context, payrollHandler: PurchaseListener): Paywall {
        return Paywall.create(
            context,
            "BILLING_PUBLIC_KEY_PLACEHOLDER",
            emptyList(),
            payrollHandler,
            StoreType.GMS
        )
    }

    /**
     * Returns the logger owned by the given tracker instead of building a new one, so logging
     * follows that tracker's configuration.
     */
    fun provideAnalyticsService(analyticsModule: EventTracker): AbstractEventLogger {
        return analyticsModule.logger
    }

    fun provideFemaleDatabaseService(context: Context): FemaleDatabaseHolder {
        return FemaleDatabaseHolder(context)
    }

    fun provideFemaleProfileDao(femaleDatabaseService: FemaleDatabaseHolder): FemaleDao {
        return femaleDatabaseService.femaleDao()
    }

    /**
     * Makes the same femaleDao() call as provideFemaleProfileDao, so both providers return
     * whatever that holder hands out.
     */
    fun provideFemaleBackend(femaleDatabaseService: FemaleDatabaseHolder): FemaleDao {
        return femaleDatabaseService.femaleDao()
    }

    fun providePersonalDao(personalDatabaseService: PersonalDatabaseHolder): PersonalDao {
        return personalDatabaseService.personalDao
    }

    fun provideAdsManager(context: Context): MediaCache {
        return MediaCache.getInstance(context)
    }

    /**
     * Wraps the media cache in a SessionComponentBuilder and exposes it through the ConfigBuilder
     * type.
     */
    fun provideSessionBuilder(mediaCache: MediaCache): ConfigBuilder {
        return SessionComponentBuilder(mediaCache)
    }

    /**
     * Uses a fresh BuiltInRepositoryModule for each call to combine the two repositories into one
     * preloading source.
     */
    fun providePreloadingSource(databaseRepository: DatabaseRepository, repeatsRepository: RepeatsRepository): PreloadingSource {
        return BuiltInRepositoryModule().createRepository(databaseRepository, repeatsRepository)
    }

}
