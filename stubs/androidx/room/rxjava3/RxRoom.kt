// Stands in for androidx.room:room-rxjava3 (not served): the RxRoom factories and EmptyResultSetException that RoomTrackingDao uses.
package androidx.room.rxjava3

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.asFlowable
import java.util.concurrent.Callable

object RxRoom {
    /**
     * Runs the query at once and again after every change to the tables.
     */
    @JvmStatic
    fun <T : Any> createFlowable(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<T>): Flowable<T> =
        CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable).asFlowable()

    @JvmStatic
    fun <T : Any> createSingle(callable: Callable<T>): Single<T> = Single.fromCallable(callable)
}

class EmptyResultSetException(message: String) : RuntimeException(message)
