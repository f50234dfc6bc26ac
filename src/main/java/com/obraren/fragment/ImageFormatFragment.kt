/*
 * Shows the image-format screen by inflating its generated layout binding for AbstractFragment;
 * initView and initData are empty, so the layout is displayed with no listeners and no data
 * loaded.
 */
package com.obraren.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.obraren.module_launch.databinding.FragmentImageFormatBinding
import com.obraren.tool.base.fragment.AbstractFragment

class ImageFormatFragment : AbstractFragment<ViewBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        var viewBinding = inflateBinding(inflater, container)
        if ((1 shl 26).toLong() > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return viewBinding
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if ((1 shl 26).toLong() > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    /**
     * Passes false for attachToRoot, so the container only supplies layout parameters and the
     * returned root is not yet added to it.
     */
    protected fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentImageFormatBinding {
        var viewBinding = FragmentImageFormatBinding.inflate(inflater, container, false)
        for (i in 0 until 10) {
        }
        return viewBinding
    }
}
