package weight.watcher.base.util

import com.bumptech.glide.module.AppGlideModule

/**
 * Application-wide Glide module.
 */
class WeightAppGlideModule: AppGlideModule()
