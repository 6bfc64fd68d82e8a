/*
 * Function-style wrappers that create a JobTracker and add a Job to it.
 */
package app.ui

import kotlinx.coroutines.Job

fun createJobTracker() = JobTracker()

fun addJob(tracker: JobTracker, value: Job) = tracker.addJob(value)
