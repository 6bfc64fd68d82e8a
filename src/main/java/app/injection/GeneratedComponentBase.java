/*
 * Application-wide component base that merges Hilt's singleton component, its activity and service
 * entry points, and many per-activity injector interfaces. One generated component object can
 * therefore be cast to whichever injector a given activity needs.
 */
package app.injection;

import advertising.AdActivityInjector;

import app.program.selection.ProgramSelectionInjector;

import app.workout.adapter.PreviewInjector;

import executing.TaskExecutorActivityInjector;

import onboarding.OnboardingActivity_GeneratedInjector;

import app.meal.adapter.MealActivityComponent;

import music.MusicActivityInjector;

import preloadingdi.PreloadingInjector;

import extras.ExtrasActivityInjector;

/**
 * Keep an activity's injector interface in this list: a cast like the one in
 * Hilt_MusicActivity.inject fails with ClassCastException when the component object does not
 * implement the interface being asked for.
 */
public abstract class GeneratedComponentBase implements
        dagger.hilt.components.SingletonComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        MusicActivityInjector,
        ProgramSelectionInjector,
        AdActivityInjector,
        PreloadingInjector,
        app.workout.adapter.PreviewInjector,
        executing.TaskExecutorActivityInjector,
        donetask.DoneTaskActivity_GeneratedInjector,
        language.LanguageActivity_GeneratedInjector,
        mainscreen.MainActivity_GeneratedInjector,
        onboarding.OnboardingActivity_GeneratedInjector,
        rating.AppRatingActivity_GeneratedInjector,
        ExtrasActivityInjector,
        MealActivityComponent { }
