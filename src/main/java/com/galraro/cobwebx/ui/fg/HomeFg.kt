/*
 * Home tab: the video, image and audio tool lists, the download, export-audio and GIF cards, and
 * the member entry. A tapped tool goes through RvListClickAction to videoHandler, imageHandler or
 * audioHandler, which open the picker for that kind of media; the pick is handed to the tool's
 * result listener. ImageFileCropEngine crops a picked image for the picker's crop step.
 */
package com.galraro.cobwebx.ui.fg

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galraro.cobwebx.R
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.base.BaseFg
import com.galraro.cobwebx.databinding.FragmentHomeFgBinding
import com.galraro.cobwebx.databinding.HomeListItemBinding
import com.galraro.cobwebx.helper.AudioToolType
import com.galraro.cobwebx.helper.ImageToolType
import com.galraro.cobwebx.helper.MainViewModel
import com.galraro.cobwebx.helper.ToolType
import com.galraro.cobwebx.helper.ToolsEntity
import com.galraro.cobwebx.helper.VideoToolType
import com.galraro.cobwebx.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.CustomIntentKey
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine

/**
 * Both the tool grids and the cards read the public tool lists below, and the cards find their
 * tool by subType rather than by position, so reordering the lists leaves the cards working.
 */
class HomeFg : BaseFg<MainViewModel, FragmentHomeFgBinding>() {

    companion object {
        /**
         * Builds the fragment with no arguments bundle, so everything it shows comes from the
         * lists and listeners set up in initData.
         */
        fun newInstance(): HomeFg = HomeFg()
    }

    /**
     * The tools each result listener handles, titled as their enum constants are described.
     */
    val videoTools = listOf(
        ToolsEntity(R.drawable.home_tool_video, "导出音频", "提取视频中的声音为MP3", ToolType.VIDEO, VideoToolType.EXPORT_AUDIO),
        ToolsEntity(R.drawable.home_tool_video, "删除声音", "去掉视频的原声", ToolType.VIDEO, VideoToolType.REMOVE_SOUND),
        ToolsEntity(R.drawable.home_tool_video, "视频镜像", "水平或垂直翻转画面", ToolType.VIDEO, VideoToolType.MIRROR),
        ToolsEntity(R.drawable.home_tool_video, "视频倒放", "让视频倒着播放", ToolType.VIDEO, VideoToolType.REVERSE),
        ToolsEntity(R.drawable.home_tool_video, "视频裁剪", "截取片段并裁剪画面", ToolType.VIDEO, VideoToolType.CROP),
        ToolsEntity(R.drawable.home_tool_video, "变速", "2倍到8倍快进", ToolType.VIDEO, VideoToolType.SPEED_ADJUST),
        ToolsEntity(R.drawable.home_tool_video, "视频压缩", "降低分辨率和码率", ToolType.VIDEO, VideoToolType.COMPRESS),
        ToolsEntity(R.drawable.home_tool_video, "视频转GIF", "把视频做成动图", ToolType.VIDEO, VideoToolType.GIF)
    )
    /**
     * The grids use two columns, so these eight image tools fill four full rows in the order
     * listed.
     */
    val imageTools = listOf(
        ToolsEntity(R.drawable.home_tool_image, "图片裁剪", "裁出需要的部分", ToolType.IMAGE, ImageToolType.CROP),
        ToolsEntity(R.drawable.home_tool_image, "图片压缩", "缩小图片体积", ToolType.IMAGE, ImageToolType.COMPRESS),
        ToolsEntity(R.drawable.home_tool_image, "修改MD5", "内容不变，MD5改变", ToolType.IMAGE, ImageToolType.MODIFY_MD5),
        ToolsEntity(R.drawable.home_tool_image, "图片马赛克", "涂抹遮挡局部", ToolType.IMAGE, ImageToolType.MOSAIC),
        ToolsEntity(R.drawable.home_tool_image, "涂鸦水印", "画笔和形状", ToolType.IMAGE, ImageToolType.DOODLE_WATERMARK),
        ToolsEntity(R.drawable.home_tool_image, "贴图水印", "添加表情贴图", ToolType.IMAGE, ImageToolType.STICKER_WATERMARK),
        ToolsEntity(R.drawable.home_tool_image, "文字水印", "添加文字", ToolType.IMAGE, ImageToolType.TEXT_WATERMARK),
        ToolsEntity(R.drawable.home_tool_image, "风格转换", "滤镜效果", ToolType.IMAGE, ImageToolType.STYLE_TRANSFORM)
    )
    /**
     * Five audio tools in a two-column grid leave the last row with a single cell.
     */
    val audioTools = listOf(
        ToolsEntity(R.drawable.home_tool_audio, "格式转换", "MP3、WAV、AAC、FLAC、OGG", ToolType.AUDIO, AudioToolType.FORMAT_CONVERT),
        ToolsEntity(R.drawable.home_tool_audio, "速度调整", "0.5倍到4倍速", ToolType.AUDIO, AudioToolType.SPEED_ADJUST),
        ToolsEntity(R.drawable.home_tool_audio, "拆分", "从选定位置分成两段", ToolType.AUDIO, AudioToolType.SPLIT),
        ToolsEntity(R.drawable.home_tool_audio, "合并", "多段音频合成一个", ToolType.AUDIO, AudioToolType.MERGE),
        ToolsEntity(R.drawable.home_tool_audio, "音量调节", "调低或调高音量", ToolType.AUDIO, AudioToolType.VOLUME_ADJUST)
    )

