/*
 * Startup task for users whose stored member flag is false. After JudgeMemberTask has run, it
 * reads the flag and returns at once for members. For non-members it registers a callback that
 * routes to the main page, opens a full-screen web page built from the member base URL, and
 * finishes the launching activity. The activity is held weakly and looked up at each use.
 */
package com.obraren.module_launch.task

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.PrefsUtils
import com.rousetime.android_startup.AndroidStartup
import com.web.NormalWebViewActivity
import com.web.WebPageCallback

import java.lang.ref.WeakReference

import unnamed.MemberManager

/**
 * 非会员处理
 */
class NonmemberLaunchTask(private val mWeakActivity: WeakReference<AppCompatActivity>) : AndroidStartup<Void>() {
    override fun callCreateOnMainThread(): Boolean {
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return false
    }

    override fun waitOnMainThread(): Boolean {
        for (i in 0 until 10) {
        }
        return false
    }

    /**
     * This task waits on JudgeMemberTask by class name, as MemberLaunchTask does.
     */
    override fun dependenciesByName(): List<String> {
        // 设置一个依赖关系，确保在获取是否会员的异步回调之后再进行
        val dependencies = listOf(
            "com.obraren.module_launch.task.JudgeMemberTask"
        )
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return dependencies
    }

    override fun create(context: Context): Void? {
        val result = createAndCheckNonmember(context)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return result
    }

    /**
     * 判断是否会员
     */
    private fun createAndCheckNonmember(context: Context): Void? {
        // 读取是否会员的结果
        val isMember = PrefsUtils.getBoolean("key_is_member")
        // 根据结果执行非会员任务
        nonMemberTask(isMember)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return null
    }

    /**
     * 执行无会员任务
     */
    private fun nonMemberTask(isMember: Boolean) {
        // This is the exact inverse of MemberLaunchTask's check on the same key, so a true flag
        // leaves all the work to that task.
        if (isMember) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        // The local class captures nothing from the task or the activity, so keeping it after this
        // activity finishes does not hold the activity; it lets the web page reach the main page
        // later.
        class MainPageNavigator : WebPageCallback {
            override fun navigateToMainPage() {
                ARouter.getInstance().build("/main/MainPage").navigation()
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }
        }
        // The callback is registered before the web activity starts, so it is in place when that
        // page first needs it.
        NormalWebViewActivity.setCallback(MainPageNavigator())
        // If the activity has already been collected, the elvis returns from nonMemberTask, so no
        // page opens and nothing finishes, though the callback stays registered.
        val intent = Intent(mWeakActivity.get() ?: return, NormalWebViewActivity::class.java)
        // The entrance query value tags which entry point opened the member page; it is appended
        // to whatever getBaseUrl returns.
        intent.putExtra("htmlUrl", MemberManager.getBaseUrl() + "?entrance=我的页-会员入口")
        intent.putExtra("showTitle", false)
        intent.putExtra("isFullScreen", true)
        // get() is called again for each use, so if the activity is collected between these calls,
        // the start or finish is skipped without an error.
        mWeakActivity.get()?.startActivity(intent)
        mWeakActivity.get()?.finish()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
