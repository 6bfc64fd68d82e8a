/*
 * Stores the selected focus areas in a StateFlow list that the fragment observes; addAll switches
 * between every area and none, and addTarget toggles one area, so each area appears at most once.
 */
package weight.watcher.fitnesslose.ui.onboarding.focus

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import model.Area

@HiltViewModel
class OnboardingFocusViewModel @Inject constructor() : ViewModel() {

    val areasState: MutableStateFlow<List<Area>> = MutableStateFlow(emptyList())

    fun addAll() {
        // With two areas chosen this selects all of them; with all chosen it clears the list.
        if (areasState.value.size != Area.values().size) {
            areasState.value = Area.values().toList()
        } else {
            areasState.value = emptyList()
        }
    }

    fun addTarget(target: Area) {
        val selected = areasState.value.indexOfFirst { it == target } != -1
        val newList = mutableListOf<Area>()

        newList.addAll(
            areasState.value.filter { it != target }
        )

        if (!selected) {
            newList.add(target)
        }

        // A toggled-on area goes to the end of the list.
        areasState.value = newList.toList()
    }
}
