/*
 * Serves as the single Hilt component for the whole app and resolves objects by reflection at run
 * time rather than from generated factories. get looks in a cache; on a miss, create picks a
 * provide method or a constructor, builds each argument through get, and decides whether to cache
 * the result. injectMembers fills @Inject fields through get, and every inject method of the
 * listed injector interfaces calls it. The builder interfaces all return this same object, so
 * activity and fragment scopes share one cache.
 */
package app.injection

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import advertising.AdEntryPoint
import advertising.AdvertisingRepository
import androidx.lifecycle.ViewModel
import app.di.DependencyModule
import app.media.SpeechCompat
import app.media.VideoPlayer
import app.media.VideoWidget
import app.workout.adapter.PreviewInjector
import app.meal.adapter.MealActivityComponent
import app.program.selection.ProgramSelectionInjector
import app.paywall.Paywall
import com.elrono.show.repository.events.EventTracker
import mainscreen.MainActivity_GeneratedInjector
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import donetask.DoneTaskActivity_GeneratedInjector
import executing.TaskExecutorActivityInjector
import javax.inject.Inject
import music.MusicActivityInjector
import music.MusicPlayer
import stretching.fitness.app.music.MusicActivity
import weight.watcher.fitnesslose.executing.TaskExecutorActivity
import weight.watcher.fitnesslose.executing.done.DoneTaskActivity
import preloadingdi.PreloadingInjector
import weight.watcher.fitnesslose.customized.preloading.PreloadingActivity
import weight.watcher.fitnesslose.customized.preview.PreviewActivity
import language.LanguageActivity_GeneratedInjector
import onboarding.OnboardingActivity_GeneratedInjector
import rating.AppRatingActivity_GeneratedInjector
import weight.watcher.fitnesslose.ui.language.LanguageActivity
import weight.watcher.fitnesslose.ui.onboarding.OnboardingActivity
import weight.watcher.fitnesslose.ui.rating.AppRatingActivity
import weight.watcher.meal.details.MealDetailsActivity
import weight.watcher.meal.schedule.MealScheduleActivity
import stretching.fitness.app.program.ProgramActivity
import watcher.DeathWatcher
import weight.watcher.fitnesslose.WeightApplication
import weight.watcher.fitnesslose.ui.main.MainActivity

/**
 * What Hilt would generate for this app, written by hand: one component stands for the
 * application, its activities and their fragments. Each object is made from the provide method of
 * DependencyModule that returns its type, or else from its class's @Inject constructor (or its
 * fullest public one), every parameter made the same way. The app keeps one instance of each, but
 * view models, objects that take an activity (themselves or through a dependency) and players and
 * speech that their user closes are made anew.
 */
