/*
 * Mixpanel client base that flushes pending data whenever the observed lifecycle reaches ON_STOP.
 */
package com.elrono.show.repository.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.mixpanel.android.mpmetrics.MixpanelAPI

abstract class MixPanelEventClient protected constructor() : BaseEventClient(ClientType.MIXPANEL.identifier) {
    /**
     * Flushing is skipped until this field has been assigned.
     */
    private lateinit var mixPanel: MixpanelAPI

    /**
     * Inner so its callbacks can reach the enclosing client's mixPanel field; only the stop
     * callback does any work.
     */
    inner class ForegroundBackgroundListener : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
        }


        /**
         * On every stop it flushes the stored instance.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            // Checking isInitialized keeps an unassigned lateinit from throwing
            // UninitializedPropertyAccessException.
            if (this@MixPanelEventClient::mixPanel.isInitialized) {
                mixPanel.flush()
            }
        }
    }
}
