/*
 * Fetches member products and creates payment orders for them. Each request runs inside launch and
 * hands its response to handlerRequest with a success lambda. Product lists come back through the
 * callback, while orders are stored in payWxLiveData for payMethod 1 or in payLiveData for
 * payMethod 2.
 */
package com.galraro.cobwebx.helper

import androidx.lifecycle.MutableLiveData
import com.galraro.cobwebx.base.BaseViewModel
import com.galraro.cobwebx.net.NetRepository

class VipViewModel : BaseViewModel() {
    val payLiveData = MutableLiveData<pay>()
    val payWxLiveData = MutableLiveData<payWx>()

    // 加载会员商品的数据
    fun getProductsLists(successCallBack: (List<Product>) -> Unit = {}) {
        launch {
            val baseResponse = NetRepository.queryProduct()
            handlerRequest(baseResponse) {
                // The data is asserted non-null here, so a null list throws instead of
                // reaching the callback.
                successCallBack(it.data!!)
            }
        }
    }

    // 生成订单
    fun generateOrder(payMethod: Int, productId: String) {
        // LinkedHashMap keeps payMethod ahead of productId when the map is iterated.
        val params = LinkedHashMap<String, Any>()
        params["payMethod"] = payMethod
        params["productId"] = productId
        // Any payMethod other than 1 or 2 launches nothing and leaves both LiveData values
        // unchanged.
        if (payMethod == 1) { // 请求微信生成订单
            launch {
                val requestBody = getRequestBody(params)
                val baseResponse = NetRepository.generateOrderWx(requestBody)
                handlerRequest(
                    baseResponse,
                    success = {
                        payWxLiveData.value = it.data
                    },
                )
            }
        } else if (payMethod == 2) {
            launch {
                val requestBody = getRequestBody(params)
                val baseResponse = NetRepository.generateOrder(requestBody)
                handlerRequest(
                    baseResponse,
                    success = {
                        payLiveData.value = it.data
                    },
                )
            }
        }
    }

    override fun start() {
    }

}
