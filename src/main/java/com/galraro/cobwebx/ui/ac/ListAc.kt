/*
 * Shows one of two lists on a single screen, picked by the "action" extra that launch puts into
 * the intent: an activity list or a paged list of extraction records. In activity mode the view
 * model hands the list back once through a callback, and tapping an item opens its link. In record
 * mode, the page counter is shared by the refresh listener, the load-more listener and the
 * LiveData observer, and it decides whether arriving data replaces the rows or is appended to
 * them. Copy and delete taps act on adapter items by their position.
 */
package com.galraro.cobwebx.ui.ac

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galraro.cobwebx.R
import com.galraro.cobwebx.base.BaseAc
import com.galraro.cobwebx.databinding.ActivityListBinding
import com.galraro.cobwebx.databinding.ActivityListItemBinding
import com.galraro.cobwebx.databinding.RecordListItemBinding
import com.galraro.cobwebx.helper.Activity
import com.galraro.cobwebx.helper.AnalyzeRecord
import com.galraro.cobwebx.helper.ListViewModel
import com.galraro.cobwebx.helper.showDialog
import com.galraro.cobwebx.helper.showDialogSC

class ListAc : BaseAc<ListViewModel,ActivityListBinding>(){
    companion object {
        const val Activity = "ACTIVITY"
        const val Record = "RECORD"
        /**
         * Does nothing when context is null. The action should be Activity or Record, because any
         * other value matches neither branch in initView, and then no adapter is set.
         */
        fun launch(context: Context?, action: String) {
            if (context != null) {
                val intent = Intent(context, ListAc::class.java)
                intent.putExtra("action",action)
                context.startActivity(intent)
            }
        }
    }

    /**
     * This is a one-based page number. Pull-to-refresh resets it to 1 and load-more increments it,
     * and the observer reads it when data arrives. After two load-mores it is 3, so that response
     * is appended rather than replacing the list.
     */
    private var page = 1
    /**
     * Created eagerly so that the click listeners and the LiveData observer all work on this same
     * instance.
     */
    var rvRecordListAdapter :RvRecordListAdapter = RvRecordListAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        val action = intent.getStringExtra("action")
        mBinding.run {
            tab.ivBack.setOnClickListener { finish() }

            // The listeners are registered in every mode, but only record mode enables refresh and
            // load-more. finishRefresh(200) closes the header after a fixed delay, not when the
            // data arrives.
            srRefresh.setOnRefreshListener {
                page=1
                mViewModel.getRecordList(page)
                srRefresh.finishRefresh(200)
            }
            srRefresh.setOnLoadMoreListener {
                page++
                mViewModel.getRecordList(page)
                srRefresh.finishLoadMore(200)
            }

            when(action){
                Activity->{
                    srRefresh.setEnableRefresh(false)
                    srRefresh.setEnableLoadMore(false)
                    tab.tvTitle.text = "活动中心"
                    rvList.layoutManager = LinearLayoutManager(this@ListAc)
                    // The delivered list is captured by the click listener below, which reads it
                    // by position, so it must stay in the same order as the adapter's items.
                    mViewModel.getActivityList {list->
                        rvList.adapter = RvActivityListAdapter().apply {
                            submitList(list)
                            isEmptyViewEnable = true
                            setEmptyViewLayout(this@ListAc,R.layout.layout_empty)
                            setOnItemClickListener { adapter, view, position ->
                                // jumpType 1 opens the link in-app, anything else goes to an external browser
                                if (list[position].jumpType == 1) {
                                    WebAc.launch(this@ListAc, list[position].jumpLink, "")
                                } else {
                                    // Any jumpType other than 1 hands the parsed link to whichever
                                    // app handles ACTION_VIEW for it.
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(list[position].jumpLink))
                                    context.startActivity(intent)
                                }
                            }
                        }
                    }
                }
                Record->{
                    srRefresh.setEnableRefresh(true)
                    srRefresh.setEnableLoadMore(true)
                    tab.tvTitle.text = "提取记录"
                    rvList.layoutManager = LinearLayoutManager(this@ListAc)
                    rvList.adapter = rvRecordListAdapter
                    rvRecordListAdapter.isEmptyViewEnable = true
                    rvRecordListAdapter.setEmptyViewLayout(this@ListAc,R.layout.layout_empty)
                    // Copies the tapped record's link to the system clipboard as plain text, then
                    // shows a confirmation dialog.
                    rvRecordListAdapter.addOnItemChildClickListener(R.id.ivCopy) { adapter, view, position ->
                        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        // 创建普通字符型ClipData
                        val mClipData = ClipData.newPlainText("label", rvRecordListAdapter.getItem(position)!!.link)
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData)
                        showDialog(this@ListAc, "复制成功")
                    }
                    // Asks for confirmation first, then sends a one-element id list to the view
                    // model. The row is removed only in the success callback, using the position
                    // captured when the row was tapped.
                    rvRecordListAdapter.addOnItemChildClickListener(R.id.ivDel) { adapter, view, position ->
                        showDialogSC(this@ListAc,"确定要删除吗？", positiveAction = {
                            val ids = listOf(rvRecordListAdapter.getItem(position)!!.recordId)
                            mViewModel.recordDelete(ids){
                                rvRecordListAdapter.removeAt(position)
                            }
                        })
                    }

                    // Loads the first page. Results come through analyzeDownloadLiveData, not
                    // through a callback.
                    mViewModel.getRecordList(page)

                    // A null value is ignored. On page 1 the list replaces all rows, so an empty
                    // result shows the empty layout. On a later page, an empty list marks the end
                    // of the data; otherwise the no-more flag is reset and the rows are appended.
                    mViewModel.analyzeDownloadLiveData.observe(this@ListAc){list->
                        if(list != null){
                            if (page == 1)
                                rvRecordListAdapter.submitList(list)
                            else
                                if (list.isEmpty())
                                    mBinding.srRefresh.finishLoadMoreWithNoMoreData()
                                else {
                                    mBinding.srRefresh.resetNoMoreData()
                                    rvRecordListAdapter.addAll(list)
                                }
                        }
                    }
                }
            }
        }
    }
    /**
     * Binds each activity's title and description into an item row.
     */
    class RvActivityListAdapter : BaseQuickAdapter<Activity,RvActivityListAdapter.VH>(){
        class VH(parent: ViewGroup,val binding: ActivityListItemBinding =
            ActivityListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,false
            )) : RecyclerView.ViewHolder(binding.root)

        /**
         * When the item is null, the row keeps whatever text it had before.
         */
        override fun onBindViewHolder(holder: VH, position: Int, item: Activity?) {
            holder.binding.run {
                item?.let {
                    tvTitle.text = it.title
                    tvDesc.text = it.describe
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }
    }

    /**
     * Binds a record's link and creation time into a row. That row layout contains the ivCopy and
     * ivDel views targeted by the child click listeners.
     */
    class RvRecordListAdapter : BaseQuickAdapter<AnalyzeRecord,RvRecordListAdapter.VH>(){
        class VH(parent: ViewGroup,val binding: RecordListItemBinding =
            RecordListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,false
            )) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: VH, position: Int, item: AnalyzeRecord?) {
            holder.binding.run {
                item?.let {
                    tvLink.text = it.link
                    tvDate.text = it.createTime
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }
    }

    /**
     * Left empty: all loading starts inside initView, depending on the mode.
     */
    override fun initDate() {

    }
}
