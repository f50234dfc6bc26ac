/*
 * Shows the PDF tools screen: createBinding inflates the generated PDF layout binding, and a
 * PDFToolViewModel is made available lazily; initView and initData are empty, so nothing here
 * binds data to the views.
 */
package com.obraren.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.obraren.module_launch.databinding.FragmentPdfBinding
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.viewmodel.PDFToolViewModel

class PDFFragment : AbstractFragment<ViewBinding>() {

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so
     * every later read returns the same instance for as long as the fragment lives.
     */
    private val viewModel by lazy {
        var model = ViewModelProvider(this).get(PDFToolViewModel::class.java)
        if (Build.BRAND == "noah") if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        if (Build.BRAND == "noah") if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        model
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        var viewBinding = inflateBinding(inflater, container)
        if (Build.BRAND == "noah") if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
        return viewBinding
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        for (j in 0 until 10) {
        }
    }

    /**
     * attachToRoot is false, so the view is inflated against the container's layout parameters
     * without being added to it.
     */
    protected fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPdfBinding {
        var viewBinding = FragmentPdfBinding.inflate(inflater, container, false)
        if ((1 shl 26).toLong() > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return viewBinding
    }

}
