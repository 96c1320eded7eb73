/*
 * Tracks coroutine Jobs by string key, so starting a new job under a key cancels the old one.
 * addJob goes through removeJob, which cancels the old job only if it is still active and then
 * drops the entry. cancelAll does the same for every entry. Finished jobs stay in the map until
 * they are replaced or removed. The done checks count such jobs, missing keys and cancelled jobs
 * as finished.
 */
package com.miririo.lib_repository.core

import kotlinx.coroutines.Job

class CombineJobs {

    private val jobs: HashMap<String, Job> = hashMapOf()

    /**
     * 添加任务
     */
    fun addJob(key: String, job: Job) {
        removeJob(key) // 取消之前相同ID的任务
        jobs[key] = job
    }

    /**
     * 取消所有任务
     */
    fun cancelAll() {
        jobs.forEach { cancelActiveJob(it.value) }
        jobs.clear()
    }

    /**
     * 根据ID取消任务
     */
    fun removeJob(key: String) {
        jobs[key]?.let { cancelActiveJob(it) }
        jobs.remove(key)
    }

    /**
     * 取消活动的任务
     */
    private fun cancelActiveJob(job: Job) {
        if (!isJobFinished(job)) {
            job.cancel()
        }
    }

    /**
     * 所有任务是否都已结束（已取消）
     */
    fun allJobsDone(): Boolean {
        // An empty map counts as all done. For example, with job A completed and job B active, the
        // loop returns false when it reaches B.
        if (jobs.size <= 0) {
            return true
        }
        jobs.forEach { entry ->
            val job = entry.value
            if (!isJobFinished(job)) {
                return false
            }
        }
        return true
    }

    /**
     * 某个任务是否已结束（已取消或不存在）
     */
    fun isJobDone(key: String): Boolean {
        val job = jobs[key]
        return isJobFinished(job)
    }

    /**
     * isCancelled turns true as soon as cancellation is requested, so a cancelled job counts as
     * finished even while its cleanup may still be running.
     */
    private fun isJobFinished(job: Job?): Boolean {
        // Absence, cancellation or normal completion counts as finished.
        return job == null || job.isCancelled || job.isCompleted
    }
}
