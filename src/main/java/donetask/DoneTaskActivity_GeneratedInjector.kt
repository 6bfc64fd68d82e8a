package donetask

import weight.watcher.fitnesslose.executing.done.DoneTaskActivity

/** What Hilt would generate for DoneTaskActivity: the app's component injects it. */
interface DoneTaskActivity_GeneratedInjector {
    fun injectDoneTaskActivity(activity: DoneTaskActivity)
}
