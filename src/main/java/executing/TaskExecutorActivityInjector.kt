package executing

import weight.watcher.fitnesslose.executing.TaskExecutorActivity

/** What Hilt would generate for TaskExecutorActivity: the app's component injects it. */
interface TaskExecutorActivityInjector {
    fun injectTaskExecutorActivity(activity: TaskExecutorActivity)
}
