/*
 * Wraps FFmpegKit to turn one media file into a new one (audio extraction, audio removal,
 * mirroring, reversing, GIF conversion, speed and volume changes, compression, format conversion,
 * stream-copy merging) and publish the result to the media library. Each public function follows
 * one path: show a loading indicator, build an output path under getSavePathStr, assemble an
 * FFmpeg argument array that ends in a creation_time metadata tag and the output path, and run it
 * asynchronously. The completion callback hides the loader, calls the caller's success hook,
 * copies the file through MediaUtil.copyFileToMediaUri and deletes the temporary file only when
 * that copy reports true. Loading state is shared through showLoading/hideLoading, so every branch
 * of every callback must call hideLoading exactly once.
 */
package com.galraro.cobwebx.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.galraro.cobwebx.utils.MediaUtil
import com.example.projecttest.utils.LogUtil
import com.luck.picture.lib.utils.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date


/*
 * @Describe 处理音频 mp3 提取
 *
 * */
fun outputAudio(
    context: Context,
    videoFilePath: String,
    successResult: () -> Unit = {}
) {
    // The loader is shown before any work so that it covers the whole asynchronous run; both
    // callback branches below are responsible for dismissing it.
    showLoading(context, "处理中……")
    var outputFileDir = getSavePathStr(context)
    var outputFileName = generateRandomFileName("mp3", "outputAudio")
    // The output lands in the app's save directory first and is only moved into the media library
    // after FFmpeg succeeds, so a failed run never publishes a partial file.
    var outputFilePath = "$outputFileDir/$outputFileName"
    // mp3 提取视频里面的音频
    val ffmpegCommand = arrayOf(
        "-i", videoFilePath, "-vn",
        "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            Date()
        )}",
        outputFilePath
    )
    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand, object : FFmpegSessionCompleteCallback {
        // Runs when the asynchronous FFmpeg session finishes, not on the line that started it, so
        // outputFilePath and context are captured by this callback.
        override fun apply(session: FFmpegSession) {
            val returnCode = session.returnCode
            // ReturnCode.isSuccess is false both for an FFmpeg error and for a cancelled session,
            // so either case lands in the failure branch.
            if (ReturnCode.isSuccess(returnCode)) {
                // 命令执行成功
                hideLoading()
                // successResult fires before the media-library copy, so the caller is notified
                // even if the copy below later returns false.
                successResult()
                val file = File(outputFilePath)
                // The temporary file is removed only when the copy reports true; on false it stays
                // in the save directory.
                var result = MediaUtil.copyFileToMediaUri(context, file)
                if (result) {
                    file.delete()
                }
                ToastUtils.showToast(
                    context, "提取完成"
                )
            } else {
                hideLoading()
                ToastUtils.showToast(context, "提取失败")
            }
        }
    })
}

/*
 * @Describe 处理视频 移除原声
 *
 * */
fun removeAudio(
    context: Context,
    videoFilePath: String,
    successResult: () -> Unit = {}
) {
    // Same flow as outputAudio, but "-an" drops every audio stream and the video stream is copied
    // without re-encoding, so only the container is rewritten.
    showLoading(context, "处理中……")
    var outputFileDir = getSavePathStr(context)
    // The ".mp4" extension passed here decides the output container FFmpeg writes.
    var outputFileName = generateRandomFileName("mp4", "removeAudio")
    var outputFilePath = "$outputFileDir/$outputFileName"
    // mp4 去掉视频中的音频轨道
    val ffmpegCommand = arrayOf(
        "-i", videoFilePath, "-an", "-vcodec", "copy", "-acodec", "copy",
        "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            Date()
        )}",
        outputFilePath
    )
    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand, object : FFmpegSessionCompleteCallback {
        override fun apply(session: FFmpegSession) {
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                // 命令执行成功
                hideLoading()
                // The caller is told about success before the media-library copy and the toast,
                // matching the order used by every other function in this file.
                successResult()
                val file = File(outputFilePath)
                var result = MediaUtil.copyFileToMediaUri(context, file)
                if (result) {
                    file.delete()
                }
                ToastUtils.showToast(context, "视频处理完成，已去除原声")

            } else {
                // 命令执行失败
                hideLoading()
                ToastUtils.showToast(context, "视频处理失败")
            }
        }
    })
}

