package music

import stretching.fitness.app.music.MusicActivity

/** What Hilt would generate for MusicActivity: the app's component injects it. */
interface MusicActivityInjector {
    fun injectMusicActivity(activity: MusicActivity)
}
