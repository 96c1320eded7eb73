/*
 * Wraps the default EventBus instance, guarding registration calls so that registering or
 * unregistering twice does nothing, and adds delayed posting through a Handler.
 */
package com.torvinor.ui.helper

import android.annotation.SuppressLint
import android.os.Handler

import org.greenrobot.eventbus.EventBus

/**
 *  EventBus 简单的封装
 */
object EventBusPro {

    /**
     * 注册
     */
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    /**
     * 取消注册
     */
    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    /**
     * 发送事件
     */
    fun post(obj: Any) {
        EventBus.getDefault().post(obj)
    }

    /**
     * 发送Sticky事件
     */
    fun postSticky(obj: Any) {
        EventBus.getDefault().postSticky(obj)
    }

    /**
     * 发送事件 延迟
     */
    @SuppressLint("CheckResult")
    fun postDelay(event: Any,time: Long) {
        // The no-argument Handler binds to the calling thread's Looper, so postDelay needs a
        // thread that has one; the event posts after time milliseconds.
        val handler = Handler()
        handler.postDelayed({ EventBus.getDefault().post(event) }, time)

    }
}
