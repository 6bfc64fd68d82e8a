/*
 * Builds the PreloadingSource by passing the given database and repeats repositories into a new
 * PreloaderDsn.
 */
package customized

import app.workout.data.DatabaseRepository
import repeats.RepeatsRepository
import workout.preload.PreloaderDsn
import workout.preload.PreloadingSource

class BuiltInRepositoryModule() {
    fun createRepository(
        databaseRepository: DatabaseRepository,
        repeatsRepository: RepeatsRepository
    ): PreloadingSource =  PreloaderDsn(
        databaseRepository,
        repeatsRepository
    )
}
