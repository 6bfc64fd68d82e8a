/*
 * Loads one meal and its palette color once a meal id is supplied, exposing both as flows that
 * stay silent until values arrive. A coroutine started at construction suspends on the id, fetches
 * the meal, then awaits its palette color, and publishes the color before the meal. Any exception
 * on that path goes to errorState instead. Loading starts only after initialize is called.
 */
package weight.watcher.meal.details

import android.util.Log
import advertising.AdvertisingRepository
import advertising.SdkConfigHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meal.MealRepository
import app.meal.delegate.PaletteProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import weight.watcher.backend.dto.MealScheduleDto

class MealDetailsViewModel(
    val advertisingRepository: AdvertisingRepository,
    private val mealRepository: MealRepository,
    private val paletteProvider: PaletteProvider,
) : ViewModel() {

    /**
     * Completed at most once by initialize; the init coroutine waits on it, so nothing loads
     * before then.
     */
    private val mealIdDeferred = CompletableDeferred<Long>()

    /**
     * Holds the same deferred object as the repository's initResult, so completion there is
     * visible here.
     */
    val initializationState: CompletableDeferred<SdkConfigHolder> = advertisingRepository.initResult

    private val _paletteState = MutableStateFlow<Int?>(null)

    // Emits only once a palette color has been loaded
    val paletteState: Flow<Int> = _paletteState.filter { it != null }.map { it!! }

    private val _dataState = MutableStateFlow<MealScheduleDto?>(null)

    // Emits only once the meal data has been loaded
    val dataState: Flow<MealScheduleDto> = _dataState.filter { it != null }.map { it!! }

    // Set when the meal or its palette fails to load
    val errorState = MutableStateFlow<Throwable?>(null)

    init {
        viewModelScope.launch {
            try {
                val mealId = mealIdDeferred.await()
                if (!isActive) return@launch

                val data = mealRepository.getMeal(mealId)
                if (!isActive) return@launch

                val deferred = paletteProvider.getPaletteColor(mealId, data.cuttedPreviewUrl)
                val palette = deferred.await()
                if (!isActive) return@launch

                // Only the second component of the palette pair is kept as the color.
                _paletteState.value = palette.second
                _dataState.value = data

            } catch (ex: Exception) {
                val tag = "TAG"
                Log.d(tag, ex.toString())
                errorState.value = ex
            }
        }
    }

    /**
     * Only the first id counts, because the loader reads the deferred once; later calls change
     * nothing.
     */
    fun initialize(mealId: Long) {
        if (!mealIdDeferred.isCompleted) {
            mealIdDeferred.complete(mealId)
        }
    }
}
