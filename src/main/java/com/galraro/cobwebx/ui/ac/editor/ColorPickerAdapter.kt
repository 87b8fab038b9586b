/*
 * Row adapter of the colour choices (color_picker_item_list) shared by the shapes sheet and the
 * text dialog: one swatch per *_color_picker colour; a click hands the colour on.
 */
package com.galraro.cobwebx.ui.ac.editor

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galraro.cobwebx.R
import com.galraro.cobwebx.databinding.ColorPickerItemListBinding

class ColorPickerAdapter(context: Context) : BaseQuickAdapter<Int, ColorPickerAdapter.VH>(
    listOf(
        R.color.red_color_picker, R.color.red_orange_color_picker, R.color.orange_color_picker,
        R.color.yellow_color_picker, R.color.yellow_green_color_picker, R.color.green_color_picker,
        R.color.sky_blue_color_picker, R.color.blue_color_picker, R.color.violet_color_picker,
        R.color.brown_color_picker
    ).map { ContextCompat.getColor(context, it) }
) {

    override fun onBindViewHolder(holder: VH, position: Int, item: Int?) {
        holder.binding.colorPickerView.backgroundTintList = ColorStateList.valueOf(item ?: return)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    class VH(
        parent: ViewGroup, val binding: ColorPickerItemListBinding =
            ColorPickerItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** Puts the swatches in a horizontal row and hands a picked colour to [onPick]. */
        fun attach(list: RecyclerView, onPick: (Int) -> Unit) {
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = ColorPickerAdapter(list.context).apply {
                setOnItemClickListener { adapter, _, position -> adapter.getItem(position)?.let(onPick) }
            }
        }
    }
}
