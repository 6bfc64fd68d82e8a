package weight.watcher.base.personal.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Calendar

/**
 * A weight entered by the user, at most one per instant.
 */
@Entity(tableName = "weight_table", indices = [Index(value = ["w_date"], unique = true)])
data class WeightEntry(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "w_id")
    val id: Int,
    @ColumnInfo(name = "w_weight")
    val weight: Int,
    @ColumnInfo(name = "w_date")
    val date: Calendar
)
