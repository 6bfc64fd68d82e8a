/*
 * Builds the item list for a daily-workout screen as a Kotlin Flow: first a header or summary,
 * then an optional native ad view, then one entry for each program day with its progress and
 * completion flags. getData combines the latest completed days with the ad flow. It picks the
 * program type and program id from the last completed day or from the profile, then passes a base
 * item list to flatMapDaysCompleted. That method combines completed days, completed workouts and
 * per-day exercise counts into a DailyWorkoutState, and dailyItems turns each state into the final
 * list. Each flatMapLatest cancels its earlier inner flow when a new upstream value arrives.
 */
package weight.watcher.fitnesslose.ui.main.workout

import android.app.Activity
import android.view.View
import advertising.NativeAdFlow
import androidx.lifecycle.ViewModel
import app.daylist.DailyWorkoutItem
import app.tracking.PersonalRepository
import app.workout.data.DatabaseRepository
import io.reactivex.disposables.CompositeDisposable
import app.locale.LocaleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import weight.watcher.base.personal.entities.CompletedDay
import weight.watcher.base.personal.entities.CompletedWorkout
import app.profile.ProfileRepository
import ru.lannera.trainer.fit.db.captug.entities.ExerciseCountInDayEntity
import ru.lannera.trainer.fit.db.captug.entities.ProgramType