/*
 * @Describe 视频镜像翻转
 *
 * */
fun modifyVideoMirror(
    context: Context,
    videoFilePath: String,
    mirrorType: MirrorType,
    successResult: () -> Unit = {}
) {
    // Any MirrorType other than HORIZONTAL falls through to "vflip", so a new enum value would
    // silently flip vertically.
    showLoading(context, "处理中……")
    val outputFileDir = getSavePathStr(context)
    val outputFileName = generateRandomFileName("mp4", "VideoMirror")
    // The name is built from an extension and a tag; the resulting path is reused by the callback
    // to find the finished file.
    val newOutputFilePath = "$outputFileDir/$outputFileName"
    // 构建基础命令
    val ffmpegCommand = arrayOf(
        "-i", videoFilePath, "-vf", if (mirrorType == MirrorType.HORIZONTAL) "hflip" else "vflip",
        "-vcodec", "libx264", "-acodec", "copy", // 指定视频编码器并直接复制音频
        "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            Date()
        )}",
        newOutputFilePath
    )
    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand, object : FFmpegSessionCompleteCallback {
        // Because a video filter is applied, the video must be re-encoded (libx264), while audio
        // is copied untouched since it needs no change.
        override fun apply(session: FFmpegSession) {
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                // 命令执行成功
                hideLoading()
                successResult()
                // 保存到媒体库
                val file = File(newOutputFilePath)
                val result = MediaUtil.copyFileToMediaUri(context, file)
                if (result) {
                    file.delete()
                }
                ToastUtils.showToast(context, "视频镜像处理完成")
            } else {
                // 命令执行失败
                hideLoading()
                ToastUtils.showToast(context, "视频镜像处理失败")
            }
        }
    })
}

/*
 * @Describe 视频倒放
 *
 * */
fun reverseVideo(
    context: Context,
    videoFilePath: String,
    successResult: () -> Unit = {}
) {
    // Both tracks are reversed: "reverse" flips video frame order and "areverse" flips the audio
    // samples, so sound stays aligned with the picture.
    showLoading(context, "处理中……")
    val outputFileDir = getSavePathStr(context)
    val outputFileName = generateRandomFileName("mp4", "reverseVideo")
    val newOutputFilePath = "$outputFileDir/$outputFileName"
    // 视频倒放
    val ffmpegCommand = arrayOf(
        "-i", videoFilePath, "-c:v", "libx264", "-vf", "reverse", "-af", "areverse",
        "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            Date()
        )}",
        newOutputFilePath
    )
    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand, object : FFmpegSessionCompleteCallback {
        // Failure here includes any encoding error from libx264 as well as an unreadable input
        // path; both just show the failure toast.
        override fun apply(session: FFmpegSession) {
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                // 命令执行成功
                hideLoading()
                successResult()
                // 保存到媒体库
                val file = File(newOutputFilePath)
                val result = MediaUtil.copyFileToMediaUri(context, file)
                if (result) {
                    file.delete()
                }
                ToastUtils.showToast(context, "视频倒放处理完成")
            } else {
                // 命令执行失败
                hideLoading()
                ToastUtils.showToast(context, "视频倒放处理失败")
            }
        }
    })
}

/*
 * @Describe 视频转GIF
 *
 * */
