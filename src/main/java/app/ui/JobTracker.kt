/*
 * Collects coroutine Jobs so they can be cancelled together. addJob and cancelAll share one lock,
 * and cancelAll cancels each job and then empties the list.
 */
package app.ui

import kotlinx.coroutines.Job

class JobTracker {
    private val jobs = ArrayList<Job>()
    private val lock = Any()

    fun addJob(job: Job) {
        synchronized(lock) {
            jobs.add(job)
        }
    }

    fun cancelAll() {
        synchronized(lock) {
            jobs.forEach(Job::cancel)
            jobs.clear()
        }
    }
}
