package fetcher

import java.io.File

/**
 * Events of one download: progress while bytes arrive (fileSize -1 and progress -1 when the length
 * is unknown), then success with the cached file.
 */
sealed class DownloadResult {
    class DownloadProgressEvent(val fileName: String, val fileSize: Long, val progress: Float) : DownloadResult()
    class DownloadSuccess(val fileName: String, val result: File) : DownloadResult()
}
