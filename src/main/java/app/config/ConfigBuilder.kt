/*
 * Fluent builder contract: each with-call returns a builder so calls chain, and build produces the
 * SessionComponent.
 */
package app.config

import fetcher.ConfigEntity
import workout.preload.SessionToken

interface ConfigBuilder {
    fun withToken(token: SessionToken): ConfigBuilder
    fun withEntities(entities: List<ConfigEntity>): ConfigBuilder
    fun build(): SessionComponent
}
