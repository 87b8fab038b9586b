/*
 * Turns analysis results from the view model into downloads and saved media files. Each resource
 * gets one of four paths: a single file, a video and audio pair merged with FFmpeg, a list of
 * entries joined in playlist order, or an HLS playlist whose segments are fetched and then joined.
 * All transfers go through the bound DownloadLifecycleService. Its completion callbacks advance
 * the shared batch counter and read selectType to choose the post-processing step. The service
 * must be connected before any download starts, because every start call goes through a nullable
 * binder and does nothing while that binder is null.
 */
package com.galraro.cobwebx.ui.fg

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.base.BaseFg
import com.galraro.cobwebx.base.C
import com.galraro.cobwebx.databinding.FragmentDownloadFgBinding
import com.galraro.cobwebx.helper.EntryData
import com.galraro.cobwebx.helper.Format
import com.galraro.cobwebx.helper.MainViewModel
import com.galraro.cobwebx.helper.Quadruple
import com.galraro.cobwebx.helper.ResourcesData
import com.galraro.cobwebx.helper.checkLoginState
import com.galraro.cobwebx.helper.generateRandomFileName
import com.galraro.cobwebx.helper.generateRandomPathFileName
import com.galraro.cobwebx.helper.hideLoading
import com.galraro.cobwebx.helper.refreshVideoAndImage
import com.galraro.cobwebx.helper.showChooseRes
import com.galraro.cobwebx.helper.showDialog
import com.galraro.cobwebx.helper.showDialogSC
import com.galraro.cobwebx.helper.showLoading
import com.galraro.cobwebx.helper.showPermission
import com.galraro.cobwebx.helper.vVMergeDownload
import com.galraro.cobwebx.helper.download.DownloadLifecycleService
import com.galraro.cobwebx.ui.ac.WebAc
import com.example.projecttest.utils.LogUtil
import com.kc.download.dl.FileDownloader
import com.luck.picture.lib.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

class DownloadFg : BaseFg<MainViewModel, FragmentDownloadFgBinding>() {

    /**
     * Companion fields are static, so they are shared by every instance and outlive a recreated
     * fragment. selectType marks the pending post-processing step: -1 is reset, 1 is merging video
     * with audio, 3 is joining entries and 4 is joining m3u8 segments.
     */
    companion object {
        fun newInstance() = DownloadFg()
        var selectType = -1
        /**
         * downloadCountNum holds the size of the current batch, and downloadCountCruuent counts
         * finished resources. nextDownload increments the counter and also uses it as the index of
         * the next resource to start.
         */
        var downloadCountNum = 0
        var downloadCountCruuent = 0
    }

    /**
     * formatVideo and formatAudio are assigned only in the non-m3u8 branch of
     * selectResolutionMergeAudio, and mergeVideo reads them. Reaching mergeVideo before they are
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var formatVideo: Format
    private lateinit var formatAudio: Format
    /**
     * Holds the path of the concat list that parseM3U8File writes. m3u8Download clears it, and
     * m3u8FileSave reads it as FFmpeg input.
     */
    private var concatListPath = ""
    /**
     * Holds the resource list of the latest analysis result; nextDownload indexes into it with
     * downloadCountCruuent.
     */
    private lateinit var batchResources: List<ResourcesData>
    /**
     * Set in onServiceConnected and cleared on disconnect. While it is null, every serviceBinder?.
     * call is skipped without any error.
     */
    var serviceBinder: DownloadLifecycleService? = null
    /**
     * Makes sure the success dialog appears at most once per batch. The analysis observer resets
     * it to false for each new result.
     */
    private var isShowSuccess = false
    /**
     * Pairs each generated entry file name with its playlist index. After sorting, this list fixes
     * the order in which entriesSave joins the files.
     */
    private val entryDataList = mutableListOf<EntryData>()
    /**
     * A FileDownloader owned by the fragment. It supplies path and name helpers; completedFiles,
     * progressLiveData and the running transfers are shared with the service's downloader, so it
     * reads and cancels those.
     */
    val downloader = FileDownloader()

