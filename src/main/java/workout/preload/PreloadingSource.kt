/*
 * Contract for supplying a stream of preloading item lists for one program and day.
 */
package workout.preload

import kotlinx.coroutines.flow.Flow

abstract class PreloadingSource() {
    abstract fun getPreloadingItemsFlow(program: Long, day: Int): Flow<List<PreloadingItem>>
}
