/*
 * Pairs a music DTO with its mutable download result and disposable.
 */
package music

import io.reactivex.rxjava3.disposables.Disposable
import fetcher.DownloadResult
import weight.watcher.backend.dto.MusicDto

class MusicItemHolder(
    var result: DownloadResult?,
    val dto: MusicDto,
    val disposable: Disposable
)
