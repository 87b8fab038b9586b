/*
 * Base for screen ViewModels; BaseAc calls start() right after obtaining it.
 */
package com.galraro.cobwebx.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    val exception = MutableLiveData<Exception>()
    val errorResponse = MutableLiveData<String>()

    abstract fun start()

}