fun convertVideoToGif(
    context: Context,
    videoFilePath: String,
    quality: GIFQuality,
    successResult: () -> Unit = {}
) {
    // Each quality level maps to a fixed size and frame rate; for example MEDIUM yields the filter
    // "scale=640x480,fps=15", which forces that exact size regardless of the source aspect ratio.
    showLoading(context, "处理中……")
    val outputFileDir = getSavePathStr(context)
    val outputFileName = generateRandomFileName("gif", "VideoToGif")
    val newOutputFilePath = "$outputFileDir/$outputFileName"
    // 根据质量选择输出 GIF 的尺寸和帧率
    val (scale, fps) = when (quality) {
        // The numeric frame rates are interpolated into the filter string, so 10 becomes "fps=10".
        GIFQuality.LOW -> "320x240" to 10  // 低质量：分辨率 320x240，帧率 10fps
        GIFQuality.MEDIUM -> "640x480" to 15  // 中质量：分辨率 640x480，帧率 15fps
        GIFQuality.HIGH -> "1280x720" to 20  // 高质量：分辨率 1280x720，帧率 20fps
        // ORIGINAL is handled by its own command branch below instead of the scale filter.
        GIFQuality.ORIGINAL -> "original" to "original"  // 原始：使用视频原始分辨率和帧率
    }

    // The ORIGINAL branch leaves out both the scale filter and the creation_time metadata, while
    // the other branch includes both.
    val ffmpegCommand = if (quality == GIFQuality.ORIGINAL) {
        // 原始分辨率和帧率，不改变尺寸和帧率
        arrayOf("-i", videoFilePath, newOutputFilePath)
    } else {
        // 修改尺寸和帧率
        arrayOf(
            "-i", videoFilePath, "-vf", "scale=$scale,fps=$fps",
            "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                Date()
            )}",
            newOutputFilePath
        )
    }

    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand, object : FFmpegSessionCompleteCallback {
        // The ".gif" output goes through the same media-library copy and cleanup as the video
        // outputs.
        override fun apply(session: FFmpegSession) {
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                hideLoading()
                successResult()
                val file = File(newOutputFilePath)
                val result = MediaUtil.copyFileToMediaUri(context, file)
                if (result) {
                    file.delete()
                }
                ToastUtils.showToast(context, "视频转GIF完成")
            } else {
                hideLoading()
                ToastUtils.showToast(context, "视频转GIF失败")
            }
        }
    })
}


/*
 * @Describe 视频变速
 *
 * */
fun changeVideoSpeed(
    context: Context,
    videoFilePath: String,
    speed: VideoSpeed,
    successResult: () -> Unit = {}
) {
    // Speed is applied to video and audio separately, and both must use the same factor or the
    // tracks drift apart.
    showLoading(context, "处理中……")
    val outputFileDir = getSavePathStr(context)
    val outputFileName = generateRandomFileName("mp4", "VideoSpeed")
    val newOutputFilePath = "$outputFileDir/$outputFileName"
    // 计算视频和音频变速的系数
    val (videoSpeed, audioSpeed) = when (speed) {
        // Video timestamps are multiplied by the first value and audio tempo by the second; for
        // DOUBLE, a frame at 10 s moves to 0.5*10 = 5 s while atempo=2.0 plays audio twice as
        // fast, keeping them in step.
        VideoSpeed.DOUBLE -> "0.5" to "2.0"  // 2x
        VideoSpeed.QUADRUPLE -> "0.25" to "4.0"  // 4x
        // For 6x the video factor is 0.1667, so a frame at 60 s moves to about 10.0 s, matching
        // atempo=6.0 on the audio.
        VideoSpeed.SEXTUPLE -> "0.1667" to "6.0"  // 6x
        VideoSpeed.OCTUPLE -> "0.125" to "8.0"  // 8x
    }
    // 设置视频和音频的滤镜
    val ffmpegCommand = arrayOf(
        "-i", videoFilePath,
        "-vf", "setpts=$videoSpeed*PTS",  // 视频变速
        "-filter:a", "atempo=$audioSpeed",  // 音频变速
        "-c:v", "libx264", "-c:a", "aac",  // 使用 H.264 编码视频，AAC 编码音频
        "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            Date()
        )}",
        newOutputFilePath
    )
    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand, object : FFmpegSessionCompleteCallback {
        // Both streams are re-encoded (H.264 and AAC) because filtered streams cannot be
        // stream-copied.
        override fun apply(session: FFmpegSession) {
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                hideLoading()
                successResult()
                val file = File(newOutputFilePath)
                val result = MediaUtil.copyFileToMediaUri(context, file)
                if (result) {
                    file.delete()
                }
                ToastUtils.showToast(context, "视频变速处理完成")
            } else {
                hideLoading()
                ToastUtils.showToast(context, "视频变速处理失败")
            }
        }
    })
}


