/*
 * A view model with no state of its own, and its start hook does nothing.
 */
package com.galraro.cobwebx.helper

import com.galraro.cobwebx.base.BaseViewModel

class WebViewModel : BaseViewModel() {
    override fun start() {
    }

}
