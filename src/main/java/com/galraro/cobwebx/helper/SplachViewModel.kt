/*
 * Queries configuration through the inherited launch and handlerRequest and passes the non-null
 * response data to an optional callback that defaults to doing nothing.
 */
package com.galraro.cobwebx.helper

import com.galraro.cobwebx.base.BaseViewModel
import com.galraro.cobwebx.net.NetRepository

class SplachViewModel : BaseViewModel() {

    override fun start() {}

    fun configQuery(successCallBack: (Config) -> Unit = {}) {
        launch {
            handlerRequest(NetRepository.configQuery()) {
                successCallBack(it.data!!)
            }
        }
    }
}
