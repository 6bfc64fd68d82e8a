/*
 * View-scoped Hilt component base that also implements widget.WidgetViewInjector.
 */
package app.injection;

public abstract class ViewComponentBase implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent, widget.WidgetViewInjector { }
