/*
 * Image editor behind the doodle, sticker and text watermark and the style tools. launch passes the
 * picked image's path and the ImageToolType name; the image opens in the PhotoEditorView and the
 * tool row offers the tools of that type (editor/EditorTool.kt). Save renders the edited picture
 * and copies it into the media store through MediaUtil; close finishes.
 */
package com.galraro.cobwebx.ui.ac

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.galraro.cobwebx.base.BaseAc
import com.galraro.cobwebx.databinding.ActivityImageEditorBinding
import com.galraro.cobwebx.helper.ImageToolType
import com.galraro.cobwebx.helper.MainViewModel
import com.galraro.cobwebx.helper.hideLoading
import com.galraro.cobwebx.helper.showDialog
import com.galraro.cobwebx.helper.showLoading
import com.galraro.cobwebx.ui.ac.editor.EditingToolsAdapter
import com.galraro.cobwebx.ui.ac.editor.EditorTool
import com.galraro.cobwebx.ui.ac.editor.EmojiSheet
import com.galraro.cobwebx.ui.ac.editor.FilterAdapter
import com.galraro.cobwebx.ui.ac.editor.ShapeSheet
import com.galraro.cobwebx.ui.ac.editor.TextEditorDialog
import com.galraro.cobwebx.utils.MediaUtil
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder

/**
 * Reads the tool type and image path from the intent and decodes the image into the
 * PhotoEditorView's source. It then builds one PhotoEditor that every tool and the save step
 * share. Tool taps go through onTool, which either calls the editor directly or opens a sheet or
 * dialog whose callback calls it. Style filters bypass the editor and tint the source ImageView.
 * Saving renders through saveAsBitmap and hands the bitmap to MediaUtil.
 */
class ImageEditorAc : BaseAc<MainViewModel, ActivityImageEditorBinding>() {

    /**
     * Set in initView, so onTool and saveImage can only work after initView has run.
     */
    private lateinit var photoEditor: PhotoEditor
    /**
     * One builder is kept for the whole screen, so the shape sheet reopens with the last shape,
     * size, opacity and colour.
     */
    private val shapeBuilder = ShapeBuilder()

    override fun initView(savedInstanceState: Bundle?) {
        // valueOf throws if the extra is not exactly an ImageToolType constant name, and the !!
        // throws if the extra is missing.
        val type = ImageToolType.valueOf(intent.getStringExtra("type")!!)
        // decodeFile returns null for an unreadable or undecodable file, which is why the
        // thumbnail below is built only when bitmap is not null.
        val bitmap = BitmapFactory.decodeFile(intent.getStringExtra("imagePath"))
        mBinding.run {
            photoEditorView.source.setImageBitmap(bitmap)
            photoEditor = PhotoEditor.Builder(this@ImageEditorAc, photoEditorView).setClipSourceImage(true).build()

            rvConstraintTools.layoutManager = LinearLayoutManager(this@ImageEditorAc, LinearLayoutManager.HORIZONTAL, false)
            rvConstraintTools.adapter = EditingToolsAdapter(EditorTool.of(type)).apply {
                // A null item from getItem is ignored, so a stale position cannot reach onTool.
                setOnItemClickListener { adapter, _, position -> adapter.getItem(position)?.let { onTool(it) } }
            }

            // The style tool opens on its filter list; a filter tints the picture as it is drawn.
            rvFilterView.isVisible = type == ImageToolType.STYLE_TRANSFORM
            if (rvFilterView.isVisible) {
                rvFilterView.layoutManager = LinearLayoutManager(this@ImageEditorAc, LinearLayoutManager.HORIZONTAL, false)
                // extractThumbnail crops the middle of the image to 150×150. That one thumbnail is
                // shared by every filter row, and each row tints it with its own filter.
                rvFilterView.adapter = FilterAdapter(bitmap?.let { ThumbnailUtils.extractThumbnail(it, 150, 150) }).apply {
                    // Each pick replaces the source's earlier filter instead of stacking on it.
                    // NONE sets an identity matrix, which brings back the plain look.
                    setOnItemClickListener { adapter, _, position ->
                        photoEditorView.source.colorFilter = adapter.getItem(position)?.colorFilter()
                    }
                }
            }

            imgClose.setOnClickListener { finish() }
            tvSave.setOnClickListener { saveImage() }
        }
    }

    override fun initDate() {
    }

    private fun onTool(tool: EditorTool) {
        when (tool) {
            EditorTool.BRUSH -> {
                // Brush mode is turned on and the current builder applied before the sheet opens,
                // so drawing works even if the sheet is closed unchanged.
                photoEditor.setBrushDrawingMode(true)
                photoEditor.setShape(shapeBuilder)
                ShapeSheet().also {
                    it.shapeBuilder = shapeBuilder
                    it.onShapeChanged = { builder -> photoEditor.setShape(builder) }
                }.show(supportFragmentManager, "shapes")
            }

            EditorTool.ERASER -> photoEditor.brushEraser()
            EditorTool.UNDO -> photoEditor.undo()
            EditorTool.REDO -> photoEditor.redo()
            // The picked emoji string is added to the picture as a sticker.
            EditorTool.EMOJI -> EmojiSheet().also {
                it.onEmojiPicked = { emoji -> photoEditor.addEmoji(emoji) }
            }.show(supportFragmentManager, "emoji")

            // The dialog passes only non-blank text, together with the colour chosen in it.
            EditorTool.TEXT -> TextEditorDialog().also {
                it.onTextDone = { text, color -> photoEditor.addText(text, TextStyleBuilder().apply { withTextColor(color) }) }
            }.show(supportFragmentManager, "text")

            // FILTER toggles the filter list. For the style type the list starts shown, so the
            // first tap hides it.
            EditorTool.FILTER -> mBinding.rvFilterView.isVisible = !mBinding.rvFilterView.isVisible
        }
    }

    private fun saveImage() {
        // The loading indicator stays up until onBitmapReady runs.
        showLoading(this)
        // The edits stay on screen after saving, so undo and redo go on from the saved picture.
        photoEditor.saveAsBitmap(SaveSettings.Builder().setClearViewsEnabled(false).build(), object : OnSaveBitmap {
            override fun onBitmapReady(saveBitmap: Bitmap) {
                hideLoading()
                // The dialog's message depends on the Boolean that copyBitmapToMediaUri returns.
                val saved = MediaUtil.copyBitmapToMediaUri(this@ImageEditorAc, saveBitmap)
                showDialog(this@ImageEditorAc, if (saved) "保存成功" else "保存失败")
            }
        })
    }

    companion object {
        /**
         * type must be the name of an ImageToolType, for example
         * ImageToolType.STYLE_TRANSFORM.name, because initView turns it back with valueOf.
         */
        fun launch(context: Context, imagePath: String, type: String) {
            val intent = Intent(context, ImageEditorAc::class.java)
            intent.putExtra("imagePath", imagePath)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
