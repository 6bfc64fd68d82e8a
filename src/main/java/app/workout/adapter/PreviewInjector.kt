package app.workout.adapter

import weight.watcher.fitnesslose.customized.preview.PreviewActivity

/** What Hilt would generate for PreviewActivity: the component sets its @Inject fields. */
interface PreviewInjector {
    fun injectActivity(activity: PreviewActivity)
}
