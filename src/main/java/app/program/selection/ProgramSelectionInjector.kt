package app.program.selection

import stretching.fitness.app.program.ProgramActivity

/**
 * The component is cast to this to fill the program screen's fields.
 */
interface ProgramSelectionInjector {
    fun injectProgramActivity(activity: ProgramActivity)
}
