/*
 * Converts a remote workout into the local entity field by field, and wraps a stored workout's
 * video URL in a config entity. The top-level function exposes that same link under the JVM name
 * videoLinkOf for non-Kotlin callers.
 */
package app.util

import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity

import fetcher.ConfigEntity

import weight.watcher.backend.dto.WorkoutRemoteDto

object WorkoutMappers {
    @JvmStatic
    fun WorkoutRemoteDto.toEntity(): WorkoutEntity {
        return WorkoutEntity(
            id = id.toInt(),
            repeats = repeats,
            exerciseId = exerciseId.toInt(),
            programId = programId.toInt(),
            sequence = sequence.toInt(),
            day = day.toInt()
        )
    }
}

fun WorkoutDto.toVideoLink(): ConfigEntity {
    return ConfigEntity.ofUrl(entity.videoUrl)
}

/**
 * The same link for callers that pass the workout in.
 */
@JvmName("videoLinkOf")
fun toVideoLink(dto: WorkoutDto) = dto.toVideoLink()