/*
 * @Describe 视频压缩
 *
 * */
fun compressVideo(
    context: Context,
    videoFilePath: String,
    quality: VideoCompressionQuality,
    successResult: () -> Unit = {}
) {
    // Compression is done by forcing a fixed frame size and a target video bitrate, then
    // re-encoding with H.264 and AAC.
    showLoading(context, "处理中……")
    val outputFileDir = getSavePathStr(context)
    val outputFileName = generateRandomFileName("mp4", "compressVideo")
    val newOutputFilePath = "$outputFileDir/$outputFileName"
    // 设置视频分辨率和比特率
    val (resolution, bitrate) = when (quality) {
        // "scale=640x360" sets the exact output size, and "-b:v 500k" targets about 500 kilobits
        // per second of video.
        VideoCompressionQuality.LOW -> "640x360" to "500k"  // 流畅画质：分辨率 640x360，比特率 500k
        VideoCompressionQuality.MEDIUM -> "1280x720" to "1500k"  // 普清画质：分辨率 1280x720，比特率 1500k
        VideoCompressionQuality.HIGH -> "1920x1080" to "3000k"  // 高画质：分辨率 1920x1080，比特率 3000k
    }
    // 设置 FFmpeg 命令
    val ffmpegCommand = arrayOf(
        "-i", videoFilePath,
        "-vf", "scale=$resolution",  // 设置视频分辨率
        "-b:v", bitrate,  // 设置视频比特率
        "-c:v", "libx264",  // 指定 H.264 编码
        "-c:a", "aac",  // 使用 AAC 编码音频
        "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}",
        newOutputFilePath
    )
    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand, object : FFmpegSessionCompleteCallback {
        // Success means FFmpeg finished; the output is not compared with the input size, so a
        // "compressed" file can be larger than its source.
        override fun apply(session: FFmpegSession) {
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                hideLoading()
                successResult()
                val file = File(newOutputFilePath)
                val result = MediaUtil.copyFileToMediaUri(context, file)
                if (result) {
                    file.delete()
                }
                ToastUtils.showToast(context, "视频压缩完成")
            } else {
                hideLoading()
                ToastUtils.showToast(context, "视频压缩失败")
            }
        }
    })
}


/*
 * @Describe 音频调整音量
 *
 * */
fun adjustAudioVolume(
    context: Context,
    audioFilePath: String,
    volumeFactor: Float,
    successResult: () -> Unit = {}
) {
    // The volume filter multiplies sample amplitude by volumeFactor, so 2.0 doubles it, 0.5 halves
    // it, 1.0 leaves it unchanged and 0 silences it; the Float is written directly into the filter
    // string, for example "volume=1.5".
    showLoading(context, "处理中……")
    val outputFileDir = getSavePathStr(context)
    val outputFileName = generateRandomFileName("mp3", "adjustAudioVolume")
    val newOutputFilePath = "$outputFileDir/$outputFileName"
    // 设置音量调整滤镜
    val ffmpegCommand = arrayOf(
        "-i", audioFilePath,
        "-af", "volume=$volumeFactor",  // 音量调整滤镜
        "-c:a", "libmp3lame",  // 设置音频编码为 MP3
        "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}",  // 设置元数据
        newOutputFilePath
    )
    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand, object : FFmpegSessionCompleteCallback {
        // The output is always MP3 via libmp3lame, whatever the input container was.
        override fun apply(session: FFmpegSession) {
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                hideLoading()
                successResult()
                val file = File(newOutputFilePath)
                val result = MediaUtil.copyFileToMediaUri(context, file)
                if (result) {
                    file.delete()
                }
                ToastUtils.showToast(context, "音量调整完成")
            } else {
                hideLoading()
                ToastUtils.showToast(context, "音量调整失败")
            }
        }
    })
}


