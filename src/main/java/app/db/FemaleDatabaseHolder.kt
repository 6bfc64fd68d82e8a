/*
 * Owns one Room database, seeded from a bundled asset file, hands out FemaleDao wrappers over it
 * and closes it.
 */
package app.db

import android.content.Context
import androidx.room.Room
import app.gateway.FemaleDaoImpl
import ru.lannera.trainer.fit.db.captug.FemaleDatabase
import java.io.Closeable

class FemaleDatabaseHolder(private val context: Context) : Closeable {


    private val database: FemaleDatabase = Room.databaseBuilder(
        context, FemaleDatabase::class.java, "female-database.mysql"
    ).createFromAsset("female-database.mysql")
        .fallbackToDestructiveMigration()
        .build()

    /**
     * Each call builds a new wrapper around the shared database's DAO.
     */
    fun femaleDao(): FemaleDao {
        return FemaleDaoImpl(database.getFemaleKtxDao())
    }

    override fun close() {
        database.close()
    }
}
