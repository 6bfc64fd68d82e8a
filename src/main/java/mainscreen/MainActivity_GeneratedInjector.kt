package mainscreen

import weight.watcher.fitnesslose.ui.main.MainActivity

/**
 * The component is cast to this to fill the main screen's fields.
 */
interface MainActivity_GeneratedInjector {
    fun injectMainActivity(activity: MainActivity)
}