    override fun initData() {
        initUi()
        initVM()
    }

    fun initUi() {
        mBinding.run {
            // The click runs only after checkLoginState calls its block.
            ivRecord.setOnClickListener {
                requireContext().checkLoginState {
                    OpenRecordListAction(this@DownloadFg)()
                }
            }
            tvProblem.setOnClickListener {
                WebAc.launch(requireContext(), C.problemURL, "常见问题")
            }
            edLink.addTextChangedListener(EditLinkWatcher(mBinding))
            ivDelete.setOnClickListener {
                edLink.setText("")
            }
            // Reads only the first clip item. A null primaryClip throws at the !! and lands in the
            // catch. Empty text and any exception therefore both lead to the same empty-clipboard
            // dialog.
            tvCopy.setOnClickListener {
                try {
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = clipboard.primaryClip!!
                    if (clipData != null && clipData.itemCount > 0) {
                        val item = clipData.getItemAt(0)
                        val copiedText = item.text.toString()
                        if(!TextUtils.isEmpty(item.text.toString()))
                        edLink.setText(copiedText)
                        else{
                            showDialog(requireContext(), "粘贴板为空哦")
                        }
                    }
                } catch (e: Exception) {
                    showDialog(requireContext(), "粘贴板为空哦")
                }
            }
            // Checks the link and starts its analysis once showPermission's callback fires.
            btnGet.setOnClickListener {
                requireContext().showPermission() {
                    DownloadClickAction(this@DownloadFg)()
                }
            }
        }
    }

