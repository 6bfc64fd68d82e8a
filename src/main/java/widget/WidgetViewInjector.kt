package widget

/** An injector contract that ViewComponentBase lists; no code here injects through it, so it declares nothing. */
interface WidgetViewInjector
