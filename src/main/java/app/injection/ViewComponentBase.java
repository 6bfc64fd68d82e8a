package app.injection;

/**
 * View-scoped component contract whose only feature interface is the widget view injector.
 */
public abstract class ViewComponentBase implements sc.d_2, xc.a_2, widget.WidgetViewInjector { }
