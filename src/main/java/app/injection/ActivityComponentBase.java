/*
 * Abstract activity-scoped component base that joins Hilt's activity component with the entry
 * points that build activity and view components.
 */
package app.injection;

public abstract class ActivityComponentBase implements
		dagger.hilt.android.components.ActivityComponent,
		dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
		dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
		dagger.hilt.internal.GeneratedComponent { }
