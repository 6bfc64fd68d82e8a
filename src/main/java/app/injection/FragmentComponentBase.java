/*
 * Fragment-scoped component base that joins Hilt's fragment component and its view-model entry
 * point with one inject interface per feature fragment, ChangeWeightFragmentComponent among them.
 * Because all of these interfaces sit on one type, a single generated fragment component object
 * can be cast to whichever of them a given fragment needs. Adding a fragment's inject interface
 * means adding it to this list.
 */
package app.injection;

public abstract class FragmentComponentBase implements
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        history.HistoryFragmentComponent, app.exercise.ExerciseFragmentComponent, plan.PlanFragmentComponent,
        settings.SettingsFragmentComponent, profile.ProfileFragmentComponent, reminder.ReminderFragmentComponent,
        statistics.StatisticsFragmentComponent,
        app.leaderboard.LeaderboardFragmentComponent, app.weight.chart.WeightChartFragmentComponent,
        app.galtadex.ChangeWeightFragmentComponent, app.program.ProgramFragmentComponent, app.daylist.DayListFragmentComponent,
        app.onboarding.InsertTrainingFragmentComponent, app.onboarding.SelectTrainingFragmentComponent,
        musiclist.MusicFragmentComponent,
        notification.NotificationFragmentComponent,
        app.meal.delegate.MealFragmentComponent
        { }
