/*
 * Base fragment that builds its view binding and ViewModel by reflection from the subclass's type
 * arguments, like BaseAc: the binding is inflated in onCreateView, the ViewModel is obtained and
 * started, and initData runs once the view exists (subclasses observe with viewLifecycleOwner).
 */
package com.galraro.cobwebx.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseFg<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var mBinding: VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val type = javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[1] as Class<VB>
        val method = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
        mBinding = method.invoke(null, inflater, container, false) as VB
        mViewModel = ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<VM>)
        mViewModel.start()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    abstract fun initData()
}
