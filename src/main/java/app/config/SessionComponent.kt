package app.config

/**
 * The component of one preloading session, built by ConfigBuilder; its DownloadBatch is read
 * through ConfigProvider.
 */
interface SessionComponent
