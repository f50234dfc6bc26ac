/*
 * Each key maps to one MutableLiveData, created on first use by either post or observe. A value
 * can therefore be posted before anyone listens, and it is handed to the first observer. Posts on
 * the main thread set the value at once. From any other thread they go through postValue, where
 * several posts made before the main thread runs deliver only the last.
 */
package com.obraren.tool.core.bus

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

// A keyed event bus on LiveData (null is a key too). Sticky: a new observer gets the key's latest value,
// which its callers want (the current member state; a refresh on subscribe is harmless).
object BusUtils {
    /**
     * Entries are never removed, so each key's LiveData and its last value live as long as the
     * process.
     */
    private val buses = HashMap<String?, MutableLiveData<Any?>>()

    /**
     * Synchronized so that two threads asking for a new key at the same moment get the same
     * LiveData.
     */
    @Synchronized
    private fun bus(key: String?): MutableLiveData<Any?> = buses.getOrPut(key) { MutableLiveData() }

    @JvmStatic
    fun post(key: String?, value: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) bus(key).value = value else bus(key).postValue(value)
    }

    // A null owner observes forever.
    @JvmStatic
    fun <T> observe(key: String?, owner: LifecycleOwner?, observer: Observer<in T>) {
        // Values are stored as Any?, so posting a type that does not match the observer's T fails
        // only when the observer receives it, with a ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val data = bus(key) as LiveData<T>
        // With an owner, delivery happens only while it is at least STARTED, and the observer is
        // dropped when the owner is destroyed; LiveData requires both calls on the main thread.
        if (owner == null) data.observeForever(observer) else data.observe(owner, observer)
    }

    @JvmStatic
    fun observeString(key: String?, owner: LifecycleOwner?, observer: Observer<String?>) = observe(key, owner, observer)

    @JvmStatic
    fun observeInt(key: String?, observer: Observer<Int>) = observe(key, null, observer)

    @JvmStatic
    fun observeBundle(key: String?, owner: LifecycleOwner?, observer: Observer<Bundle>) = observe(key, owner, observer)
}
