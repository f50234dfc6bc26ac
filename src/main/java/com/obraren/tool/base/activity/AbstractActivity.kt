/*
 * Subclasses supply createViewBinding and may override the two empty hooks. binding is lateinit
 * and set in onCreate, so reading it from a constructor or field initializer throws
 * UninitializedPropertyAccessException.
 */
package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

// Base screen: inflates the subclass's binding, injects ARouter's @Autowired extras, then initView/initData.
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB

    abstract fun createViewBinding(inflater: LayoutInflater): VB

    open fun initView() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding(layoutInflater)
        setContentView(binding.root)
        // Injection comes after setContentView and before both hooks, so @Autowired fields are
        // already filled when initView reads them.
        ARouter.getInstance().inject(this)
        initView()
        initData()
    }
}