/*
 * @Describe 图片压缩
 *
 * */
fun compressImage(
    context: Context,
    imageFilePath: String,
    quality: ImageCompressionQuality,
    successResult: () -> Unit = {}
) {
    // Images are handled by FFmpeg as single-frame input, resized by a scale filter and written as
    // JPEG.
    showLoading(context, "处理中……")

    val outputFileDir = getSavePathStr(context)
    val outputFileName = generateRandomFileName("jpg", "compressImage")
    val outputFilePath = "$outputFileDir/$outputFileName"

    // 设置压缩参数
    val (scale, qualityLevel) = when (quality) {
        // A height of -1 makes FFmpeg keep the aspect ratio; for example a 1920x1080 image with
        // "640:-1" becomes 640x360.
        ImageCompressionQuality.LOW -> "640:-1" to 50  // 低质量：宽度缩放至 640，质量为 50
        ImageCompressionQuality.MEDIUM -> "1280:-1" to 75  // 中质量：宽度缩放至 1280，质量为 75
        // "-1:-1" keeps both source dimensions, so HIGH only changes the encoding setting, not the
        // size.
        ImageCompressionQuality.HIGH -> "-1:-1" to 90  // 高质量：保持原始分辨率，质量为 90
    }

    // 设置 FFmpeg 命令
    val ffmpegCommand = arrayOf(
        "-i", imageFilePath,
        "-vf", "scale=$scale",  // 缩放图片
        // FFmpeg's JPEG scale runs from 2 (best) to 31 (worst): 50, 75 and 90 become 17, 10 and 5
        "-q:v", (31 - qualityLevel * 29 / 100).toString(),  // 设置 JPEG 压缩质量
        "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}",  // 设置元数据
        outputFilePath
    )

    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand, object : FFmpegSessionCompleteCallback {
        // The ".jpg" extension fixes the output format, so PNG or other inputs are also turned
        // into JPEG.
        override fun apply(session: FFmpegSession) {
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                hideLoading()
                successResult()
                val file = File(outputFilePath)
                val result = MediaUtil.copyFileToMediaUri(context, file)
                if (result) {
                    file.delete()
                }
                ToastUtils.showToast(context, "图片压缩完成")
            } else {
                hideLoading()
                ToastUtils.showToast(context, "图片压缩失败")
            }
        }
    })
}

/*
 * @Describe 修改 MD5 值（通过插入无效数据）
 *
 * */
