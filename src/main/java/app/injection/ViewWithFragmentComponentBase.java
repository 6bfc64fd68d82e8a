/*
 * Component base for views hosted in fragments: adds the fragment-component builder entry point,
 * plus AdEntryPoint, WidgetEntryPoint and ApplicationInjector, on one type.
 */
package app.injection;

import advertising.AdEntryPoint;

public abstract class ViewWithFragmentComponentBase implements dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        AdEntryPoint, ApplicationInjector, widget.WidgetEntryPoint { }
