/*
 * Merges a list of picked audio files into one MP3. The list arrives as LocalMedia parcelables in
 * the launch intent and is shown in a RecyclerView. When the merge button is pressed, the files'
 * real paths are written to a concat list in the cache directory. FFmpegKit then re-encodes them
 * in order with libmp3lame into the save directory. On success the result is copied into the media
 * store and the local copy is removed.
 */
package com.galraro.cobwebx.ui.ac

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galraro.cobwebx.base.BaseAc
import com.galraro.cobwebx.databinding.ActivityAudioMergeBinding
import com.galraro.cobwebx.databinding.AudioMergeListItemBinding
import com.galraro.cobwebx.helper.MainViewModel
import com.galraro.cobwebx.helper.generateRandomFileName
import com.galraro.cobwebx.helper.getSavePathStr
import com.galraro.cobwebx.helper.hideLoading
import com.galraro.cobwebx.helper.showDialog
import com.galraro.cobwebx.helper.showLoading
import com.galraro.cobwebx.utils.MediaUtil
import com.example.projecttest.utils.LogUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.ToastUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date

class AudioMergeAc : BaseAc<MainViewModel, ActivityAudioMergeBinding>() {

    companion object {
        /**
         * Stores the list under the same "audioFilePath" key that initView reads back, so the two
         * keys must stay in step.
         */
        fun launch(context: Context, audioFilePath: ArrayList<LocalMedia>) {
            context.startActivity(Intent(context, AudioMergeAc::class.java).apply {
                putParcelableArrayListExtra("audioFilePath", audioFilePath)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The class-typed getter exists from Android 13 (TIRAMISU) on; older versions use the
        // untyped getter and cast each element. The result is null when the extra is missing.
        val audioFilePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("audioFilePath", LocalMedia::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Parcelable>("audioFilePath")?.map {
                it as LocalMedia
            }
        }

        mBinding.apply {

            tab.ivBack.setOnClickListener {
                finish()
            }
            tab.tvTitle.text = "合并音频"
            // The adapter shows the same list the merge button uses, so rows appear in merge
            // order.
            rv.adapter =
                RvAudioMergeListAdapter().apply { submitList(audioFilePath) }
            btnMerge.setOnClickListener {
                // With no extra the button does nothing. Entries whose realPath is null are
                // dropped by mapNotNull, so a list with only such entries reaches the empty-list
                // toast.
                audioFilePath?.let {
                    mergeAudioFiles(it.mapNotNull { it.realPath })
                }
            }
        }

    }

    override fun initDate() {
    }

    private fun mergeAudioFiles(filePaths: List<String>) {
        if (filePaths.isEmpty()) {
            ToastUtils.showToast(this, "没有音频文件可合并")
            return
        }

        // The fixed name in the cache directory means each merge overwrites the previous list; it
        // is deleted after FFmpeg finishes, whether or not the merge succeeded.
        val inputFileList = File(cacheDir, "inputs.txt")
        val outputAudioPath =
            this.getSavePathStr() + "/" + generateRandomFileName("mp3", "merged_audio")

        try {
            // Writes one concat-demuxer entry per input in the form file '<path>', keeping list
            // order; a quote in the path is written as '\'' so the entry stays whole.
            inputFileList.bufferedWriter().use { writer ->
                filePaths.forEach { filePath ->
                    writer.write("file '${filePath.replace("'", "'\\''")}'\n")
                }
            }
        } catch (e: Exception) {
            ToastUtils.showToast(this, "创建输入文件失败")
            return
        }

        val formattedTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // -f concat reads the list file as the input, and -safe 0 lets it contain absolute paths.
        // All inputs are re-encoded to 192 kbit/s MP3, with the timestamp from the line above
        // written as creation_time metadata.
        val command =
            "-f concat -safe 0 -i ${inputFileList.absolutePath} -acodec libmp3lame -b:a 192k -metadata creation_time=\"$formattedTime\" $outputAudioPath"

        showLoading(this)

        // Runs in the background; the callback fires after the session ends and always closes the
        // loading view shown just before.
        FFmpegKit.executeAsync(command) { session ->
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                handleMergeSuccess(outputAudioPath)
                inputFileList.delete()
            } else {
                ToastUtils.showToast(this, "音频合并失败")
                LogUtil.d("音频合并失败：${session.failStackTrace}")
                inputFileList.delete()
            }
            hideLoading()
        }

    }

    /**
     * The file is removed from the save path only when copyFileToMediaUri returns true; otherwise
     * it stays and no dialog appears. This runs on FFmpeg's callback thread, so the dialog is built
     * on the main thread.
     */
    private fun handleMergeSuccess(outputAudioPath: String) {
        val audioFile = File(outputAudioPath)
        if (MediaUtil.copyFileToMediaUri(this, audioFile)) {
            runOnUiThread { showDialog(this, "音频合并成功") }
            audioFile.delete()  // 可以根据需求删除
        }
    }

    class RvAudioMergeListAdapter :
        BaseQuickAdapter<LocalMedia, RvAudioMergeListAdapter.VH>() {

        /**
         * A null item leaves the row's text unchanged.
         */
        override fun onBindViewHolder(holder: VH, position: Int, item: LocalMedia?) {
            holder.binding.apply {
                item?.let { tvContent.text = it.realPath }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        /**
         * The binding defaults to a fresh inflation with the parent's context, not attached,
         * because RecyclerView attaches the root itself.
         */
        class VH(
            parent: ViewGroup, val binding: AudioMergeListItemBinding =
                AudioMergeListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
        ) : RecyclerView.ViewHolder(binding.root)

    }

}