    /**
     * Launches on Main, runs downloadHtmlPage on IO, then shows the result dialog back on Main.
     * Any exception thrown inside withContext is rethrown into the catch, which shows its message.
     */
    fun downloadHtml(url: String) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    downloadHtmlPage(url)
                }
                showDialog(message = "网页保存成功")
            } catch (e: Exception) {
                e.printStackTrace()
                showDialog(message = "下载失败: ${e.message}")
            }
        }
    }

    private suspend fun downloadHtmlPage(url: String) {
        downloadHtmlContent(this, url)
    }

    /**
     * Binds with BIND_AUTO_CREATE. The as? cast leaves serviceBinder null if the binder is not a
     * LocalBinder. Progress from the service's downloader drives the progress bar and label for as
     * long as the view lifecycle is active.
     */
    private fun BindDownloadService() {
        val intent = Intent(requireContext(), DownloadLifecycleService::class.java)
        requireContext().bindService(intent, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                serviceBinder = (binder as? DownloadLifecycleService.LocalBinder)?.service
                serviceBinder?.downloader?.progressLiveData?.observe(
                    viewLifecycleOwner, FunctionObserver(ServiceProgressListener(this@DownloadFg)))
            }

            override fun onServiceDisconnected(name: ComponentName) {
                serviceBinder = null
            }
        }, Context.BIND_AUTO_CREATE)
    }

    /**
     * A value of -1 means the service has not reported any progress yet.
     */
    var lastProgress = -1f

    /**
     * Binds the service before observing analysis results, so the connection can complete while
     * the user waits for a result.
     */
    fun initVM() {
        BindDownloadService()
        mViewModel.run {
            // Each non-null result starts a new batch. The total is set to the resource count, the
            // counter to 0, and the first resource is started; the rest follow through
            // nextDownload.
            analyzeLiveData.observe(viewLifecycleOwner) {
                hideLoading()
                if (it != null) {
                    downloadCountNum = it.resources.size
                    downloadCountCruuent = 0
                    batchResources = it.resources
                    download(it.resources[0])
                    isShowSuccess = false
                }
            }
        }
    }

    /**
     * Clears the form and re-enables the controls that downloading() disabled.
     */
    internal fun pushUI() {
        mBinding.run {
            tvNumber.setText("")
            btnGet.isEnabled = true
            tvCopy.isEnabled = true
            edLink.setText("")
            tvState.setText("")
        }
    }

    /**
     * Download callbacks may arrive off the main thread, so all view and notification updates are
     * wrapped in runOnUiThread. At the start of a three-resource batch the label reads 0/3.
     */
    fun downloading() {
        requireActivity().runOnUiThread {
            serviceBinder?.createNotificationForProgress()
            mBinding.tvState.setText("下载中……")
            mBinding.btnGet.isEnabled = false
            mBinding.tvCopy.isEnabled = false
            mBinding.tvNumber.setText("已完成${downloadCountCruuent}/${downloadCountNum}")
        }
    }

    /**
     * Acts only once every resource is counted and success has not been shown yet. For example,
     * with 3 resources the third nextDownload sets the counter to 3, and 3 <= 3 passes. The work
     * is posted to the main looper because setValue on LiveData must run on the main thread.
     */
    internal fun setSuccessTime() {
        LogUtil.d("执行了setSuccTime$isShowSuccess")
        if (downloadCountNum <= downloadCountCruuent && !isShowSuccess) {
            Handler(Looper.getMainLooper()).post {
                LogUtil.d("下载完毕了")
                showDialog(message = "保存成功")
                downloader.progressLiveData.setValue(0f)
                pushUI()
                hideLoading()
                isShowSuccess = true
                GlobalScope.launch {
                    updateSuccessNotification(this@DownloadFg)
                }
            }

        }

    }

    /**
     * Increments before comparing, so the counter equals the number of finished resources. With a
     * total of 2, the first success gives 1, which is less than 2, so batchResources[1] starts. The
     * second success gives 2, which shows the saving spinner. This runs while any merge or concat
     * step is still going, so the spinner stays up until setSuccessTime or a failure callback
     * clears it.
     */
    fun nextDownload() {
        downloadCountCruuent++
        LogUtil.d("downloadCountNum:$downloadCountNum,downloadCountCruuent:$downloadCountCruuent")
        if (downloadCountCruuent >= downloadCountNum) {
            Handler(Looper.getMainLooper()).post {
                serviceBinder?.updateNotificationForProgress(100, "保存中……")
                requireContext().showLoading("保存中……")
                LogUtil.d("执行了nextDownload")
            }
        } else {
            requireActivity().runOnUiThread {
                mBinding.tvNumber.setText("已完成${downloadCountCruuent}/${downloadCountNum}")
            }
            download(batchResources[downloadCountCruuent])
        }
    }

    /**
     * Resets selectType and the completed-file set for every resource. Null or empty formats go to
     * the entries path. One format downloads directly. Exactly one video and one audio format are
     * merged without asking. Any other combination opens the chooser.
     */
    fun download(resources: ResourcesData) {
        selectType = -1
        downloader.completedFiles.clear()
        if (!resources.formats.isNullOrEmpty()) {
            val formats = resources.formats
            when (formats.size) {
                1 -> {
                    downloading()
                    onlySingleDownload(formats[0])
                }

                0 -> {
                    showDialog(requireContext(), "下载返回数据format为空")
                    return
                }

                2 -> {
                    val videoFormat = formats.find {
                        it.mediaType == "video"
                    }
                    val audioFormat = formats.find {
                        it.mediaType == "audio"
                    }
                    if (videoFormat != null && audioFormat != null) {
                        downloading()
                        selectType = 1
                        selectResolutionMergeAudio(videoFormat, audioFormat)
                    } else {
                        selectRes(formats)
                    }
                }

                else -> {
                    selectRes(formats)
                }

            }
        } else {
            downloading()
            downloadEntries(resources.entries)
        }
    }

    /**
     * Builds three parallel lists (URL, headers, output path) in entry order. Every file goes into
     * the same download folder under a generated name. A null url, ext or mediaType throws at the
     * !!.
     */
    private fun downloadEntries(entries: List<Format>) {
        selectType = 3
        entryDataList.clear()
        val urls = mutableListOf<String>()
        val headers = mutableListOf<Map<String, String>?>()
        val outputPaths = mutableListOf<String>()
        val streamFilePath = downloader.getKuaicunDownloadPath(requireContext())
        entries.forEach {
            urls.add(it.url!!)
            headers.add(it.httpHeaders ?: emptyMap())
            val fileName = downloader.generateRandomFileName(it.ext!!, it.mediaType!!)
            outputPaths.add("$streamFilePath/$fileName")
            entryDataList.add(EntryData(fileName, it.playlistIndex))
        }
        // Sorting by playlistIndex lets entriesSave join the files in playlist order whatever
        // order they arrive in.
        if (entryDataList.size > 1) {
            entryDataList.sortWith(EntryPlaylistIndexComparator())
        }
        selectType = 3
        moreDL(urls, headers, outputPaths)
    }

    /**
     * The chooser returns a source format, a target format and an audio flag. A format with
     * memberBenefits requires memberState 1; otherwise the purchase prompt appears and no download
     * starts. With the audio flag set, source is merged with target; without it, source is
     * downloaded alone.
     */
    private fun selectRes(formats: List<Format>) {
        requireContext().showChooseRes(formats) { source, target, isSelectAudio ->
            if (source.memberBenefits && App.appViewModel.userLiveData.value?.memberState != 1) {
                showDialogSC(
                    requireContext(),
                    message = "请开通会员下载",
                    negativeButtonText = "取消",
                    positiveButtonText = "去购买",
                    positiveAction = SelectResVipLauncher(this)
                )
                return@showChooseRes
            }
            downloading()
            if (isSelectAudio) {
                selectType = 1
                selectResolutionMergeAudio(source, target)
            } else {
                onlySingleDownload(source)
            }
        }
    }

    /**
     * An m3u8 video goes through m3u8Download, and the audio format is not used on that path.
     * Otherwise both streams download as one group. outputPaths[0] must be the video and
     * outputPaths[1] the audio, because mergeVideo reads them in that order.
     */
    private fun selectResolutionMergeAudio(formatVideo: Format, formatAudio: Format) {
        LogUtil.d("需要合并音频 视频 资源 :" + formatVideo + " 音频 资源 :" + formatAudio)
        if (formatVideo.urlProtocol.equals("m3u8")) {
            m3u8Download(formatVideo)
        } else {
            val streamFilePath = downloader.getKuaicunDownloadPath(requireContext())
            val videoFileName = downloader.generateRandomFileName(formatVideo.ext!!, formatVideo.mediaType!!)
            val audioFileName = downloader.generateRandomFileName(formatAudio.ext!!, formatAudio.mediaType!!)
            val urls = mutableListOf<String>(formatVideo.url!!, formatAudio.url!!)
            val headers: MutableList<Map<String, String>?> =
                mutableListOf(formatVideo.httpHeaders ?: emptyMap(), formatAudio.httpHeaders ?: emptyMap())
            var outputPaths = mutableListOf("$streamFilePath/$videoFileName", "$streamFilePath/$audioFileName")
            moreDL(urls, headers, outputPaths)
            selectType = 1
            this.formatVideo = formatVideo
            this.formatAudio = formatAudio
        }
    }

    /**
     * Starts a group download through the service. On success it starts the post-processing step
     * that selectType names and then advances the batch, which may start the next resource and
     * reset selectType. On failure it updates the notification and offers a retry that resumes the
     * same lists; cancel stops the transfers and frees the form.
     */
    internal fun moreDL(
        urls: List<String>,
        headers: List<Map<String, String>?>,
        outputPaths: List<String>
    ) {
        serviceBinder?.startGroupDownload(
            urls,
            headers.map { it ?: emptyMap() },
            outputPaths,
        ) { success, errorMessage ->
            if (success) {
                LogUtil.d("下载完成")
                when (selectType) {

                    1 -> {
                        mergeVideo(outputPaths)
                    }

                    3 -> {
                        entriesSave(outputPaths)
                    }
                    4->{
                        m3u8FileSave(outputPaths)
                    }

                    else -> {
                        showDialog(requireContext(), "下载未知资源${selectType}")
                    }
                }
                nextDownload()
            } else {
                Handler(Looper.getMainLooper()).post {
                    serviceBinder?.updateNotificationForProgress(
                        downloader.progressLiveData.value?.toInt() ?: 0,
                        "下载失败"
                    )
                }
                Handler(Looper.getMainLooper()).post {
                    showDialogSC(
                        message = "请确保您的网络可以访问您下载的资源$errorMessage",
                        positiveButtonText = "重试",
                        positiveAction = MoreDownloadAction(this, urls, headers, outputPaths),
                        negativeAction = CancelMoreDownloadAction(this, outputPaths)
                    )
                    LogUtil.d("error:$errorMessage")
                }
            }
        }
    }

    /**
     * Builds per-file headers for resuming. A path already listed in completedFiles loses any
     * Range header. A partial file gets a Range starting at its current size: 1048576 bytes on
     * disk produces "bytes=1048576-". A missing file adds nothing. headers and outputPaths must
     * have the same length.
     */
    internal fun getUpdatedHeaders(headers: List<Map<String, String>?>, outputPaths:List<String> ): List<Map<String, String>> {
        return headers.mapIndexed { index, header ->
            val downloadedSize = getDownloadedSize(outputPaths[index])
            val updatedHeader = header?.toMutableMap() ?: mutableMapOf()
            if (downloader.completedFiles.contains(outputPaths[index])) {
                updatedHeader.remove("Range")
            } else {
                if (downloadedSize > 0) {
                    updatedHeader["Range"] = "bytes=$downloadedSize-"
                }
            }
            updatedHeader
        }
    }

    /**
     * Returns 0 for a missing file, so a new download gets no Range header.
     */
    private fun getDownloadedSize(outputPath: String): Long {
        val file = File(outputPath)
        return if (file.exists()) {
            file.length()
        } else {
            0L
        }
    }

    /**
     * Copies both streams by default. If both codecs are known, the audio is re-encoded when it
     * does not fit the container. mp4 with non-mp4a audio becomes AAC at 192k, and webm with
     * non-opus audio becomes libopus at 192k. For example, ext "mp4" with acodec "opus" is
     * re-encoded to AAC. Other containers keep the copy flags.
     */
    private fun mergeVideo(outputPaths: List<String>) {
        var flag: String = "-c:v copy -c:a copy"
        if (formatVideo.vcodec != null && formatVideo.vcodec != "none"
            && formatAudio.acodec != null && formatAudio.acodec != "none"
        ) {
            when (formatVideo.ext) {
                "mp4" -> {
                    if (!formatAudio.acodec!!.contains("mp4a")) {
                        flag = "-c:v copy -c:a aac -b:a 192k"
                    }
                }

                "webm" -> {
                    if (!formatAudio.acodec!!.contains("opus")) {
                        flag = "-c:v copy -c:a libopus -b:a 192k"
                    }
                }
            }
        }
        // The first callback records success; the trailing callback hides the spinner and resets
        // the form on the main thread (FFmpeg calls back on its own).
        vVMergeDownload(requireContext(), outputPaths[0], outputPaths[1], flag,
            { setSuccessTime() }) {
            hideLoading()
            Handler(Looper.getMainLooper()).post(PushUiAction(this))
        }
    }

    /**
     * An m3u8 playlist goes through segment download; any other protocol downloads as one file
     * into the download folder under a generated name.
     */
    private fun onlySingleDownload(format: Format) {
        if (format.urlProtocol.equals("m3u8")) {
            m3u8Download(format)
        } else {
            val urlString = format.url!!
            val fileName = downloader.generateRandomFileName(format.ext!!, format.mediaType!!)
            val streamFilePath = downloader.getKuaicunDownloadPath(requireContext())
            val savePath = "$streamFilePath/$fileName"
            LogUtil.d(savePath)
            onlySingleDL(urlString, savePath, format.httpHeaders ?: emptyMap())
        }

    }

    /**
     * On success it counts the resource, then calls setSuccessTime once refreshVideoAndImage
     * finishes with the file. A retry reuses the same URL, path and headers.
     */
    internal fun onlySingleDL(fileUrl: String, outputFile: String, headers: Map<String, String>) {
        serviceBinder?.startSingleFileDownload(
            fileUrl,
            headers,
            outputFile
        ) { success, errorMessage ->
            if (success) {
                nextDownload()
                requireContext().refreshVideoAndImage(outputFile, OnlySingleDlSuccessAction(this))
            } else {
                Handler(Looper.getMainLooper()).post {
                    serviceBinder?.updateNotificationForProgress(
                        downloader.progressLiveData.value?.toInt() ?: 0,
                        "下载失败"
                    )
                }
                Handler(Looper.getMainLooper()).post {
                    LogUtil.d("error:$errorMessage")
                    showDialogSC(
                        requireContext(),
                        message = "请确保您的网络可以访问您下载的资源$errorMessage",
                        positiveButtonText = "重试",
                        positiveAction = OnlySingleDlAction(this, fileUrl, outputFile, headers),
                        negativeAction = OnlySingleDlCancel(this, outputFile)
                    )
                }
            }
        }
    }


    /**
     * Matches each sorted entry to its downloaded path by file-name suffix, which puts the paths
     * in playlist order. Entries with no matching path are dropped by mapNotNull.
     */
    private fun entriesSave(outputPaths: List<String>) {
        val fileList = entryDataList.mapNotNull { entry ->
            outputPaths.find { it.endsWith(entry.fileName!!) }
        }
        val cacheDir = File(context?.cacheDir, "temp")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        val fileListPath = File(cacheDir, "fileList.txt")

        // 生成文件列表内容
        val fileListContent = fileList.joinToString("\n", transform = FileListEntryFormatter)
        fileListPath.writeText(fileListContent)

        // 设置输出文件名
        val outputFileName = generateRandomFileName("mp4")
        val outputFile = File(cacheDir, outputFileName)

        // 构建FFmpeg合并命令
        val command = "-f concat -safe 0 -i ${fileListPath.absolutePath} -c:v copy -c:a copy ${
            outputFile.absolutePath
        }"


        // The FFmpeg callback runs asynchronously. On success the downloaded parts are deleted and
        // the joined file in cacheDir/temp is passed to refreshVideoAndImage.
        FFmpegKit.executeAsync(command) { session ->
            if (ReturnCode.isSuccess(session.returnCode)) {
                LogUtil.d("执行了")
                // 视频合并完成
                // 删除多余文件
                for (file in outputPaths) {
                    val tempFile = File(file)
                    tempFile.delete()
                }
                requireContext().refreshVideoAndImage(outputFile.absolutePath, EntriesSaveSuccessAction(this))
            } else {
                concatFailed()
            }
        }

    }

    /**
     * Saves the playlist under a generated name whose extension is the protocol value. The
     * blocking HTTP call and parsing run on GlobalScope with the IO dispatcher. A download failure
     * shows a retry dialog carrying the returned error text; a playlist that yields no segments
     * says so and frees the form.
     */
    internal fun m3u8Download(format: Format) {
        concatListPath = ""
        val urlString = format.url
        val fileName = downloader.generateRandomFileName(
            format.urlProtocol!!,
            format.mediaType!!
        )
        val streamFilePath = downloader.getKuaicunDownloadPath(requireContext())
        val savePath = "$streamFilePath/$fileName"
        LogUtil.d("M3U8 file path: $savePath")
        val headers = format.httpHeaders ?: emptyMap()

        GlobalScope.launch(Dispatchers.IO) {
            val (success, errorMessage) = downloadM3U8File(urlString!!, headers, savePath)
            if (success) {
                LogUtil.d("M3U8 file downloaded successfully: $savePath")
                // Destructures the Quadruple into segment URLs, local segment names, concat list
                // path and segment directory.
                val (tsUrls, tsFileNames, inputFilePath, segmentDirPath) = parseM3U8File(savePath, urlString)
                if (tsUrls.isNotEmpty() && tsFileNames.isNotEmpty() && inputFilePath != null && inputFilePath.isNotEmpty()) {
                    concatListPath = inputFilePath
                    LogUtil.d("Parsed ${tsUrls.size} TS segments from M3U8")
                    LogUtil.d("TS 下载地址列表:\n" + tsUrls.joinToString("\n"))
                    // Shadows the outer headers with one copy of the playlist's header map per
                    // segment, because moreDL expects lists that match in length.
                    val headers = MutableList<Map<String, String>>(tsUrls.size){
                        headers
                    }
                    // These paths must match the file lines that parseM3U8File wrote into the
                    // concat list, since FFmpeg later reads exactly those paths.
                    val pathAll=tsFileNames.map { "$segmentDirPath/$it" }


                    // selectType is set before moreDL so the completion callback runs
                    // m3u8FileSave.
                    selectType = 4
                    moreDL(tsUrls, headers, pathAll)
                } else {
                    LogUtil.e("Failed to parse M3U8 file")
                    ToastUtils.showToast(requireContext(), "解析失败")
                    Handler(Looper.getMainLooper()).post(PushUiAction(this@DownloadFg))
                }
            } else {
                LogUtil.e("Failed to download M3U8 file")
                Handler(Looper.getMainLooper()).post {
                    showDialogSC(
                        requireContext(),
                        message = "请确保您的网络可以访问您下载的资源$errorMessage",
                        positiveButtonText = "重试",
                        positiveAction = M3u8DownloadAction(this@DownloadFg, format),
                        negativeAction = PushUiAction(this@DownloadFg)
                    )
                }
            }
        }
    }


    /**
     * Uses the concat list from parseM3U8File, including its duration lines, and copies all
     * streams into a new mp4 in cacheDir/temp. creation_time metadata is stamped in local time as
     * yyyy-MM-dd HH:mm:ss. On success the segment files are deleted and the output is passed to
     * refreshVideoAndImage.
     */
    private fun m3u8FileSave(outputPaths: List<String>) {


        val cacheDir = File(context?.cacheDir, "temp")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        // 设置输出文件名
        val outputFileName = generateRandomFileName("mp4")
        val outputFile = File(cacheDir, outputFileName)


        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val creationTime = dateFormat.format(Date())

        val command =
            "-f concat -safe 0 -i $concatListPath -c copy -metadata creation_time=\"$creationTime\" ${outputFile.absolutePath}"


        FFmpegKit.executeAsync(command) { session ->
            if (ReturnCode.isSuccess(session.returnCode)) {
                LogUtil.d("执行了")
                // 视频合并完成
                // 删除多余文件

                for (file in outputPaths) {
                    val tempFile = File(file)
                    tempFile.delete()
                }

                requireContext().refreshVideoAndImage(outputFile.absolutePath, M3u8SaveSuccessAction(this))
            } else {
                concatFailed()
            }
        }

    }

    /**
     * A failed join hides the saving spinner, says so and frees the form.
     */
    private fun concatFailed() {
        hideLoading()
        ToastUtils.showToast(requireContext(), "合并失败")
        Handler(Looper.getMainLooper()).post(PushUiAction(this))
    }

    /**
     * Blocking, so it must run off the main thread. It creates a new OkHttpClient on every call. A
     * non-2xx reply returns false with the HTTP code and message. A null body returns true without
     * writing a file, so parseM3U8File later finds no file and returns empty lists. Any exception
     * returns false with its message.
     */
    private fun downloadM3U8File(
        url: String,
        headers: Map<String, String>?,
        outputFile: String
    ): Pair<Boolean, String?> {
        return try {
            val request = Request.Builder().url(url).run {
                headers?.forEach { (key, value) ->
                    addHeader(key, value)
                }
                build()
            }
            val response = OkHttpClient().newCall(request).execute()
            response.use {
                if (!it.isSuccessful) {
                    val errorMessage = "Failed to download M3U8 file: HTTP ${it.code} - ${it.message}"
                    LogUtil.e(errorMessage)
                    return Pair(false, errorMessage)
                }
                val content = it.body?.string() ?: return Pair(true, null)

                // 保存M3U8文件到指定路径
                File(outputFile).writeText(content)
                LogUtil.d("M3U8 文件已下载并保存到: $outputFile")
                Pair(true, null)
            }
        } catch (e: Exception) {
            val errorMessage = "Error downloading M3U8 file: ${e.message}"
            LogUtil.e(errorMessage)
            return Pair(false, errorMessage)
        }
    }

    private fun parseM3U8File(
        m3u8FilePath: String,
        urlString: String
    ): Quadruple<List<String>, List<String>, String?, String?> {
        val tsUrls = mutableListOf<String>()
        val tsFileNames = mutableListOf<String>()
        // One generated directory per playlist holds all of its segments. The concat list goes one
        // level up as m3u8input.txt and is overwritten on every parse.
        val segmentDirPath=downloader.getSavePathStr(requireContext())+"/"+generateRandomPathFileName()
        val parentDir = downloader.getSavePathStr(requireContext())
        val inputFilePath = File(parentDir, "m3u8input.txt")
        try {
            val m3u8File = File(m3u8FilePath)
            // A missing playlist returns empty lists but still returns the directory. An exception
            // returns null for both paths. m3u8Download treats either empty case as a parse
            // failure.
            if (!m3u8File.exists()) {
                LogUtil.e("M3U8 file not found: $m3u8FilePath")
                return Quadruple(emptyList(), emptyList(), null,segmentDirPath)
            }
            val lines = m3u8File.readLines()
            val baseUrl = urlString.substringBeforeLast("/")
            var index = 0

            val writer = inputFilePath.bufferedWriter()
            while (index < lines.size) {
                val line = lines[index]
                if (line.startsWith("#EXTINF:")) {
                    // The duration is the number before the first comma. If it cannot be parsed,
                    // the formatted duration becomes 00:00:00.00.
                    val durationSeconds =
                        line.removePrefix("#EXTINF:").split(",").firstOrNull()?.toDoubleOrNull()
                    val formattedDuration = if (durationSeconds != null) {
                        // For 3725.5 seconds: hours 1, minutes 2, seconds 5.5, formatted as
                        // 01:02:05.50.
                        val hours = (durationSeconds / 3600).toInt()
                        val minutes = ((durationSeconds % 3600) / 60).toInt()
                        val seconds = durationSeconds % 60
                        String.format("%02d:%02d:%05.2f", hours, minutes, seconds)
                    } else {
                        "00:00:00.00"
                    }

                    // An #EXTINF on the last line has no URI after it and is skipped.
                    if (index + 1 < lines.size) {
                        val tsFileName = lines[index + 1].trim()
                        if (tsFileName.startsWith("https://") || tsFileName.startsWith("http://")) {
                            tsUrls.add(tsFileName)
                        } else {
                            // Resolved against the playlist's folder, so "/x.ts" keeps only the host.
                            val tsUrl = URL(URL("$baseUrl/"), tsFileName).toString()
                            tsUrls.add(tsUrl)
                        }
                        val saveTsFileName= generateRandomFileName("ts","video")

                        tsFileNames.add(saveTsFileName)


                        // 写入文件列表和持续时间
                        writer.write("file '$segmentDirPath/$saveTsFileName'\n")
                        writer.write("duration $formattedDuration\n")
                    }
                }
                index++
            }
            writer.close()
            LogUtil.d("M3U8 parsed successfully. TS count: ${tsUrls.size}")
            return Quadruple(
                tsUrls,
                tsFileNames,
                inputFilePath.absolutePath,
                segmentDirPath
            )
        } catch (e: Exception) {
            LogUtil.e("Error parsing M3U8 file: ${e.message}")
            return Quadruple(emptyList(), emptyList(), null,null)
        }
    }
    /**
     * A seconds timestamp in the query string, a client with no cache and FORCE_NETWORK together
     * make every call reach the network. enqueue returns at once, and the callbacks run on
     * OkHttp's threads.
     */
    fun getAddressIP(
        completion: (String) -> Unit
    ) {
        val timestamp = System.currentTimeMillis() / 1000
        val url = "http://ip-api.com/json/?nocache=$timestamp"
        val client = OkHttpClient.Builder()
            .cache(null) // 禁用客户端缓存
            .build()

        val request = Request.Builder()
            .url(url)
            .cacheControl(CacheControl.FORCE_NETWORK) // 禁用缓存
            .build()

        client.newCall(request).enqueue(AddressIpCallback(completion))
    }
}
