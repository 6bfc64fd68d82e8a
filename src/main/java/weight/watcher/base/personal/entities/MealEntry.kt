package weight.watcher.base.personal.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A meal the user tracked, at most one per meal type on a day of a week of the plan.
 */
@Entity(
    tableName = "meal_table",
    indices = [
        Index(value = ["m_week", "m_day"]),
        Index(value = ["m_week", "m_day", "m_meal_type_name"], unique = true),
        Index(value = ["m_week", "m_day", "m_meal_id"]),
        Index(value = ["m_week"])
    ]
)
data class MealEntry(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "m_id")
    val id: Long,
    @ColumnInfo(name = "m_week")
    val totalWeeks: Int,
    @ColumnInfo(name = "m_day")
    val day: Int,
    @ColumnInfo(name = "m_meal_id")
    val mealId: Long,
    @ColumnInfo(name = "m_meal_type_name")
    val mealType: String
)
