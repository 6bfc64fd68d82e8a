/*
 * Builds the list shown on the programs screen by joining stored programs with a native ad. A
 * database flow of programs, minus the three weight-loss types, is combined with an ad flow tied
 * to an Activity. Whenever either flow emits, the map step rebuilds a flat list of section headers
 * and program items in a fixed order. The ad sits right after the first program.
 */
package weight.watcher.fitnesslose.ui.main.programs

import android.app.Activity
import androidx.lifecycle.ViewModel
import advertising.AdvertisingRepository
import advertising.NativeAdFlow
import app.program.ProgramListItem
import app.workout.data.DatabaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import ru.lannera.trainer.fit.db.captug.entities.ProgramType
import weight.watcher.fitnesslose.R
import kotlin.coroutines.coroutineContext

class ProgramsViewModel(
    private val databaseRepository: DatabaseRepository,
    private val advertisingRepository: AdvertisingRepository
) : ViewModel() {

    /**
     * combine emits only after both sources have produced a value. After that, every new program
     * list or ad value rebuilds the whole list. Each call also creates its own NativeAdFlow for
     * the given activity.
     */
    fun getData(activity: Activity): Flow<List<ProgramListItem>> = combine(
        databaseRepository.getProgramsFlowNotBy(
            listOf(
                ProgramType.WEIGHT_LOSS_BEGINNER,
                ProgramType.WEIGHT_LOSS_INTERMEDIATE,
                ProgramType.WEIGHT_LOSS_ADVANCED
            )
        ),
        NativeAdFlow(activity).nativeFlow()
    ) { programs, advertising ->
        Pair(programs, advertising)
    }.map { (programs, advertising) ->
        val result = mutableListOf<ProgramListItem>()

        // Any lookup below that finds no matching program throws, and the catch keeps whatever was
        // added before it.
        try {
            // Headers carry a string resource id rather than text, so the adapter resolves the
            // label.
            result.add(ProgramListItem.HeaderItem(R.string.start_on_empty_stomach))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.BEGGINER }))
            // If the collecting coroutine is no longer active, an empty list is returned instead
            // of a half-built one.
            if (coroutineContext.isActive.not()) return@map emptyList()
            // A null ad adds no item, so the intermediate program directly follows the beginner
            // one.
            if (advertising != null) result.add(ProgramListItem.ViewItem(advertising))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.INTERMEDIATE }))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.ADVANCED }))

            result.add(ProgramListItem.HeaderItem(R.string.program_abs))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.BEGINNER_ABS }))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.INTERMEDIATE_ABS }))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.ADVANCED_ABS }))

            // These three follow the abs items under the same abs header, with no header of their
            // own.
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.OLD_ABS_BEGINNER }))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.OLD_ABS_INTERMEDIATE }))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.OLD_ABS_ADVANCED }))

            result.add(ProgramListItem.HeaderItem(R.string.program_buttocks))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.BUTTOCKS_BEGINNER }))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.BUTTOCKS_INTERMEDIATE }))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.BUTTOCKS_ADVANCED }))

            result.add(ProgramListItem.HeaderItem(R.string.program_arms))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.ARMS_BEGINNER }))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.ARMS_INTERMEDIATE }))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.ARMS_ADVANCED }))

            result.add(ProgramListItem.HeaderItem(R.string.program_legs))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.LEGS_BEGINNER }))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.LEGS_INTERMEDIATE }))
            result.add(ProgramListItem.ProgramItem(programs.first { it.program == ProgramType.LEGS_ADVANCED }))

            result.add(ProgramListItem.HeaderItem(R.string.stretching_full))
            // The stretching items appear in exactly this list order.
            listOf(
                ProgramType.STRETCHING_LITE,
                ProgramType.STRETCHING_PRO,
                ProgramType.MORNING_STRETCHING,
                ProgramType.EVENING_STRETCHING,
                ProgramType.BACK_STRETCHING,
                ProgramType.FULL_BODY_STRETCHING,
                ProgramType.AT_WORK_STRETCHING,
                ProgramType.IN_DRIVE_STRETCHING,
                ProgramType.AFTERNOON_STRETCHING,
                ProgramType.AFTER_BATH_STRETCHING).forEach {
                result.add(ProgramListItem.ProgramItem(programs.first { item -> item.program == it }))
            }
        } catch (e: Exception) {
            // Example: if no ARMS_BEGINNER program exists, the arms header is already added and
            // the list ends with that header.
            e.printStackTrace()
        }

        // Returns a read-only copy, which may be partial after an exception.
        result.toList()
    }

}
