/*
 * Downloads one file or a group of files with OkHttp on a background thread and reports the
 * outcome (success, message) on the main thread. A Range header in the given headers resumes a
 * partial file when the server answers 206. Progress (0..100) goes to progressLiveData and the
 * progress notification. Transfers, progress and finished files are kept per process, so any
 * instance (the download service's or the fragment's) sees them and can cancel a transfer by its
 * output path.
 */
package com.kc.download.dl

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import com.galraro.cobwebx.base.App
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class FileDownloader {

    companion object {
        private const val CHANNEL_ID = "download_progress"
        private val client = OkHttpClient()
        private val sharedProgress = MutableLiveData<Float>()
        private val sharedCompleted: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** Running calls by output path. */
        private val activeCalls = ConcurrentHashMap<String, Call>()
        /** Output paths cancelled while their group is still running. */
        private val cancelled: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    private val context: Context get() = App.appContext.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())

    val PROGRESS_NOTIFICATION_ID = 1001
    lateinit var mBuilder: NotificationCompat.Builder
    val progressLiveData: MutableLiveData<Float> get() = sharedProgress
    /** Output paths of the current group that are fully downloaded. */
    val completedFiles: MutableSet<String> get() = sharedCompleted

    fun downloadFile(
        url: String, headers: Map<String, String>?, outputFile: String,
        callback: (Boolean, String) -> Unit
    ) {
        cancelled.remove(outputFile)
        thread(name = "download") {
            val error = fetch(url, headers, outputFile) { progressLiveData.postValue(it * 100) }
            finish(listOf(outputFile), error, callback)
        }
    }

    fun downloadFileGroup(
        urls: List<String>, headersList: List<Map<String, String>>, outputPaths: List<String>,
        callback: (Boolean, String) -> Unit
    ) {
        cancelled.removeAll(outputPaths.toSet())
        thread(name = "download-group") {
            var error: String? = null
            for (i in urls.indices) {
                val path = outputPaths[i]
                if (path in cancelled) {
                    error = "canceled"
                    break
                }
                if (path in completedFiles) continue
                error = fetch(urls[i], headersList.getOrNull(i), path) {
                    progressLiveData.postValue((i + it) * 100 / urls.size)
                }
                if (error != null) break
                completedFiles.add(path)
            }
            finish(outputPaths, error, callback)
        }
    }

    fun cancelDownloadFile(outputFile: String) {
        cancelled.add(outputFile)
        activeCalls.remove(outputFile)?.cancel()
    }

    fun cancelDownloadFileGroup(outputPaths: List<String>) {
        outputPaths.forEach { cancelDownloadFile(it) }
    }

    /** Calls back on the main thread; a transfer cancelled by the user reports nothing. */
    private fun finish(paths: List<String>, error: String?, callback: (Boolean, String) -> Unit) {
        if (paths.any { it in cancelled }) return
        if (error == null) progressLiveData.postValue(100f)
        mainHandler.post { callback(error == null, error ?: "") }
    }

    /** Writes url to outputFile; returns null on success or the error text. */
    private fun fetch(
        url: String, headers: Map<String, String>?, outputFile: String, onFraction: (Float) -> Unit
    ): String? {
        return try {
            val request = Request.Builder().url(url).apply {
                headers?.forEach { (key, value) -> addHeader(key, value) }
            }.build()
            val call = client.newCall(request)
            activeCalls[outputFile] = call
            if (outputFile in cancelled) call.cancel()
            call.execute().use { response ->
                if (!response.isSuccessful) return "HTTP ${response.code} ${response.message}"
                val body = response.body ?: return "empty body"
                val file = File(outputFile)
                file.parentFile?.mkdirs()
                // Only a partial answer to a Range request continues the file; anything else
                // starts it again.
                val append = response.code == 206 && file.exists()
                val start = if (append) file.length() else 0L
                val total = start + body.contentLength()
                var done = start
                var lastStep = -1L
                FileOutputStream(file, append).use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            out.write(buffer, 0, read)
                            done += read
                            if (total > start) {
                                val step = done * 1000 / total
                                if (step != lastStep) {
                                    lastStep = step
                                    onFraction(step / 1000f)
                                }
                            }
                        }
                    }
                }
                onFraction(1f)
                null
            }
        } catch (e: Exception) {
            e.message ?: e.toString()
        } finally {
            activeCalls.remove(outputFile)
        }
    }

    fun createNotificationForProgress() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "下载进度", NotificationManager.IMPORTANCE_LOW)
        )
        mBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("下载中……")
            .setOnlyAlertOnce(true)
            .setProgress(100, 0, false)
    }

    fun updateNotificationForProgress(progress: Int, desc: String) {
        if (!::mBuilder.isInitialized) createNotificationForProgress()
        mBuilder.setContentTitle(desc)
            .setContentText("$progress%")
            .setProgress(100, progress, false)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(PROGRESS_NOTIFICATION_ID, mBuilder.build())
    }

    /** A download folder in the app's external files dir (files dir when there is none). */
    fun getKuaicunDownloadPath(context: Context): String {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "download")
        dir.mkdirs()
        return dir.absolutePath
    }

    /** A working folder for segments and lists, beside the download folder. */
    fun getSavePathStr(context: Context): String = com.galraro.cobwebx.helper.getSavePathStr(context)

    fun generateRandomFileName(ext: String, mediaType: String): String =
        com.galraro.cobwebx.helper.generateRandomFileName(ext, mediaType)
}
