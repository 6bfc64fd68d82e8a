/*
 * Adapts a workout into ShareContent. The link path comes from the entity id, while the title,
 * description and preview image are read from its fields without using the context.
 */
package app.share

import android.content.Context
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto

fun WorkoutDto.toShareContent(): ShareContent = object : ShareContent {

    override fun customUrl(): String = "exerciseUrl/${entity.id}"

    override fun title(context: Context): String = translation.name

    override fun description(context: Context): String = translation.description

    override fun imageUrl(context: Context): String = entity.previewUrl
}
