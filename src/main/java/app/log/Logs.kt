/*
 * Fans each log call out through one BroadcastTree to every LogTree in the volatile snapshot
 * array. Readers iterate that array without locking, so each call sees whichever array was last
 * assigned.
 */
package app.log

object Logs {

    val trees = ArrayList<LogTree>()

    @Volatile
    var snapshot = emptyArray<LogTree>()

    val treeSnapshot: Array<LogTree>
        get() = snapshot

    val broadcaster = BroadcastTree()

    fun logError(throwable: Throwable?) = broadcaster.error(throwable)
    fun error(throwable: Throwable?) = broadcaster.error(throwable)

    abstract class LogTree {

        abstract fun debug(message: String?, vararg args: Any?)

        abstract fun info(message: String?, vararg args: Any?)

        abstract fun error(throwable: Throwable?)

        abstract fun warn(throwable: Throwable?)

        // A null throwable gives debug a null message, not the text "null".
        fun d(throwable: Throwable?) = debug(throwable?.toString())
        fun log(message: String?) = info(message)

        // Tag kept separately for each thread
        val tag = ThreadLocal<String>()

    }


    // Forwards every call to all trees in the current snapshot
    class BroadcastTree : LogTree() {
        override fun debug(message: String?, vararg args: Any?) {
            // The spread operator passes the original varargs on rather than one nested array.
            treeSnapshot.forEach { it.debug(message, *args) }
        }

        override fun error(throwable: Throwable?) {
            treeSnapshot.forEach { it.error(throwable) }
        }

        override fun info(message: String?, vararg args: Any?) {
            treeSnapshot.forEach { it.info(message, *args) }
        }

        override fun warn(throwable: Throwable?) {
            treeSnapshot.forEach { it.warn(throwable) }
        }

    }
}
