/*
 * Rows of the resolution sheet: one format each, with its resolution (or media type), its
 * container and codecs, and the member badge for member-only formats.
 */
package com.galraro.cobwebx.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galraro.cobwebx.R

/**
 * Binds each Format to a row inflated from dialog_choose_res_item. VH looks up the row's three
 * views once when it is created, so binding a reused row only sets text and visibility.
 */
class RvResListAdapter : BaseQuickAdapter<Format, RvResListAdapter.VH>() {
    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val tvRes: TextView = view.findViewById(R.id.tv_res)
        val ivVip: ImageView = view.findViewById(R.id.iv_vip)
        val tvDesc: TextView = view.findViewById(R.id.tv_desc)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Format?) {
        item ?: return
        // A format with no resolution shows its mediaType instead, so a row whose resolution is
        // null can still be labelled.
        holder.tvRes.text = item.resolution ?: item.mediaType
        // Null, empty and "none" parts are dropped before joining. For example, ext "mp4", vcodec
        // "avc1" and acodec "none" give "mp4 · avc1". If all three are dropped, the text is empty.
        holder.tvDesc.text = listOf(item.ext, item.vcodec, item.acodec)
            .filter { !it.isNullOrEmpty() && it != "none" }.joinToString(" · ")
        // isVisible hides the badge with GONE when memberBenefits is false.
        holder.ivVip.isVisible = item.memberBenefits
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.dialog_choose_res_item, parent, false))
    }
}
