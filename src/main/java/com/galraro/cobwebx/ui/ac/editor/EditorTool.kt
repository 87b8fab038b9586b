/*
 * The tools of the image editor's bottom row and the row adapter (row_editing_tools). Each editor
 * type offers its own tools: doodle draws with the brush and the shapes sheet, erases, undoes and
 * redoes; sticker adds emoji; text adds a text watermark; style shows the filter list.
 */
package com.galraro.cobwebx.ui.ac.editor

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.galraro.cobwebx.R
import com.galraro.cobwebx.helper.ImageToolType

enum class EditorTool(val label: String, val icon: Int) {
    BRUSH("画笔", R.drawable.ic_brush),
    ERASER("橡皮擦", R.drawable.ic_eraser),
    UNDO("撤销", R.drawable.ic_undo),
    REDO("重做", R.drawable.ic_redo),
    EMOJI("贴纸", R.drawable.ic_insert_emoticon),
    TEXT("文字", R.drawable.ic_text),
    FILTER("滤镜", R.drawable.ic_photo_filter);

    companion object {
        fun of(type: ImageToolType): List<EditorTool> = when (type) {
            ImageToolType.DOODLE_WATERMARK -> listOf(BRUSH, ERASER, UNDO, REDO)
            ImageToolType.STICKER_WATERMARK -> listOf(EMOJI)
            ImageToolType.TEXT_WATERMARK -> listOf(TEXT)
            else -> listOf(FILTER)
        }
    }
}

class EditingToolsAdapter(tools: List<EditorTool>) : BaseQuickAdapter<EditorTool, QuickViewHolder>(tools) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: EditorTool?) {
        item ?: return
        holder.setImageResource(R.id.imgToolIcon, item.icon).setText(R.id.txtTool, item.label)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.row_editing_tools, parent)
}
