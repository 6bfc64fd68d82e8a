/*
 * Resolves a music URL and turns it into a downloaded local file. getMusic reads only the first
 * stored preference value, falls back to the backend's first music entry when it is empty, bridges
 * the coroutine flow into RxJava and hands the URL to getMusicFile.
 */
package app.media

import app.api.ApiServices
import fetcher.ConfigEntity
import fetcher.DownloadResult
import fetcher.MediaCache
import app.profile.ProfileRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx3.asFlowable

class MusicRepository(
    private val fileService: MediaCache,
    private val backend: ApiServices,
    private val profileRepository: ProfileRepository
) {

    fun getMusic() = profileRepository.musicPreference()
        .flow()
        .take(1)
        .map { musicUrl ->
            if (musicUrl.isNotEmpty()) {
                musicUrl
            } else {
                // Any exception here, including first() finding no element, becomes an empty URL
                // instead of failing the stream.
                try {
                    backend.getMusic().first().musicUrl
                } catch (e: Exception) {
                    ""
                }
            }
        }.asFlowable()
        .flatMap(::getMusicFile)

    /**
     * Progress events are dropped, so subscribers receive only the file once its download
     * succeeds, delivered on the io scheduler.
     */
    fun getMusicFile(path: String): Flowable<File> = fileService.getFile(ConfigEntity.ofUrl(path))
        .observeOn(Schedulers.io())
        .filter { it is DownloadResult.DownloadSuccess }
        .map { (it as DownloadResult.DownloadSuccess).result }
}
