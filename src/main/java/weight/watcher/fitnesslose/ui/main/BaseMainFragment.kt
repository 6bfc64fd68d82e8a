/*
 * Base fragment for main screens that installs inflated enter and exit transitions on creation and
 * opts into the options menu. Subclasses either use the no-arg constructor or pass a layout
 * resource through to the fragment superclass.
 */
package weight.watcher.fitnesslose.ui.main

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.transition.TransitionInflater

import weight.watcher.base.util.BaseRxFragment
import weight.watcher.fitnesslose.R

open class BaseMainFragment : BaseRxFragment {
    constructor() : super()
    constructor(@LayoutRes layoutResId: Int) : super(layoutResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with requireContext(), so this only works once the fragment is attached, which
        // holds in onCreate.
        val enterTransition = TransitionInflater.from(requireContext()).inflateTransition(
            2132148225
        )

        val exitTransition = TransitionInflater.from(requireContext()).inflateTransition(
            2132148224
        )

        val args = listOf(enterTransition, exitTransition)
        // Keep the system bars, the toolbar and the tabs out of both transitions
        args.map {
            // excludeTarget drops the view itself and excludeChildren drops its descendants, so
            // the toolbar and tab layout neither animate nor have their contents animated.
            it.excludeTarget(android.R.id.navigationBarBackground, true)
            it.excludeTarget(R.id.toolbar, true)
            it.excludeTarget(R.id.tabLayout, true)
            it.excludeChildren(android.R.id.navigationBarBackground, true)
            it.excludeChildren(R.id.toolbar, true)
            it.excludeChildren(R.id.tabLayout, true)
            it.excludeTarget(android.R.id.statusBarBackground, true)
            it.excludeTarget(android.R.id.navigationBarBackground, true)
        }

        // Assigned only after the exclusions are applied, so the fragment gets the configured
        // transitions.
        this.enterTransition = enterTransition
        this.exitTransition = exitTransition

        // Turns on options-menu callbacks for every subclass.
        setHasOptionsMenu(true)
    }

}
