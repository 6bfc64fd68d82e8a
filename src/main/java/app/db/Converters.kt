/*
 * Room type converters that store ProgramType as its value string and RepeatsDto as a JSON string,
 * passing null straight through in both directions.
 */
package app.db

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import ru.lannera.trainer.fit.db.captug.entities.ExerciseType
import ru.lannera.trainer.fit.db.captug.entities.ProgramType
import ru.lannera.trainer.fit.db.captug.entities.RepeatsDto
import ru.lannera.trainer.fit.db.captug.entities.RepeatsType

class Converters {

    /**
     * Enum values in JSON that match no constant decode to the listed fallback instead of
     * throwing, so stored rows holding unknown names still load.
     */
    val moshi = Moshi.Builder()
        .add(RepeatsType::class.java, EnumJsonAdapter.create(RepeatsType::class.java).withUnknownFallback(RepeatsType.REPEATS))
        .add(ProgramType::class.java, EnumJsonAdapter.create(ProgramType::class.java).withUnknownFallback(ProgramType.BEGGINER))
        .add(ExerciseType::class.java, EnumJsonAdapter.create(ExerciseType::class.java).withUnknownFallback(ExerciseType.BUTTOCKS))
        .build()

    private val repeatsAdapter = moshi.adapter(RepeatsDto::class.java)

    @TypeConverter
    fun toProgramType(fromString: String?): ProgramType? {
        // Linear scan comparing each constant's value with the stored string; a null or unmatched
        // string yields null rather than an error.
        for (value in ProgramType.values()) {
            if (value.value == fromString) return value
        }
        return null;
    }


    @TypeConverter
    fun fromProgramType(fromType: ProgramType?): String? {
        return fromType?.value
    }

    @TypeConverter
    fun fromRepeatsDto(fromType: RepeatsDto?): String? {
        return fromType?.let { repeatsAdapter.toJson(it) }
    }

    @TypeConverter
    fun toRepeatsDto(fromString: String?): RepeatsDto? {
        return fromString?.let { repeatsAdapter.fromJson(it) }
    }
}
