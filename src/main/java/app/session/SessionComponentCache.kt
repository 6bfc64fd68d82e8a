/*
 * Keeps one built session component per token and returns the download batch that each component's
 * ConfigProvider entry point yields. release drops a token, so the next call builds a fresh
 * component.
 */
package app.session

import app.config.ConfigBuilder
import app.config.ConfigProvider
import app.config.SessionComponent
import fetcher.ConfigEntity
import dagger.hilt.EntryPoints
import workout.preload.DownloadBatch
import workout.preload.SessionToken

class SessionComponentCache(private val sessionComponentBuilder: ConfigBuilder){
    private val components =  mutableMapOf<SessionToken, SessionComponent>()

    /**
     * The entities are used only when no component exists yet for the token.
     */
    fun getOrCreateEntryPoint(token: SessionToken, entities: List<ConfigEntity>): DownloadBatch {
        components[token]?.let {
            return entryPointOf(it)
        }
        val component = sessionComponentBuilder
            .withToken(token)
            .withEntities(entities)
            .build()

        components[token] = component
        return entryPointOf(component)
    }

    fun entryPointOf(fromComponent: SessionComponent): DownloadBatch {
        // Hilt's EntryPoints gives the ConfigProvider view of the component, and getConfig is
        // called again on each request.
        return EntryPoints.get(fromComponent, ConfigProvider::class.java).getConfig()
    }

    fun release(token: SessionToken) {
        components.remove(token)
    }
}
