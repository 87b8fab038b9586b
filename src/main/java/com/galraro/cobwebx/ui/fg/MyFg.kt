/*
 * Profile screen with a header that tracks the shared user LiveData, and a fixed four-entry menu
 * whose taps are routed by position. onResume calls checkLoginState(false) with a user-info fetch
 * whose result goes to showDialog. initData wires the header click, the menu adapter and the
 * observer that keeps the header texts in sync.
 */
package com.galraro.cobwebx.ui.fg

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.base.BaseFg
import com.galraro.cobwebx.base.C
import com.galraro.cobwebx.databinding.FragmentMyFgBinding
import com.galraro.cobwebx.databinding.MyListItemBinding
import com.galraro.cobwebx.helper.MainViewModel
import com.galraro.cobwebx.helper.checkLoginState
import com.galraro.cobwebx.helper.showDialog
import com.galraro.cobwebx.ui.ac.ListAc
import com.galraro.cobwebx.ui.ac.SettingAc
import com.galraro.cobwebx.ui.ac.VipAc
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MyFg : BaseFg<MainViewModel, FragmentMyFgBinding>() {

    companion object {
        fun newInstance(): MyFg = MyFg()
    }

    /**
     * Item order is the routing key: initData maps positions 0 to 3 to these entries, so
     * reordering or inserting items means updating the position checks there.
     */
    val listMy = mutableListOf("会员中心", "活动中心", "联系客服", "设置")

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the fetch and its dialog can repeat each time the fragment
        // comes back to the foreground.
        requireContext().checkLoginState(false) {
            App.appViewModel.getUserInfo {
                showDialog(requireContext(), it)
            }
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun initData() {
        mBinding.clUser.setOnClickListener {
            requireContext().checkLoginState()
        }
        mBinding.rvMy.adapter = RvMyListAdapter().apply {
            submitList(listMy)
            setOnItemClickListener { _, _, position ->
                if (position == 2) {
                    val api = WXAPIFactory.createWXAPI(context, C.wxAppId)
                    // Customer service chat needs a recent enough WeChat API level
                    if (api.wxAppSupportAPI >= 671090490) {
                        val req = WXOpenCustomerServiceChat.Req()
                        req.corpId = C.wxAppIdKF
                        req.url = C.wxKFLink
                        api.sendReq(req)
                    }
                } else {
                    requireContext().checkLoginState {
                        // Only positions 0, 1 and 3 reach this point, and any other position does
                        // nothing.
                        when (position) {
                            0 -> VipAc.launch(context)
                            1 -> ListAc.launch(context, ListAc.Activity)
                            3 -> SettingAc.launch(context)
                        }
                    }
                }
            }
        }
        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed;
        // a null user restores the logged-out texts, such as an extract count of 0.
        App.appViewModel.userLiveData.observe(viewLifecycleOwner) { use ->
            if (use == null) {
                mBinding.tvName.text = "您还未登录"
                mBinding.tvNumber.text = "免费提取次数:0"
                mBinding.tvVip.text = "开通会员解锁全部特权"
            } else {
                mBinding.tvName.text = use.nickName
                mBinding.tvNumber.text = "免费提取次数:${use.extractTimes}"
                // Only memberState 0 counts as non-member; any other value shows memberExpireDate
                // followed by 到期.
                if (use.memberState == 0) {
                    mBinding.tvVip.text = "开通会员解锁全部特权"
                } else {
                    mBinding.tvVip.text = "${use.memberExpireDate}到期"
                }
            }
        }
    }

    class RvMyListAdapter :
        BaseQuickAdapter<String, RvMyListAdapter.VH>() {

        /**
         * The binding is inflated in a default argument with attachToRoot false, so VH(parent)
         * builds the row and leaves RecyclerView to attach it.
         */
        class VH(
            parent: ViewGroup,
            val binding: MyListItemBinding = MyListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): VH {
            return VH(parent)
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
            holder.binding.apply {
                // A null item leaves tvText unchanged.
                item?.let {
                    tvText.text = item
                }
            }
        }
    }
}
