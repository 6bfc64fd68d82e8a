package advertising

/** An injector contract that GeneratedComponentBase lists; the offer screen fills its own fields through the component, so it declares nothing. */
interface AdActivityInjector