fun modifyImageMD5(
    context: Context,
    imageFilePath: String,
    successResult: () -> Unit = {}
) {
    // Unlike the other functions this one runs synchronously on the calling thread, so the loader
    // is shown and hidden within the same call and a large file blocks the caller while it is read
    // and written.
    showLoading(context, "处理中……")
    val outputFileDir = getSavePathStr(context)
    val outputFileName = generateRandomFileName("jpg", "ImageMD5")
    val outputImagePath = "$outputFileDir/$outputFileName"

    // Any exception while reading, writing or copying lands in the catch block, which hides the
    // loader and shows the failure toast.
    try {
        // 读取原始图片数据
        val originalImageBytes = File(imageFilePath).readBytes()

        // 插入 16 个无效字节
        val invalidBytes = ByteArray(16) { (0..255).random().toByte() }  // 生成随机字节
        // Sixteen random bytes are appended after the untouched original data, so each run
        // produces a different MD5 while the image bytes themselves stay intact; toByte maps
        // values above 127 to negatives, for example 200 becomes -56.
        val modifiedImageBytes = originalImageBytes + invalidBytes  // 将无效字节添加到末尾

        // 写入新文件
        val outputFile = File(outputImagePath)
        // writeBytes replaces any existing file at this path.
        outputFile.writeBytes(modifiedImageBytes)
        val result = MediaUtil.copyFileToMediaUri(context, outputFile)
        if (result) {
            outputFile.delete()
        }
        // The success toast and successResult run whether or not the media-library copy returned
        // true.
        hideLoading()
        successResult()
        ToastUtils.showToast(context, "图片 MD5 修改完成")
    } catch (e: Exception) {
        // The stack trace is printed after the toast, and successResult is never called on
        // failure.
        hideLoading()
        ToastUtils.showToast(context, "图片 MD5 修改失败")
        e.printStackTrace()
    }
}


/*
 * @Describe 音频格式转换
 *
 * */
fun convertAudioFormat(
    context: Context,
    audioFilePath: String,
    targetFormat: AudioFormat,
    successResult: () -> Unit = {}
) {
    // The output extension comes from targetFormat.format, and targetFormat.description is only
    // used in the completion toast.
    showLoading(context, "音频格式转换中……")
    val outputFileDir = getSavePathStr(context)
    val outputFileName = generateRandomFileName(targetFormat.format, "AudioFormat")
    val outputAudioPath = "$outputFileDir/$outputFileName"


    // 设置 FFmpeg 命令
    val ffmpegCommand = when (targetFormat) {
        // The when is used as an expression over the enum, so adding a new AudioFormat value will
        // not compile until it gets its own branch here.
        AudioFormat.MP3 -> {
            arrayOf(
                "-i", audioFilePath,
                "-acodec", "libmp3lame",  // 使用 MP3 编码器
                "-b:a", "192k",  // 设置音频比特率
                "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}",
                outputAudioPath
            )
        }
        // WAV output is 16-bit little-endian PCM, resampled to 44100 Hz and mixed to two channels
        // regardless of the source layout.
        AudioFormat.WAV -> {
            arrayOf(
                "-i", audioFilePath,
                "-acodec", "pcm_s16le",  // 使用 PCM 16 位编码
                "-ar", "44100",  // 设置采样率为 44100 Hz
                "-ac", "2",  // 设置为立体声（双声道）
                "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}",
                outputAudioPath
            )
        }
        AudioFormat.AAC -> {
            arrayOf(
                "-i", audioFilePath,
                "-acodec", "aac",  // 使用 AAC 编码器
                "-b:a", "128k",  // 设置 AAC 比特率
                "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}",
                outputAudioPath
            )
        }
        // FLAC is lossless, so the compression level only trades encoding time against file size,
        // not quality.
        AudioFormat.FLAC -> {
            arrayOf(
                "-i", audioFilePath,
                "-acodec", "flac",  // 使用 FLAC 编码器
                "-compression_level", "5",  // 设置压缩级别
                "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}",
                outputAudioPath
            )
        }
        AudioFormat.OGG -> {
            arrayOf(
                "-i", audioFilePath,
                "-acodec", "libvorbis",  // 使用 OGG Vorbis 编码器
                "-qscale:a", "5",  // 设置音频的质量
                "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}",
                outputAudioPath
            )
        }
    }

    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand, object : FFmpegSessionCompleteCallback {
        // The same callback serves every format; only the toast text differs, naming the chosen
        // format.
        override fun apply(session: FFmpegSession) {
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                hideLoading()
                successResult()
                val file = File(outputAudioPath)
                val result = MediaUtil.copyFileToMediaUri(context, file)
                if (result) {
                    file.delete()
                }
                // successResult has already run at this point, before the copy into the media
                // library.
                ToastUtils.showToast(context, "音频转换完成 (${targetFormat.description})")
            } else {
                hideLoading()
                ToastUtils.showToast(context, "音频转换失败")
            }
        }
    })
}

