/*
 * Bottom sheet of emoji stickers (fragment_bottom_sticker_emoji_dialog): a grid of the
 * photo_editor_emoji array in row_emoji cells. A tapped emoji goes to onEmojiPicked and the sheet
 * closes; close and done close it too.
 */
package com.galraro.cobwebx.ui.ac.editor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.galraro.cobwebx.R
import com.galraro.cobwebx.databinding.FragmentBottomStickerEmojiDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Builds its content each time onCreateView runs, laying the emoji strings into a five-column
 * grid. The caller sets onEmojiPicked before showing the sheet. The field is a plain property, so
 * a sheet that the system recreates starts with it null, and then a tap only closes the sheet.
 */
class EmojiSheet : BottomSheetDialogFragment() {

    var onEmojiPicked: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBottomStickerEmojiDialogBinding.inflate(inflater, container, false).apply {
            rvEmoji.layoutManager = GridLayoutManager(requireContext(), 5)
            rvEmoji.adapter = EmojiAdapter(resources.getStringArray(R.array.photo_editor_emoji).toList()).apply {
                // dismiss runs whether or not an item and a callback exist, so each opening yields
                // at most one emoji.
                setOnItemClickListener { adapter, _, position ->
                    adapter.getItem(position)?.let { onEmojiPicked?.invoke(it) }
                    dismiss()
                }
            }
            txtClose.setOnClickListener { dismiss() }
            txtDone.setOnClickListener { dismiss() }
        }.root

    /**
     * Binds each string to txtEmoji in a row_emoji cell.
     */
    class EmojiAdapter(emojis: List<String>) : BaseQuickAdapter<String, QuickViewHolder>(emojis) {

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
            // A null item sets the cell's text to null.
            holder.setText(R.id.txtEmoji, item)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            QuickViewHolder(R.layout.row_emoji, parent)
    }
}
