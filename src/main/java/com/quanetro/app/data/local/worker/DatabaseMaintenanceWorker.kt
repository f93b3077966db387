/*
 * WorkManager job that deletes stored GPS points older than thirty days via the report DAO, logs
 * the count removed, and returns success, or failure on any exception.
 */
package com.quanetro.app.data.local.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.quanetro.app.data.local.AppDatabase

class DatabaseMaintenanceWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            val db = AppDatabase.getDatabase(applicationContext)
            val reportDao = db.reportDao()
            
            // Prune GPS points older than 30 days
            val diffLimit = System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)
            // The 30L keeps the cutoff product Long; as Int, 2,592,000,000 would overflow.
            val pruned = reportDao.deletePointsOlderThan(diffLimit)
            
            Log.i("DbMaintenanceWorker", "Pruned $pruned old GPS points older than 30 days.")
            
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure marks the work as failed without retry.
            Result.failure()
        }
    }
}
