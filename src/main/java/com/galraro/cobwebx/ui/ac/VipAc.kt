/*
 * Shows the membership purchase screen: a product list to pick from, a header built from the
 * logged-in user, and a pay button that turns the chosen product into an order request. Orders
 * come back through two view-model streams. payWxLiveData goes to wxPay, which builds a WeChat
 * PayReq. payLiveData is paid through the Alipay PayTask on a worker thread, and the result is
 * posted to mHandler on the main looper. WeChat result codes are observed on
 * App.appViewModel.codeWxPay, and both success paths end in paySuccess.
 */
package com.galraro.cobwebx.ui.ac

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galraro.cobwebx.R
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.base.BaseAc
import com.galraro.cobwebx.base.C
import com.galraro.cobwebx.databinding.ActivityVipBinding
import com.galraro.cobwebx.databinding.ProductRvListItemBinding
import com.galraro.cobwebx.helper.Product
import com.galraro.cobwebx.helper.VipViewModel
import com.galraro.cobwebx.helper.payWx
import com.galraro.cobwebx.helper.showChoosePay
import com.galraro.cobwebx.helper.showDialog
import com.galraro.cobwebx.utils.AuthResult
import com.galraro.cobwebx.utils.PayResult
import com.example.projecttest.utils.LogUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class VipAc : BaseAc<VipViewModel, ActivityVipBinding>() {
    companion object {
        /**
         * Index of the selected product row. It lives in the companion, so the adapter's bind code
         * and the click handler share one value. Each new VipAc sets it back to 0, so the first
         * product is highlighted before any tap.
         */
        var choosePosition = 0

        /**
         * A null context makes this a no-op.
         */
        fun launch(context: Context?) {
            context?.run {
                startActivity(Intent(context, VipAc::class.java))
            }
        }
    }

    /**
     * Created in initDate and dereferenced with !! in wxPay, so initDate must have run before a
     * WeChat order is observed.
     */
    var api: IWXAPI? = null

    override fun initDate() {
        api = WXAPIFactory.createWXAPI(this, C.wxAppId, true);
    }

    override fun initView(savedInstanceState: Bundle?) {
        choosePosition = 0
        // Codes are checked in order: any text containing "-1" is shown as the dialog message, "0"
        // means success and "-2" means cancel. Other values are left as they are. Each handled
        // branch writes null back, because LiveData replays its last value to a new observer and
        // the same dialog would otherwise reappear when the screen is reopened.
        App.appViewModel.codeWxPay.observe(this) {
            when {
                it == null -> return@observe
                it.contains("-1") -> {
                    showDialog(this, it)
                    App.appViewModel.codeWxPay.value = null
                }
                it == "0" -> {
                    showDialog(this, "支付成功")
                    paySuccess()
                    App.appViewModel.codeWxPay.value = null
                }
                it == "-2" -> {
                    showDialog(this, "支付取消")
                    App.appViewModel.codeWxPay.value = null
                }
            }
        }
        mBinding.tab.ivBack.setOnClickListener { finish() }
        mBinding.tab.tvTitle.text = "会员中心"

        mBinding.tvVipAgreement.setOnClickListener {
            WebAc.launch(this, C.memberAgreementURL, "充值服务协议")
        }

        // The adapter and its click listener are attached only once the product list arrives in
        // this callback.
        mViewModel.getProductsLists {
            mBinding.rvProductList.apply {
                adapter = rvProductAdapter.apply {
                    submitList(it)
                    setOnItemClickListener { _, _, position ->
                        choosePosition = position
                        notifyDataSetChanged()
                    }
                }
            }
        }
        // Uses the product at choosePosition in the adapter's current list. The showChoosePay
        // callback supplies the payWay and productId passed to generateOrder.
        mBinding.btnPay.setOnClickListener {
            showChoosePay(
                this,
                rvProductAdapter.getItem(choosePosition) ?: return@setOnClickListener
            ) {
                mViewModel.generateOrder(it.payWay, it.productId)
            }
        }

        App.appViewModel.userLiveData.observe(this) { userInfo ->
            when {
                userInfo == null -> {
                    mBinding.tvName.text = "您还未登录"
                    mBinding.tvVip.text = "开通会员解锁全部特权"
                }
                else -> {
                    mBinding.tvName.text = userInfo.nickName
                    // A memberState of 0 shows the join prompt. Any other value shows
                    // memberExpireDate with the expiry suffix.
                    if (userInfo.memberState == 0) {
                        mBinding.tvVip.text = "开通会员解锁全部特权"
                    } else {
                        mBinding.tvVip.text = "${userInfo.memberExpireDate}到期"
                    }
                }

            }
        }
        mViewModel.payWxLiveData.observe(this) {
            wxPay(it!!)
        }
        // A null order is skipped. payV2 runs on a new Thread because it waits for the Alipay flow
        // to finish. Its result map travels back in a Message tagged SDK_PAY_FLAG.
        mViewModel.payLiveData.observe(this) {
            it ?: return@observe
            Thread {
                val result = PayTask(this).payV2(it.payData, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }.start()
        }
    }

    /**
     * These initializers run when the activity object is constructed, so the values are already
     * set when initView's callbacks use them, even though they are declared below it.
     */
    private val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2

    /**
     * Bound to the main looper, so the dialogs and paySuccess run on the UI thread whatever thread
     * sent the message. In both branches msg.obj is cast to a String-to-String map.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus: String = payResult.resultStatus
                    // Only status "9000" counts as paid. Any other status shows memo plus the code
                    // under a failure title and does not refresh the user.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showDialog(this@VipAc, "支付成功")
                        LogUtil.d("支付成功$payResult")
                        paySuccess()
                    } else {
                        LogUtil.d("支付失败$payResult")
                        showDialog(
                            this@VipAc,
                            payResult.memo + " 错误码：${resultStatus}",
                            "支付失败"
                        )
                    }
                }

                // Either outcome is only logged; nothing on screen changes.
                SDK_AUTH_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus: String = authResult.resultStatus
                    // resultStatus 为“9000”且 result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                            authResult.resultCode,
                            "200"
                        )
                    ) {
                        LogUtil.d("授权成功$authResult")
                    } else {
                        LogUtil.d("授权失败$authResult")
                    }
                }

            }
        }
    }

    val rvProductAdapter = RVProductAdapter()

    /**
     * Rows are bound from Product items, and the selected look comes from the shared
     * choosePosition rather than from any state kept in the adapter.
     */
    class RVProductAdapter : BaseQuickAdapter<Product, RVProductAdapter.VH>() {
        class VH(
            parent: ViewGroup,
            val binding: ProductRvListItemBinding = ProductRvListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: Product?) {
            item?.run {
                // Both branches set the background and all four selected flags, so a recycled view
                // never keeps the look of the row it showed before.
                if (choosePosition == holder.absoluteAdapterPosition) {
                    holder.binding.mll.setBackgroundResource(R.drawable.product_true)
                    holder.binding.tvPrice.isSelected = true
                    holder.binding.tvTitle.isSelected = true
                    holder.binding.tvM.isSelected = true
                    holder.binding.valueForMoney.isSelected = true
                } else {
                    holder.binding.mll.setBackgroundResource(R.drawable.product_false)
                    holder.binding.tvPrice.isSelected = false
                    holder.binding.tvTitle.isSelected = false
                    holder.binding.tvM.isSelected = false
                    holder.binding.valueForMoney.isSelected = false
                }
                // A null item skips the whole bind, leaving whatever the recycled view last
                // showed.
                holder.binding.tvPrice.text = price.toString()
                holder.binding.valueForMoney.text = costEffectiveness.toString()
                holder.binding.tvTitle.text = title.toString()


            }
        }

    }

    /**
     * Runs the same Alipay path as the payLiveData observer, but pays the fixed order string below
     * instead of one from the view model.
     */
    fun payTest() {
        Thread {

            val orderInfo =
                "alipay_sdk=OpenAPI-Generator%2F3.1.22.ALL%2Fjava&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22out_trade_no%22%3A%221894129115d54878b9f99b415ede6628%22%2C%22total_amount%22%3A15.00%2C%22subject%22%3A%22%E5%91%A8%E4%BC%9A%E5%91%98%22%7D&charset=UTF-8&format=json&method=alipay.trade.app.pay&sign=UMcbsjGwSQXemAXJzfMzscE45F1Q4Kf18qJZhMsJBuaNCo1WXyM1J2BA6sGupBRbdl1MSlzVEs%2F0TayXZ1K6bB4mpmpjLcM5zPoPZqyIHnzMqR0HWfZS%2Bt7DHC8h2h%2FdY7KKUW9sf8DEDhEtWjOUcBy5h0s%2FCl4GoX7vnOzJ3b5wP%2Fa%2BQdR5X3GC83Jz0JEADU8VsNJxbSjUm%2FwgkGFDe%2FALqTJjn%2BzR9mICrtj0tE%2BtjDAJ9hdlvFIiXIEdSROLmbp%2BduPG2C3SnDwvGlO5yh%2FH28PLMfIxinT3VH1jGXyFyu6mNIvniUzfo5d%2BHO%2FHXu5%2Fnfsln%2BF7hC0UGJu%2BJQ%3D%3D&sign_type=RSA2&timestamp=2024-12-11+17%3A18%3A04&version=1.0"
            val alipay = PayTask(this)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }.start()
    }

    /**
     * Copies each payData field into a PayReq, taking the app id from C.wxAppId rather than from
     * the order. sendReq hands the request to the WeChat API created in initDate.
     */
    fun wxPay(wx: payWx) {
        var request = PayReq();
        request.appId = C.wxAppId;
        request.partnerId = wx.payData.partnerid;
        request.prepayId = wx.payData.prepayid;
        request.packageValue = wx.payData.packageValue;
        request.nonceStr = wx.payData.noncestr;
        request.timeStamp = wx.payData.timestamp;
        request.sign = wx.payData.sign;
        api!!.sendReq(request)
    }

    /**
     * Asks App.appViewModel to reload user info, and the userLiveData observer in initView redraws
     * the name and membership text from it.
     */
    fun paySuccess() {
        App.appViewModel.getUserInfo()
    }

}
