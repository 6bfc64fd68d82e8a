/*
 * Inflates activity_onboarding with no parent and holds the ViewPager2 found by id on its root;
 * the private constructor does the lookup once, so the companion inflate is the only way to build
 * one.
 */
package weight.watcher.fitnesslose.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import weight.watcher.fitnesslose.R

/** Binding for activity_onboarding, as the view binding generator would make it. */
class ActivityOnboardingBinding private constructor(private val rootView: View) : ViewBinding {
    val viewPager: ViewPager2 = rootView.findViewById(R.id.viewPager)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityOnboardingBinding(inflater.inflate(R.layout.activity_onboarding, null, false))
    }
}
