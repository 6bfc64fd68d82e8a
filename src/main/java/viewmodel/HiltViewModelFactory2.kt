package viewmodel

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.injection.AppComponent

/**
 * The view-model factory that Hilt would generate: the app's component makes each view model from
 * its constructor. The owner's default factory is left unused, as no view model here needs it.
 */
object HiltViewModelFactory2 {
    @JvmStatic
    fun createFactory(owner: Any, defaultFactory: ViewModelProvider.Factory): ViewModelProvider.Factory {
        val context = if (owner is Fragment) owner.requireContext() else owner as Context
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AppComponent.of(context).get(modelClass)
        }
    }
}
