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
        if (!EventBus.getDefault().o(subscriber)) {
            EventBus.getDefault().v(subscriber)
        }
    }

    /**
     * 取消注册
     */
    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().o(subscriber)) {
            EventBus.getDefault().A(subscriber)
        }
    }

    /**
     * 发送事件
     */
    fun post(obj: Any) {
        EventBus.getDefault().q(obj)
    }

    /**
     * 发送Sticky事件
     */
    fun postSticky(obj: Any) {
        EventBus.getDefault().t(obj)
    }

    /**
     * 发送事件 延迟
     */
    @SuppressLint("CheckResult")
    fun postDelay(event: Any,time: Long) {
        // Handler() binds to the calling thread's Looper, so call this from a thread that has one.
        // time is in milliseconds, and the post cannot be cancelled.
        val handler = Handler()
        handler.postDelayed({ EventBus.getDefault().q(event) }, time)

    }
}
