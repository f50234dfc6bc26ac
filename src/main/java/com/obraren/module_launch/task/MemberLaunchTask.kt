/*
 * Startup task that runs after JudgeMemberTask. It reads the stored member flag from preferences
 * and acts only for members: it routes to the main page and finishes the launching activity. The
 * activity is held weakly, so if it has already been collected the navigation still happens but
 * nothing is finished. NonmemberLaunchTask makes the opposite decision on the same key, so for a
 * given flag only one of the two acts.
 */
package com.obraren.module_launch.task

import android.content.Context
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.PrefsUtils
import com.rousetime.android_startup.AndroidStartup

import java.lang.ref.WeakReference

/**
 * 会员处理
 */
class MemberLaunchTask(private val mWeakActivity: WeakReference<AppCompatActivity>) : AndroidStartup<Void>() {
    override fun callCreateOnMainThread(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return false
    }

    override fun waitOnMainThread(): Boolean {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return false
    }

    /**
     * The dependency is given as a fully qualified class-name string, so moving or renaming
     * JudgeMemberTask has to be mirrored here to keep the ordering.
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
        val result = createAndCheckMember(context)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return result
    }

    /**
     * 判断是否会员
     */
    private fun createAndCheckMember(context: Context): Void? {
        // 读取是否会员的结果
        val isMember = PrefsUtils.getBoolean("key_is_member")
        // 根据结果执行会员任务
        memberTask(isMember)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return null
    }

    /**
     * 执行会员任务
     */
    private fun memberTask(isMember: Boolean) {
        // Non-members return with no effect here; NonmemberLaunchTask handles that case.
        if (!isMember) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }
        // Navigation starts before the launching activity finishes, so its finish follows a
        // request for the next screen.
        ARouter.getInstance().build("/main/MainPage").navigation()
        mWeakActivity.get()?.finish()
        for (i in 0 until 10) {
        }
    }

}
