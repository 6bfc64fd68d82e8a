/*
 * Supplies a DownloadBatch through a single argument-free getter.
 */
package app.config

import workout.preload.DownloadBatch

interface ConfigProvider {
    fun getConfig(): DownloadBatch
}
