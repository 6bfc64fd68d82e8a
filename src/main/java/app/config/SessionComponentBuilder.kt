package app.config

import app.injection.ServiceComponentBase
import fetcher.ConfigEntity
import fetcher.MediaCache
import workout.preload.DownloadBatch
import workout.preload.SessionToken

/**
 * What Hilt would generate for ConfigBuilder: each build() makes a component holding one
 * DownloadBatch for the token and entities given last.
 */
class SessionComponentBuilder(private val mediaCache: MediaCache) : ConfigBuilder {
    private lateinit var token: SessionToken
    private lateinit var entities: List<ConfigEntity>

    override fun withToken(token: SessionToken) = apply { this.token = token }

    override fun withEntities(entities: List<ConfigEntity>) = apply { this.entities = entities }

    override fun build(): SessionComponent = object : ServiceComponentBase() {
        private val batch = DownloadBatch(token, mediaCache, entities)
        override fun getConfig() = batch
    }
}
