/*
 * Checks that CombineJobs keeps Jobs by string key. Adding under a taken key cancels the older
 * job, and an unknown key counts as done. A job counts as done once it is cancelled or completed.
 */
package com.miririo.lib_repository.core

import kotlinx.coroutines.Job
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CombineJobsTest {
    @Test
    fun reAddingAKeyCancelsTheOlderJob() {
        val jobs = CombineJobs()
        val old = Job()
        val new = Job()
        jobs.addJob("load", old)
        jobs.addJob("load", new)

        assertTrue(old.isCancelled)
        // The key now maps to the new, still active job.
        assertFalse(jobs.isJobDone("load"))
        // An unknown key reports done rather than failing.
        assertTrue(jobs.isJobDone("absent"))
    }

    @Test
    fun allJobsDoneAndCancelAll() {
        val jobs = CombineJobs()
        // An empty set counts as all done.
        assertTrue(jobs.allJobsDone())

        val a = Job()
        val b = Job()
        jobs.addJob("a", a)
        jobs.addJob("b", b)
        a.cancel()
        assertFalse(jobs.allJobsDone())
        b.cancel()
        assertTrue(jobs.allJobsDone())

        // A job that completes normally is done too.
        val finished = Job()
        jobs.addJob("finished", finished)
        finished.complete()
        assertTrue(jobs.isJobDone("finished") && jobs.allJobsDone())

        val c = Job()
        jobs.addJob("c", c)
        // cancelAll cancels every stored job, after which each counts as done.
        jobs.cancelAll()
        assertTrue(c.isCancelled)
        assertTrue(jobs.isJobDone("c"))
    }
}
