/*
 * Checks that one tracked event reaches each analytics client with the same properties. Each
 * shadow appends the client's name, the event name and the properties to the shared received list.
 * The expected list fixes both the order of delivery and each client's own name for the intro
 * event: Firebase gets intro_screen, Facebook gets Intro Screen, and the others get Intro: Screen.
 */
package com.elrono.show.repository.events

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.analytics.TrackedEvent
import com.amplitude.api.AmplitudeClient
import com.appsflyer.internal.AFa1aSDK
import com.facebook.appevents.AppEventsLogger
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryEventRecordStatus
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Each SDK's event entry point is watched by a shadow; the SDKs are initialised for real. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [EventTrackerTest.Firebase::class, EventTrackerTest.Facebook::class, EventTrackerTest.Amplitude::class,
        EventTrackerTest.Flurry::class, EventTrackerTest.AppsFlyer::class],
    instrumentedPackages = ["com.google.firebase.analytics", "com.facebook.appevents", "com.amplitude.api",
        "com.flurry.android", "com.appsflyer.internal"]
)
/**
 * The SDK packages are listed as instrumented so that Robolectric can apply the shadows to their
 * classes.
 */
class EventTrackerTest {
    companion object {
        /**
         * Kept in the companion because Robolectric creates the shadow instances itself. It
         * outlives each test, so the test clears it before logging.
         */
        val received = mutableListOf<Triple<String, String, Map<String, Any?>>>()
        /**
         * Turns a Bundle into a map, so a bundle compares with the expected map by content.
         */
        fun Bundle.toMap() = keySet().associateWith { get(it) }
    }

    @Implements(FirebaseAnalytics::class)
    class Firebase {
        @Implementation fun logEvent(name: String, params: Bundle?) { received += Triple("firebase", name, params!!.toMap()) }
    }

    @Implements(AppEventsLogger::class)
    class Facebook {
        @Implementation fun logEvent(name: String, params: Bundle?) { received += Triple("facebook", name, params!!.toMap()) }
    }

    @Implements(AmplitudeClient::class)
    class Amplitude {
        @Implementation fun logEvent(name: String, props: JSONObject?) {
            // Copies the JSON object's keys and values into a map, so Amplitude's properties
            // compare like the other clients' maps.
            received += Triple("amplitude", name, props!!.keys().asSequence().associateWith { props.get(it) })
        }
    }

    @Implements(FlurryAgent::class)
    class Flurry {
        companion object {
            /**
             * Static and JvmStatic because the shadowed logEvent is a static method. It returns
             * the recorded status, so the caller gets an ordinary result.
             */
            @JvmStatic @Implementation fun logEvent(name: String, params: Map<String, String>): FlurryEventRecordStatus {
                received += Triple("flurry", name, params)
                return FlurryEventRecordStatus.kFlurryEventRecorded
            }
        }
    }

    @Implements(AFa1aSDK::class)
    class AppsFlyer {
        /**
         * The context argument is not recorded; only the event name and values go into the list.
         */
        @Implementation fun logEvent(context: Context, name: String, values: Map<String, Any?>) { received += Triple("appsflyer", name, values) }
    }

    @Test
    fun eventReachesEveryClientWithItsProperties() {
        val app = RuntimeEnvironment.getApplication()
        // Built as app.di.DependencyModule.provideAnalyticsModule builds it.
        val tracker = EventTracker.newBuilder(app)
            .withRejecting(false)
            .withAmplitude("ANALYTICS_API_KEY_PLACEHOLDER", EventTracker.getAppsFlyerUid(app))
            .withFirebase()
            .withSendPurchase(false)
            .withFlurry("SECONDARY_API_KEY_PLACEHOLDER")
            .withAppsFlyer("DEV_KEY_PLACEHOLDER")
            .build()
        tracker.initialize(app)
        // Clears whatever initialising logged, so the assertion sees only the intro event.
        received.clear()

        tracker.logger.logEvent(TrackedEvent.IntroEvent.Required("welcome"))

        // Each client must get the same single property, with Result set to the screen name that
        // Required was given.
        val properties = mapOf("Result" to "welcome")
        assertEquals(
            listOf(
                Triple("amplitude", "Intro: Screen", properties), Triple("firebase", "intro_screen", properties),
                Triple("facebook", "Intro Screen", properties), Triple("flurry", "Intro: Screen", properties),
                Triple("appsflyer", "Intro: Screen", properties)
            ), received
        )
    }
}
