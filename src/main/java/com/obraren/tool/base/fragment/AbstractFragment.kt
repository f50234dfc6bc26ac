/*
 * Subclasses return their binding from createBinding. It is stored as a plain ViewBinding and read
 * back through binding. initView and initData run in onViewCreated, so the view tree exists by
 * then. Reading binding before onCreateView throws, because viewBinding is lateinit.
 */
package com.obraren.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

// Base page: inflates the subclass's binding in onCreateView, then initView/initData once the view exists.
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {
    private lateinit var viewBinding: ViewBinding

    /**
     * The cast to VB is unchecked, so a createBinding that returns some other binding type fails
     * only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = viewBinding as VB

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    protected abstract fun initView()

    protected abstract fun initData()

    /**
     * Returning true tells the host that the back press was handled; MainActivity forwards presses
     * to its current page this way and falls back to default handling on false.
     */
    open fun onBackPressed(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createBinding(inflater, container)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