class AppComponent private constructor(private val application: Context) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ActivityRetainedComponentBuilder, ActivityComponentBuilder, FragmentComponentBuilder,
    ActivityRetainedComponent,
    ActivityComponent,
    FragmentComponent,
    AdEntryPoint,
    OnboardingActivity_GeneratedInjector,
    LanguageActivity_GeneratedInjector,
    AppRatingActivity_GeneratedInjector,
    MealActivityComponent,
    PreviewInjector,
    PreloadingInjector,
    TaskExecutorActivityInjector,
    DoneTaskActivity_GeneratedInjector,
    MusicActivityInjector,
    ProgramSelectionInjector,
    MainActivity_GeneratedInjector,
    ApplicationInjector {

    /**
     * The receiver for the provide methods that create calls.
     */
    private val module = DependencyModule()
    /**
     * The shared cache, holding one object per exact class; it is always read and written under
     * its own lock.
     */
    private val instances = HashMap<Class<*>, Any>()
    /**
     * Types found to depend on an activity, directly or through a dependency; they are rebuilt on
     * each request, and any type that takes one of them is rebuilt too.
     */
    private val madeWithActivity = HashSet<Class<*>>()
    /**
     * Matched by exact class, so a subclass of one of these is cached like any other type.
     */
    private val closedByUser = setOf(VideoPlayer::class.java, VideoWidget::class.java, MusicPlayer::class.java, SpeechCompat::class.java)

    /** The object of [type] for the app; [activity] is handed to those that take one. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>, activity: Activity? = null): T = when {
        // Asking for Context, or for any type the application object is, returns the application
        // itself.
        type.isInstance(application) -> application as T
        else -> synchronized(instances) { instances[type] as T? } ?: create(type, activity)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> create(type: Class<T>, activity: Activity?): T {
        // Matched by exact return type; if several methods match, the choice follows the order
        // reflection returns, which Java does not fix.
        val provide = DependencyModule::class.java.declaredMethods.firstOrNull { it.returnType == type }
        // Only public constructors are seen; a type with neither a provide method nor a public
        // constructor makes the !! below throw.
        val constructor = type.constructors.firstOrNull { it.isAnnotationPresent(Inject::class.java) }
            ?: type.constructors.filter { !it.isSynthetic }.maxByOrNull { it.parameterCount }
        // When both exist, the provide method's parameters win over the constructor's.
        val types = provide?.parameterTypes ?: constructor!!.parameterTypes
        // A parameter of an activity type takes the activity at hand.
        val arguments = types.map { if (Activity::class.java.isAssignableFrom(it)) activity else get(it, activity) }.toTypedArray()
        // A provide method that returns null falls back to the constructor.
        val made = (provide?.invoke(module, *arguments) ?: constructor!!.newInstance(*arguments)) as T
        synchronized(instances) {
            // For example, A(Activity) joins madeWithActivity, and then B(A) joins because A is
            // already in the set, so neither is cached. A type whose argument is a view model or a
            // closed-by-user object is otherwise cached, and keeps that one argument.
            if (types.any { Activity::class.java.isAssignableFrom(it) || it in madeWithActivity }) {
                madeWithActivity += type
            } else if (!ViewModel::class.java.isAssignableFrom(type) && type !in closedByUser) {
                // getOrPut keeps whichever instance was stored first.
                instances.getOrPut(type) { made as Any }
            }
        }
        // Returns the new object even when the cache already holds another object of this type.
        return made
    }

    /** Sets each @Inject field of [target]: the application, an activity, a fragment or a service. */
    fun injectMembers(target: Any) {
        // A fragment that is not attached gives a null activity; the application and services get
        // null as well.
        val activity = target as? Activity ?: (target as? Fragment)?.activity
        var type: Class<*>? = target.javaClass
        // Walks from the concrete class up to Object, so @Inject fields of base classes are filled
        // too, subclass fields first.
        while (type != null) {
            type.declaredFields.filter { it.isAnnotationPresent(Inject::class.java) }.forEach {
                // Lets private fields be set.
                it.isAccessible = true
                // Each field type is resolved through get with the target's activity, so types
                // that take an activity receive it.
                it.set(target, get(it.type, activity))
            }
            type = type.superclass
        }
    }

    /**
     * Serves AdEntryPoint, so EntryPoints.get in the ad flows ends up here.
     */
    override val entry: AdvertisingRepository get() = get(AdvertisingRepository::class.java)
    /**
     * Each screen injector forwards to injectMembers, which finds fields by reflection on the
     * target's runtime class rather than by the parameter's declared type.
     */
    override fun injectTaskExecutorActivity(activity: TaskExecutorActivity) = injectMembers(activity)
    override fun injectDoneTaskActivity(activity: DoneTaskActivity) = injectMembers(activity)
    override fun injectMusicActivity(activity: MusicActivity) = injectMembers(activity)
    override fun injectActivity(activity: PreviewActivity) = injectMembers(activity)
    override fun injectActivity(activity: PreloadingActivity) = injectMembers(activity)
    override fun injectOnboardingActivity(activity: OnboardingActivity) = injectMembers(activity)
    override fun injectLanguageActivity(activity: LanguageActivity) = injectMembers(activity)
    override fun injectAppRatingActivity(activity: AppRatingActivity) = injectMembers(activity)
    override fun injectMealScheduleActivity(activity: MealScheduleActivity) = injectMembers(activity)
    override fun injectMealDetailsActivity(activity: MealDetailsActivity) = injectMembers(activity)
    override fun injectProgramActivity(activity: ProgramActivity) = injectMembers(activity)
    override fun injectMainActivity(activity: MainActivity) = injectMembers(activity)

    override fun injectApplication(application: WeightApplication) {
        // The application's four fields are set one by one with no activity, so each of these
        // types is cached if it qualifies.
        WeightApplicationInjector.injectAdvertisingRepository(application, get(AdvertisingRepository::class.java))
        WeightApplicationInjector.injectEventTracker(application, get(EventTracker::class.java))
        WeightApplicationInjector.injectDeathWatcher(application, get(DeathWatcher::class.java))
        WeightApplicationInjector.injectPaywall(application, get(Paywall::class.java))
    }

    /**
     * Every builder step returns this same object; the activity and fragment passed in are
     * ignored, so they reach objects only through injectMembers.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = this
    /**
     * Returns a new lifecycle object on each call.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance()
    override fun activityComponentBuilder(): ActivityComponentBuilder = this
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = this
    override fun activity(activity: Activity): ActivityComponentBuilder = this
    override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
    override fun build(): AppComponent = this

    class Builder {
        /**
         * Must be set by contextModule before build, or build throws.
         */
        private lateinit var context: Context
        fun contextModule(module: ApplicationContextModule) = apply {
            context = ApplicationContextModule_ProvideContextFactory.provideContext(module)
        }
        fun build() = AppComponent(context)
    }

    /**
     * of throws ClassCastException unless the application implements GeneratedComponentManager and
     * its component is an AppComponent.
     */
    companion object {
        @JvmStatic
        fun builder() = Builder()

        /** The component of the application that [context] belongs to. */
        fun of(context: Context) =
            (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    }
}
