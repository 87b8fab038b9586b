/*
 * Feeds each progress value into DownloadFg's bar and label, zeroing both while tvState is empty,
 * and logs only changes against fg.lastProgress.
 */
package com.galraro.cobwebx.ui.fg

import com.example.projecttest.utils.LogUtil

class ServiceProgressListener(
    private val fg: DownloadFg
) : (Float) -> Unit {

    override fun invoke(progress: Float) {
        if (fg.mBinding.tvState.text != "") {
            // 更新 UI 显示
            fg.mBinding.progress.progress = progress.toInt()
            fg.mBinding.tvProgress.text = String.format("%.2f%%", progress)

            // 只有当进度有变化时才记录日志
            if (progress != fg.lastProgress) {
                fg.lastProgress = progress

                LogUtil.d("已更新进度到${progress}%")
            }
        } else {
            fg.mBinding.progress.progress = 0
            fg.mBinding.tvProgress.text = "0.00%"
        }
    }
}
