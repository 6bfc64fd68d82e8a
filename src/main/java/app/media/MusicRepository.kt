package app.media

import app.api.ApiServices
import fetcher.ConfigEntity
import fetcher.DownloadResult
import fetcher.MediaCache
import app.profile.ProfileRepository
import java.io.File
import qh.C
import qh.map
import vh.c

class MusicRepository(
    private val fileService: MediaCache,
    private val backend: ApiServices,
    private val profileRepository: ProfileRepository
) {

    fun getMusic() = profileRepository.musicPreference()
        .flow()
        .C(1)
        .map { musicUrl ->
            if (musicUrl.isNotEmpty()) {
                musicUrl
            } else {
                try {
                    backend.getMusic().first().url
                } catch (e: Exception) {
                    ""
                }
            }
        }.c()
        .p(::getMusicFile)

    /**
     * The filter keeps only DownloadSuccess, so the cast in the next lambda cannot fail.
     */
    fun getMusicFile(path: String): gd.f_2<File> = fileService.getFile(ConfigEntity.ofUrl(path))
        .y(ce.a_2.c())
        .o { it is DownloadResult.DownloadSuccess }
        .w { (it as DownloadResult.DownloadSuccess).result }
}
