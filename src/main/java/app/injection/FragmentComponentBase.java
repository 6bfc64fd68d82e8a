package app.injection;

/**
 * Fragment-scoped component contract. Each listed interface supplies the inject method for one
 * fragment, and a fragment whose interface is missing cannot be injected through this component.
 */
public abstract class FragmentComponentBase implements
        sc.c_2,
        vc.a_2.b_2,
        xc.a_2,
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
