/*
 * Lists the three states an execution can be in: ongoing, paused or finished.
 */
package executing

enum class ExecutionStatus {
    ONGOING,
    PAUSE,
    FINISHED
}
