/*
 * Builds a FragmentViewBindingDelegate from this fragment and a factory that turns a View into the
 * binding.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.elrono.show.repository.util.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, viewBindingFactory)
