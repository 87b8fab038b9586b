/*
 * Opens an image file in a MosaicImageView for mosaic editing and saves the edited view as a PNG.
 * launch stores the path under the imageFilePath extra, which initView decodes. The seek bar feeds
 * the block size to the view. The save button captures the view, writes it under savePathStr and
 * hands the file to MediaUtil.
 */
package com.galraro.cobwebx.ui.ac

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.SeekBar
import com.galraro.cobwebx.R
import com.galraro.cobwebx.base.BaseAc
import com.galraro.cobwebx.databinding.ActivityMosaicImgBinding
import com.galraro.cobwebx.helper.MainViewModel
import com.galraro.cobwebx.helper.captureView
import com.galraro.cobwebx.helper.generateRandomFileName
import com.galraro.cobwebx.helper.hideLoading
import com.galraro.cobwebx.helper.savePathStr
import com.galraro.cobwebx.helper.saveBitmapToFile
import com.galraro.cobwebx.helper.showDialog
import com.galraro.cobwebx.helper.showLoading
import com.galraro.cobwebx.utils.MediaUtil
import com.gyf.immersionbar.ImmersionBar
import java.io.File

class MosaicImgAc : BaseAc<MainViewModel, ActivityMosaicImgBinding>() {

    override fun initDate() {
        // Black status and navigation bars with light icons frame the editor.
        ImmersionBar.with(this, false).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.black)
            navigationBarColor(R.color.black)
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
            init()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        val imageFilePath = intent.getStringExtra("imageFilePath")
        mBinding.run {
            val bitmap = BitmapFactory.decodeFile(imageFilePath)
            // The path must point to a decodable image, because decodeFile returns null otherwise
            // and the !! then throws.
            mosaicImageView.setImageBitmapWithMosaic(bitmap!!)

            imgClose.setOnClickListener {
                finish()
            }

            tvSave.setOnClickListener {
                saveImg()
            }

            mosaicSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress becomes the block edge in bitmap pixels directly, and progress 0
                    // makes the view skip painting.
                    mosaicImageView.setMosaicSize(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

        }
    }

    fun saveImg() {
        showLoading()
        // The loading indicator is cleared as soon as the captured bitmap arrives, before the file
        // is written.
        captureView(mBinding.mosaicImageView,window) { bitmap ->
            hideLoading()
            val fileName = "$savePathStr/" + generateRandomFileName(
                "png",
                "photoEditor"
            )
            val saved = saveBitmapToFile(bitmap, fileName);
            // The success dialog and the media copy happen only when the write succeeded, and a
            // failed write shows nothing.
            if (saved) {
                showDialog("保存成功")

                val file = File(fileName)
                // The local PNG is deleted only after a successful media copy, so a failed copy
                // leaves it under savePathStr.
                if (MediaUtil.copyFileToMediaUri(this, file))
                    file.delete()
            }

        }
    }

    companion object {
        fun launch(context: Context, imageFilePath:String) {
            val intent = Intent(context, MosaicImgAc::class.java)
            // This key must match the one read in initView.
            intent.putExtra("imageFilePath", imageFilePath)
            context.startActivity(intent)
        }
    }
}
