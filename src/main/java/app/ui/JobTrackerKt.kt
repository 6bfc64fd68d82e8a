package app.ui

import kotlinx.coroutines.Job

fun createJobTracker() = JobTracker()

/**
 * Same as addJob. The job is held until cancelAll cancels it.
 */
fun JobTracker.track(value: Job) = this.addJob(value)
