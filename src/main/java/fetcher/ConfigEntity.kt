package fetcher

import proxy.fetch.UrlEntity

/**
 * A remote media file: its url and the name it is cached under. Two entities with the same url are
 * the same download.
 */
interface ConfigEntity {
    fun fileName(): String
    fun url(): String

    val id: String
        get() = url()

    fun isSameEntity(other: ConfigEntity) = url() == other.url()

    companion object {
        fun ofUrl(url: String): ConfigEntity = UrlEntity(url)
    }
}
