/*
 * Flattens a ProgramBundleIntrnl query result into a ProgramBundleEntity. Id, program type and
 * image come from its program, name and description from its translation, and the workout count is
 * copied as is.
 */
package app.workout

import ru.lannera.trainer.fit.db.captug.entities.ProgramBundleEntity
import ru.lannera.trainer.fit.db.captug.entities.ProgramBundleIntrnl

object ProgramBundleMapper {

    fun toEntity(bundleIntrnl: ProgramBundleIntrnl) : ProgramBundleEntity {
        return ProgramBundleEntity(
            id = bundleIntrnl.program.id,
            program = bundleIntrnl.program.program,
            imageUrl = bundleIntrnl.program.imageUrl,
            exercisesCount = bundleIntrnl.exercisesCount,
            name = bundleIntrnl.translation.name,
            description = bundleIntrnl.translation.description
        )
    }
}
