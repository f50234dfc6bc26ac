/*
 * Shows a password-gated screen of build and channel details. A click on the confirm button trims
 * the typed text and compares it with a fixed string held in the class. On a match it hides the
 * keyboard, swaps the password layout for the info layout and fills two text views; on an empty or
 * wrong entry it shows a toast and changes nothing. initView must run before clicks are handled,
 * since it is what registers this activity as the button's listener.
 */
package com.obraren.module_info.activity

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.module_info.databinding.LayoutActivityAppInfoBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.KeyboardUtils
import com.tools.base.utils.ChannelUtils

import unnamed.ChannelInfo
import unnamed.PhoneIdUtils

/**
 * Registered with ARouter under this path, so other modules can open the screen by path without
 * referencing the class.
 */
@Route(path = "/info/AppInfoActivity")
class AppInfoActivity : AbstractActivity<LayoutActivityAppInfoBinding>(), View.OnClickListener {

    private var passwordVerified = false
    private val password = "a1b2c3d4e5"

    override fun createViewBinding(inflater: LayoutInflater): LayoutActivityAppInfoBinding {
        val viewBinding = inflateLayout(inflater)
        for (i in 0 until 10) {
        }
        return viewBinding
    }

    override fun initData() = Unit

    override fun initView() {
        setupListeners()
    }

    private fun setupListeners() {
        binding.confirmButton.setOnClickListener(this)
    }

    /**
     * Only the confirm button's id leads to the check; clicks from any other view routed here are
     * ignored.
     */
    override fun onClick(v: View) {
        if (v.id == binding.confirmButton.id) {
            checkPassword()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun checkPassword() {
        // Trimming means "  abc " is compared as "abc"; an empty or all-blank entry fails isEmpty
        // and goes straight to the toast without reaching verifyPassword.
        val inputPassword = binding.passwordInput.text.toString().trim()
        if (!TextUtils.isEmpty(inputPassword) && verifyPassword(inputPassword)) {
            KeyboardUtils.hideSoftInput(this)
            showUnlockedContent()
        } else {
            ToastUtils.showSingleToast(this, "Please enter the correct password")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    private fun verifyPassword(inputPassword: String): Boolean {
        // Exact, case-sensitive equality, with no partial or normalized match.
        val matches = password == inputPassword
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return matches
    }

    /**
     * The layout swap is one-way: nothing here makes passwordLayout visible again, so the screen
     * stays unlocked for the life of the activity.
     */
    private fun showUnlockedContent() {
        passwordVerified = true
        binding.passwordLayout.visibility = View.GONE
        binding.infoLayout.visibility = View.VISIBLE

        // 显示应用信息
        binding.appInfoText.text = buildInfoText()

        // 显示 phoneId
        binding.phoneIdText.text = "phoneId:" + PhoneIdUtils.getPhoneId(this)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Each trimIndent literal keeps one trailing newline, because only its first and last blank
     * lines are dropped. The result reads, for example,
     * "apkChannel:A\nactivityChannel:B\nisNatural:true\n" followed by the review-state line, with
     * one entry per line.
     */
    private fun buildInfoText(): StringBuilder {
        val builder = StringBuilder()
        builder.append("apkChannel:").append(ChannelUtils.getChannel(applicationContext)).append("\n")
            .append(
                """
                    activityChannel:${ChannelInfo.getActivityChannel()}
                    
                    """.trimIndent()
            )
            .append(
                """
                    isNatural:${ChannelInfo.isNatural()}
                    
                    """.trimIndent()
            )
            .append(
                """
                    是否审核状态:${ChannelInfo.isReviewState()}
                    
                    """.trimIndent()
            )
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return builder
    }

    /**
     * Inflates the binding without a parent view; createViewBinding hands the result back as the
     * activity's binding.
     */
    protected fun inflateLayout(inflater: LayoutInflater): LayoutActivityAppInfoBinding {
        val viewBinding = LayoutActivityAppInfoBinding.inflate(inflater)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return viewBinding
    }
}
