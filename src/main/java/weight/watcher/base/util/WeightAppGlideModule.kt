/*
 * Registers a Glide loader that accepts string models starting with "media/", prefixes them with
 * MediaCache.mediaHost and passes the resulting GlideUrl to Glide's own url loading.
 */
package weight.watcher.base.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule
import fetcher.MediaCache
import java.io.InputStream

/**
 * Application-wide Glide module. The content database's picture urls are relative, as its media
 * urls are, so Glide resolves them against the media cache's host.
 */
@GlideModule
class WeightAppGlideModule: AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // prepend puts this loader ahead of Glide's built-in String loaders, so it is asked first
        // for every String model.
        registry.prepend(String::class.java, InputStream::class.java, object : ModelLoaderFactory<String, InputStream> {
            override fun build(factory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
                val urls = factory.build(GlideUrl::class.java, InputStream::class.java)
                return object : ModelLoader<String, InputStream> {
                    // Strings without the prefix are refused here and fall through to the later
                    // String loaders.
                    override fun handles(model: String) = model.startsWith("media/")
                    // For example, "media/a.jpg" becomes GlideUrl(mediaHost + "media/a.jpg"); no
                    // separator is added, so mediaHost must end with its own slash.
                    override fun buildLoadData(model: String, width: Int, height: Int, options: Options) =
                        urls.buildLoadData(GlideUrl(MediaCache.mediaHost + model), width, height, options)
                }
            }

            override fun teardown() {}
        })
    }
}
