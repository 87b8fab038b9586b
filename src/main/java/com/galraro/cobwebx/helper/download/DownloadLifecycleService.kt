/*
 * Runs a bindable LifecycleService that owns one FileDownloader. Clients bind, get the service
 * from LocalBinder, and call createNotificationForProgress to go foreground. They then start
 * single or group downloads, whose callbacks are passed straight through. Every posted progress
 * value also refreshes the notification with DownloadFg's counters.
 */
package com.galraro.cobwebx.helper.download

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import com.galraro.cobwebx.ui.fg.DownloadFg
import com.kc.download.dl.FileDownloader

class DownloadLifecycleService : LifecycleService() {
    private val binder = LocalBinder()
    val downloader = FileDownloader()

    override fun onBind(intent: Intent): IBinder {
        // Calling super keeps LifecycleService dispatching its lifecycle events; the binder it
        // returns is ignored in favour of LocalBinder.
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // Observed with the service as owner, so updates stop when the service is destroyed;
        // progress is truncated by toInt.
        downloader.progressLiveData.observe(
            this,
            Observer { progress ->
                downloader.updateNotificationForProgress(progress.toInt(),
                    "下载中:${DownloadFg.downloadCountCruuent}/${DownloadFg.downloadCountNum}"
                )
                })
    }

    // 创建通知
     fun createNotificationForProgress() {
         downloader.createNotificationForProgress()
         // The notification must be created first, since startForeground builds it from
         // downloader.mBuilder under the downloader's notification id.
         startForeground(downloader.PROGRESS_NOTIFICATION_ID, downloader.mBuilder.build())
    }

    // 更新通知
    fun updateNotificationForProgress(progress: Int, desc: String) {
        downloader.updateNotificationForProgress(progress,desc)
    }

    // 开始单个文件下载
    fun startSingleFileDownload(
        url: String, headers: Map<String, String>?, outputFile: String,
        callback: ((Boolean, String) -> Unit)? = null
    ) {
        downloader.downloadFile(url, headers, outputFile) { success, message ->
            callback?.invoke(success, message)
        }
    }

    // 开始文件组下载
    fun startGroupDownload(
        urls: List<String>, headersList: List<Map<String, String>>,
        outputPaths: List<String>,
        callback: ((Boolean, String) -> Unit)? = null
    ) {
        downloader.downloadFileGroup(urls, headersList, outputPaths) { success, message ->
            callback?.invoke(success, message)
        }
    }

    inner class LocalBinder : Binder() {
        val service: DownloadLifecycleService
            get() = this@DownloadLifecycleService
    }
}
