package reminder

/** An injector contract that FragmentComponentBase lists; no code here injects through it, so it declares nothing. */
interface ReminderFragmentComponent