    /**
     * Needs mBinding to be inflated already, because every view used here is read from it.
     */
    override fun initData() {
        mBinding.apply {
            // Pairing each RecyclerView with its list gives all three grids the same two-column
            // layout, adapter type and click handling.
            listOf(rvVideo to videoTools, rvImage to imageTools, rvAudio to audioTools).forEach { (rv, tools) ->
                rv.layoutManager = GridLayoutManager(requireContext(), 2)
                // Each grid gets its own adapter, so a click position always indexes into that
                // grid's own list.
                rv.adapter = RvToolListAdapter().apply {
                    submitList(tools)
                    // The adapter passed in is the one that was clicked, and getItem is nullable
                    // here. A null item skips the action, and any other item is wrapped in
                    // RvListClickAction together with this fragment and invoked at once.
                    setOnItemClickListener { adapter, _, position ->
                        adapter.getItem(position)?.let { RvListClickAction(it, this@HomeFg)() }
                    }
                }
            }
            // The crown icon and the top-left area run the same VipLaunchAction.
            ivCrown.setOnClickListener { VipLaunchAction(this@HomeFg)() }
            mllTopLeft.setOnClickListener { VipLaunchAction(this@HomeFg)() }
            // MainActivity switches to the download tab on any value
            cardDownLoad.setOnClickListener { App.appViewModel.mianTabLiveData.value = 1 }
            // Does the same as the download card above.
            clDownload.setOnClickListener { App.appViewModel.mianTabLiveData.value = 1 }
            // This card calls videoHandler directly and skips RvListClickAction, which the grid
            // tap goes through. first throws if no entry matches, so it depends on EXPORT_AUDIO
            // staying in videoTools.
            cardEXPORT.setOnClickListener { videoHandler(videoTools.first { it.subType == VideoToolType.EXPORT_AUDIO }) }
            // Same as the export card, using the GIF entry. It also throws if that entry is
            // removed from videoTools.
            cardGif.setOnClickListener { videoHandler(videoTools.first { it.subType == VideoToolType.GIF }) }
        }
    }

    fun videoHandler(tool: ToolsEntity) {
        // Opens the gallery for videos only, with single selection and the shared Glide loader. It
        // needs the fragment to be attached because of requireContext(). The picked item goes to a
        // VideoResultListener that holds both the tool and this fragment.
        PictureSelector.create(requireContext())
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isOriginalControl(true)
            .forResult(VideoResultListener(tool, this))
    }

    fun imageHandler(tool: ToolsEntity) {
        // Builds an ImageHandlerAction for the tool and this fragment and invokes it straight
        // away. The image path goes through that action instead of calling the picker here.
        ImageHandlerAction(tool, this)()
    }

    fun audioHandler(tool: ToolsEntity) {
        // Same pattern as imageHandler, using AudioHandlerAction.
        AudioHandlerAction(tool, this)()
    }

    /**
     * The picker's crop step on the cropper's screen: the cropped image is written to the
     * destination the picker gives, and the picker gets it back as its crop result (the "output"
     * extra it reads), under its own request code.
     */
    class ImageFileCropEngine : CropFileEngine {
        /**
         * requestCode and destinationUri come from the picker. The first is handed back unchanged,
         * and the second is where the cropper writes its output.
         */
        override fun onStartCrop(
            fragment: Fragment,
            srcUri: Uri,
            destinationUri: Uri,
            dataSource: ArrayList<String>,
            requestCode: Int
        ) {
            // Sends the cropper's output straight to the picker's destination as JPEG, whatever
            // format the source image has.
            val options = CropImageOptions().apply {
                customOutputUri = destinationUri
                outputCompressFormat = Bitmap.CompressFormat.JPEG
            }
            // Declared lateinit so the result callback can refer to the launcher it belongs to and
            // unregister it after its one result. Registering on the activity's registry with a
            // key, rather than through registerForActivityResult, is allowed after the fragment is
            // created. In exchange the caller must unregister it, which the callback does.
            lateinit var launcher: ActivityResultLauncher<CropImageContractOptions>
            launcher = fragment.requireActivity().activityResultRegistry
                .register("ImageFileCropEngine", CropImageContract()) { result ->
                    launcher.unregister()
                    // The cropper's result is replayed into the fragment under the picker's own
                    // request code. A successful crop gives RESULT_OK with result.uriContent in
                    // the extra, and any other outcome gives RESULT_CANCELED.
                    @Suppress("DEPRECATION")
                    fragment.onActivityResult(
                        requestCode,
                        if (result.isSuccessful) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                        Intent().putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, result.uriContent)
                    )
                }
            // Launching needs the launcher to be assigned first, because its callback reads the
            // launcher when the result arrives.
            launcher.launch(CropImageContractOptions(srcUri, options))
        }
    }

    /**
     * Holds no list of its own until submitList is called in initData.
     */
    class RvToolListAdapter : BaseQuickAdapter<ToolsEntity, RvToolListAdapter.VH>() {

        /**
         * Inflating with attachToRoot set to false takes the layout parameters from the parent but
         * leaves adding the view to RecyclerView, which attaches item views itself.
         */
        class VH(
            parent: ViewGroup,
            val binding: HomeListItemBinding = HomeListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        /**
         * The context argument is not used, because VH inflates from the parent's own context.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        /**
         * Sets the icon, title and description from the entry; when the item is null, no view is
         * touched.
         */
        override fun onBindViewHolder(holder: VH, position: Int, item: ToolsEntity?) {
            holder.binding.apply {
                item?.let {
                    listImgCover.setImageResource(it.icon)
                    listTextTitle.text = it.title
                    listTextDesc.text = it.description
                }
            }
        }
    }
}
