package widget

/** An injector contract that ViewWithFragmentComponentBase lists; no code here injects through it, so it declares nothing. */
interface WidgetEntryPoint
