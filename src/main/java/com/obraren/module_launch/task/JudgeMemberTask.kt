/*
 * Startup task that turns the asynchronous member-info callback into a plain Boolean result.
 * create blocks its thread on a one-count latch until either the success or the failure callback
 * counts it down. A failure yields false. MemberLaunchTask and NonmemberLaunchTask name this class
 * as their dependency, so they run only after it returns.
 */
package com.obraren.module_launch.task

import android.content.Context
import android.os.Build

import com.rousetime.android_startup.AndroidStartup

import java.util.concurrent.CountDownLatch

import unnamed.MemberInfoLoader

/**
 * 用来判断是否会员，由于是否会员的回调是异步的，所以单独用一个任务等待回调返回后再给出结果。
 */
class JudgeMemberTask : AndroidStartup<Boolean>() {
    /**
     * Returning false keeps create off the main thread, which matters because create blocks on the
     * latch.
     */
    override fun callCreateOnMainThread(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return false
    }

    override fun waitOnMainThread(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return false
    }

    override fun dependenciesByName(): MutableList<String>? {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return null
    }

    private var mLaunchCountDown: CountDownLatch? = null

    override fun create(context: Context): Boolean {
        val result = createMemberStatus(context)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return result
    }

    /**
     * 获取会员状态
     */
    private fun createMemberStatus(context: Context): Boolean {
        // A fresh latch is made on each call, so a repeated create never sees a latch that is
        // already at zero.
        mLaunchCountDown = CountDownLatch(1)
        var isMember = false
        // The callback writes isMember before counting down, so the value read after await is the
        // one the callback set.
        MemberInfoLoader.loadMemberInfo({ result ->
            isMember = result
            mLaunchCountDown?.countDown()
        }) { code, msg ->
            // 获取会员信息失败
            mLaunchCountDown?.countDown()
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

        // 等待获取会员信息的回调返回
        mLaunchCountDown?.await()
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return isMember
    }
}
