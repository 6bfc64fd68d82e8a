package weight.watcher.base.util

import q0.AppGlideModule

/**
 * Application-wide Glide module.
 */
class WeightAppGlideModule: AppGlideModule()
