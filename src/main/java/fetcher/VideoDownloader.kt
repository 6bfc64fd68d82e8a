package fetcher

import io.reactivex.rxjava3.core.Flowable
import java.io.File

abstract class VideoDownloader {
    abstract fun downloadBatch(): Flowable<BatchResult>
}

class BatchResult(val items: List<BatchItem>)

/**
 * progress runs from 0 to 1; file is set once the entity is downloaded.
 */
class BatchItem(val progress: Float, val identifier: ConfigEntity, val file: File?)
