/*
 * The style filters of the image editor and their list adapter (row_filter_view). A filter is a
 * colour matrix laid over the image when it is drawn, so the row previews it on a thumbnail of the
 * picked image and the saved picture carries it.
 */
package com.galraro.cobwebx.ui.ac.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.galraro.cobwebx.R

enum class ImageFilter(val label: String, private val matrix: ColorMatrix.() -> Unit) {
    NONE("原图", {}),
    GRAY("黑白", { setSaturation(0f) }),
    SEPIA("怀旧", { setSaturation(0f); postConcat(ColorMatrix().apply { setScale(1f, 0.9f, 0.7f, 1f) }) }),
    VIVID("鲜艳", { setSaturation(1.8f) }),
    BRIGHT("明亮", { setScale(1.25f, 1.25f, 1.25f, 1f) }),
    WARM("暖色", { setScale(1.2f, 1.05f, 0.8f, 1f) }),
    COOL("冷色", { setScale(0.8f, 1f, 1.2f, 1f) }),
    NEGATIVE("反色", {
        set(floatArrayOf(-1f, 0f, 0f, 0f, 255f, 0f, -1f, 0f, 0f, 255f, 0f, 0f, -1f, 0f, 255f, 0f, 0f, 0f, 1f, 0f))
    });

    fun colorFilter() = ColorMatrixColorFilter(ColorMatrix().apply(matrix))
}

class FilterAdapter(private val thumbnail: Bitmap?) : BaseQuickAdapter<ImageFilter, QuickViewHolder>(ImageFilter.values().toList()) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ImageFilter?) {
        item ?: return
        holder.setImageBitmap(R.id.imgFilterView, thumbnail).setText(R.id.txtFilterName, item.label)
        holder.getView<ImageView>(R.id.imgFilterView).colorFilter = item.colorFilter()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(R.layout.row_filter_view, parent)
}
