package extras

/** An injector contract that GeneratedComponentBase lists; no code here injects through it, so it declares nothing. */
interface ExtrasActivityInjector