class DailyWorkoutViewModel(
    private val databaseRepository: DatabaseRepository,
    private val personalRepository: PersonalRepository,
    private val localeRepository: LocaleRepository,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    private val disposable = CompositeDisposable()

    /**
     * Base list used when no day has been completed: a single Header item, emitted once through
     * flowOf.
     */
    private fun justDefault(): Flow<List<DailyWorkoutItem>> {
        val data = ArrayList<DailyWorkoutItem>()
        data.add(DailyWorkoutItem.Header(localeRepository))
        return flowOf(data)
    }

    /**
     * The activity is used only to build the native ad flow. combine emits nothing until both the
     * completed-days flow and the ad flow have emitted, and after that it emits again whenever
     * either one changes.
     */
    fun getData(activity: Activity): Flow<List<DailyWorkoutItem>> {
        val adFlow = NativeAdFlow(activity).nativeFlow()
        val completedDaysFlow = personalRepository.getLatestCompletedDay()
        return combine(completedDaysFlow, adFlow) { completedDays, ad ->
            Pair(completedDays, ad)
        }.flatMapLatest {
            val completedDays = it.first
            val ad = it.second

            // Looked up on every emission and used twice: once to choose the program type and once
            // to choose the program id and summary day.
            val testProgramId = databaseRepository.getProgramId(ProgramType.TEST_WORKOUT)

            val programType =
                if (completedDays.isEmpty()) {
                    profileRepository.getProfile().programType
                } else {
                    // The last completed day's programId is compared with the TEST_WORKOUT
                    // program's id. When they match, the profile's program type is used instead.
                    if (completedDays.last().programId != testProgramId) {
                        // If loading the program entity for the last day's programId throws, the
                        // profile's program type is used, so the flow keeps going instead of
                        // failing.
                        try {
                            databaseRepository.getProgramEntity(completedDays.last().programId.toLong()).program
                        }catch (e: Exception){
                            profileRepository.getProfile().programType
                        }
                    }else{
                        profileRepository.getProfile().programType
                    }

                }

            if (completedDays.isEmpty()) {
                val items = justDefault()

                val program = getProgram(programType)
                flatMapDaysCompleted(items, programType, program, ad)
            } else {
                val completedDay = completedDays.last()
                // A last day from the test workout program takes its id from the profile's program
                // type. Its summary gets a null completed day.
                val program = if (completedDay.programId == testProgramId) {
                    getUserProgramId()
                } else {
                    completedDay.programId
                }
                val summaryDay = if (completedDay.programId == testProgramId) {
                    null
                } else {
                    completedDay
                }
                // buffer(1) holds at most one pending templates/days pair between this combine and
                // the map below.
                val templatesAndDays = databaseRepository.getWorkoutsFlowable(programType)
                    .combine(personalRepository.getCompletedDays(program)) { templates, days ->
                        Pair(templates, days)
                    }
                    .buffer(1)
                // Each templates/days emission rebuilds a one-item list holding a Summary.
                val dailyItems = templatesAndDays.map {
                    val templates = it.first
                    val workouts = it.second
                    val data = ArrayList<DailyWorkoutItem>()
                    data.add(
                        DailyWorkoutItem.Summary(
                            localeRepository = localeRepository,
                            completedDay = summaryDay,
                            workouts = templates,
                            completedWorkouts = workouts
                        )
                    )
                    data
                }
                flatMapDaysCompleted(dailyItems, programType, program, ad)
            }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Disposes the RxJava composite before the ViewModel's own cleanup.
     */
    public override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    private fun flatMapDaysCompleted(
        dailyItems: Flow<List<DailyWorkoutItem>>,
        programType: ProgramType,
        program: Int,
        ad: View?
    ): Flow<List<DailyWorkoutItem>> {
        // For every new base list, the three inner flows are started again. The exercise counts
        // are read once and wrapped in flowOf, so combine treats them as a constant value.
        return dailyItems.flatMapLatest {
            val completedWorkouts: Flow<List<CompletedDay>> =
                personalRepository.getCompletedDays(program)
            val allWorkouts: Flow<List<CompletedWorkout>> =
                personalRepository.getCompletedWorkouts(program)
            val countExercisesInDay: Flow<List<ExerciseCountInDayEntity>> =
                flowOf(databaseRepository.getExerciseCountsInDay(programType))
            combine(
                completedWorkouts,
                allWorkouts,
                countExercisesInDay,
            ) { days, workouts, counts ->
                DailyWorkoutState(
                    days,
                    workouts,
                    counts, adView = ad
                )
            }.map { state ->
                dailyItems(it, state, program)
            }
        }
    }

    /**
     * One combined snapshot for dailyItems. adView is the ad captured in getData and may be null.
     */
    inner class DailyWorkoutState(
        val allCompletedDays: List<CompletedDay>,
        val allWorkouts: List<CompletedWorkout>,
        val countExercisesInDay: List<ExerciseCountInDayEntity>,
        val adView: View?,
        )

    private fun dailyItems(
        it: List<DailyWorkoutItem>,
        state: DailyWorkoutState,
        program: Int
    ): List<DailyWorkoutItem> {
        // Each day missing between consecutive exercise days counts as one extra day
        var daysInProgram = 0
        /**
         * Worked example: exercise days [0, 1, 3] give 1 at index 0, then +1 for day 1, then +1
         * for the gap at day 2 and +1 for day 3. That makes 4 days, covering days 0 to 3. An empty
         * list gives 0, so no day items are added.
         */
        state.countExercisesInDay.forEachIndexed { index, exCount ->
            if (index == 0) {
                daysInProgram++
            } else {
                if (exCount.day - 1 != state.countExercisesInDay[index - 1].day) {
                    daysInProgram += exCount.day - 1 - state.countExercisesInDay[index - 1].day
                }
                daysInProgram++
            }
        }

        /**
         * With no completed workouts lastDay is -1, so day 0 is the one marked selected below.
         */
        val lastDay = state.allWorkouts.maxOfOrNull { it.day } ?: -1
        val items = ArrayList<DailyWorkoutItem>()

        /**
         * Order of the result: the base items (Header or Summary) come first, then the ad if there
         * is one, then the days.
         */
        items.addAll(it)

        state.adView?.let {
            items.add(DailyWorkoutItem.ViewItem(it))
        }

        /**
         * A day that has no exercise count entry gets an exercise count of 0 and a progress of 0f,
         * which avoids dividing by zero. For example, 3 completed workouts out of 4 exercises give
         * a progress of 0.75.
         */
        for (day in 0 until daysInProgram) {
            val workoutsInDay = state.allWorkouts.filter { it.day == day }
            val currDay = state.countExercisesInDay.firstOrNull { it.day == day }
            val countExercise = currDay?.exercisesCount ?: 0
            val completedDayExercisesCount = workoutsInDay.size
            // isDone is true when any completed day has this day number. isSelected marks the day
            // right after the highest day among completed workouts, so workouts up to day 2 select
            // day 3.
            items.add(
                DailyWorkoutItem.DayItem(
                    localeRepository,
                    day = day,
                    program = program,
                    progress = if (countExercise == 0) 0f else completedDayExercisesCount.toFloat() / countExercise.toFloat(),
                    exerciseCount = countExercise,
                    isDone = state.allCompletedDays.find { it.day == day } != null,
                    isSelected = lastDay + 1 == day,
                )
            )
        }
        return items
    }

    /**
     * Turns a program type into its database program id. getData uses it when nothing has been
     * completed yet.
     */
    suspend fun getProgram(program: ProgramType): Int {
        return databaseRepository.getProgramId(program)
    }

    /**
     * Resolves the id of the program type stored in the profile. It is used in place of the test
     * workout program's id.
     */
    suspend fun getUserProgramId(): Int {
        val program = profileRepository.getProfile().programType
        return databaseRepository.getProgramId(program)
    }
}