/*
 * @Describe 音频变速
 *
 * */
fun modifyAudioSpeed(
    context: Context,
    audioFilePath: String,
    speed: AudioSpeed,
    successResult: () -> Unit = {}
) {
    // Only the audio tempo changes, so pitch is preserved while duration scales; for example a 60
    // s clip with HALF becomes 120 s.
    showLoading(context, "音频变速处理中……")

    // 设置输出文件路径
    val outputFileDir = getSavePathStr(context)
    val outputFileName = generateRandomFileName("mp3", "AudioSpeed")
    val outputAudioPath = "${outputFileDir}/$outputFileName"


    // 使用 atempo 过滤器来设置速度变化
    val speedFilter = when (speed) {
        // Each enum value maps to a fixed atempo string; a new AudioSpeed value needs a branch
        // here because the when is exhaustive.
        AudioSpeed.DOUBLE -> "atempo=2.0"
        AudioSpeed.QUADRUPLE -> "atempo=4.0"
        AudioSpeed.HALF -> "atempo=0.5"
    }

    // 设置 FFmpeg 命令
    val ffmpegCommand = arrayOf(
        "-i", audioFilePath,
        "-filter:a", speedFilter,  // 使用相应的音频速度过滤器
        "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}",
        outputAudioPath
    )

    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand, object : FFmpegSessionCompleteCallback {
        // No codec is given, so the encoder follows from the ".mp3" output extension.
        override fun apply(session: FFmpegSession) {
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                hideLoading()
                successResult()
                val file = File(outputAudioPath)
                val result = MediaUtil.copyFileToMediaUri(context, file)
                if (result) {
                    file.delete()
                }
                ToastUtils.showToast(
                    context, "音频变速处理完成 (${speed.description})"
                )
            } else {
                hideLoading()
                ToastUtils.showToast(context, "音频变速处理失败")
            }
        }
    })
}

/*
 * @Describe 刷新视频
 *
 * */
fun refreshVideoAndImage(
    context: Context,
    filePath: String,
    successResult: () -> Unit
) {
    // Re-muxes a file with stream copy only to stamp a fresh creation_time, then replaces the
    // original in the media library; it shows no loader and reports no failure.
    val originFile = File(filePath)
    val outputFileDir = getSavePathStr(context)
    // The output keeps the source name with an "ff_" prefix, so repeated calls on the same name
    // reuse the same temporary path.
    val outputFilePath = "${outputFileDir}/ff_${originFile.name}"


    // "-c:v copy -c:a copy" avoids re-encoding, so only the container and metadata are rewritten.
    val ffmpegCommand = arrayOf(
        "-i", originFile.path,
        "-c:v", "copy", "-c:a", "copy",  // 不重新编码
        "-metadata", "creation_time=${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())}",  // 设置元数据
        outputFilePath
    )
    // On FFmpeg failure nothing happens: no toast, no callback, and both files are left in place.
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
        if (ReturnCode.isSuccess(session.returnCode)) {
            val file = File(outputFilePath)
            val result = MediaUtil.copyFileToMediaUri(context, file)
            // The original is deleted only after the new copy reached the media library, so a
            // failed copy leaves the source on disk.
            if (result) {
                file.delete()
                originFile.delete()
                successResult()
            }
        }
    }
}


/*
 * @Describe 视频合并
 *
 * */
fun vVMergeDownload(
    context: Context,
    videoFilePath: String,
    audioFilePath: String,
    saveCommand: String,
    successResult: () -> Unit,
    failResult: () -> Unit,
) {
    // 构建 FFmpeg 命令
    val fileOriginVideo = File(videoFilePath)
    // Both source files are held so they can be deleted once the merged result is published.
    val fileOriginAudio = File(audioFilePath)
    val outputFileDir = getSavePathStr(context)
    // The merged file is named after the video input with an "ff_" prefix.
    val outputFileName = "ff_${fileOriginVideo.name}"
    val outputFilePath = "${outputFileDir}/${outputFileName}"
    // The caller's saveCommand is split into tokens by FFmpegKitConfig.parseArguments and placed
    // between the two inputs and the metadata, so it controls codecs and stream mapping; for
    // example "-c copy" becomes the two arguments "-c" and "copy".
    val ffmpegCommand =
        arrayOf("-i", videoFilePath, "-i", audioFilePath) +
                FFmpegKitConfig.parseArguments(saveCommand) +
                arrayOf(
                    "-metadata", "creation_time=${
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                    }",
                    outputFilePath
                )

    // Logs the full joined argument list, which is the quickest way to check what a given
    // saveCommand expanded to.
    LogUtil.d("ffmpegCommand:${ffmpegCommand.joinToString(" ")}")
    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand) { session ->
        if (ReturnCode.isSuccess(session.returnCode)) {
            // Only FFmpeg failure calls failResult; if the media-library copy returns false,
            // neither callback runs and all three files remain.
            val file = File(outputFilePath)
            var result = MediaUtil.copyFileToMediaUri(context, file)
            // Both inputs and the temporary output are deleted before successResult, so the caller
            // must not expect the source paths to still exist.
            if (result) {
                file.delete()
                fileOriginVideo.delete()
                fileOriginAudio.delete()
                successResult()
            }

        } else {
            // failResult runs before the toast, so the caller can update its own state first.
            failResult()
            ToastUtils.showToast(
                context, "合并失败"
            )
        }
    }
}


/**
 * Merges one video file and one audio file by stream copy without re-encoding, then publishes the
 * result and shows a dialog instead of invoking a callback.
 */
fun VVMerge(context: Context, videoFilePath: String, audioFilePath: String) {
    // This loader is hidden in both callback branches, before the media-library copy on success.
    showLoading(context, "合并保存中……")
    // 构建 FFmpeg 命令
    val fileOriginVideo = File(videoFilePath)
    val fileOriginAudio = File(audioFilePath)
    val outputFileDir = getSavePathStr(context)
    val outputFileName = "ff_${fileOriginVideo.name}"
    val filePath = "${outputFileDir}/${outputFileName}"
    // With two inputs and stream copy, FFmpeg's default stream selection decides which video and
    // audio streams reach the output.
    val ffmpegCommand = arrayOf(
        "-i", videoFilePath, "-i", audioFilePath,
        "-c:v", "copy", "-c:a", "copy",  // 不重新编码
        "-metadata", "creation_time=${
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                Date()
            )
        }",
        filePath
    )

    // 执行 FFmpeg 命令
    FFmpegKit.executeWithArgumentsAsync(ffmpegCommand, object : FFmpegSessionCompleteCallback {
        // This callback has no success hook, so the dialog below is the only completion signal the
        // caller gets.
        override fun apply(session: FFmpegSession) {
            if (ReturnCode.isSuccess(session.returnCode)) {
                // 命令执行成功
                hideLoading()
                // filePath was fixed before the command ran, so the callback reads the same path
                // FFmpeg wrote.
                val file = File(filePath)
                var result = MediaUtil.copyFileToMediaUri(context, file)
                // Source files are deleted only after a successful copy, so on a false result the
                // originals and the merged file all stay.
                if (result) {
                    file.delete()
                    fileOriginVideo.delete()
                    fileOriginAudio.delete()
                }

                // The dialog is shown on the main thread, so the callback's thread ends here.
                Handler(Looper.getMainLooper()).post { showDialog(context, "保存成功") }
            } else {
                // 命令执行失败
                hideLoading()
                // The failure branch shows only a toast; the source files are left untouched.
                ToastUtils.showToast(
                    context, "合并失败,"
                )
            }
        }
    })
}
