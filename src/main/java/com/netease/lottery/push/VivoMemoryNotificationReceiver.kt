/*
 * Listens for the "itgsa.intent.action.TRIM" broadcast, logs the memory details it carries, and
 * replies through the callback binder in its "common" bundle. register installs the receiver once,
 * on a dedicated HandlerThread, so onReceive runs on that thread. For each broadcast,
 * handleReceived first calls linkRemote, which keeps one binder in remoteBinder under a death
 * watch, and then replyToRemote sends a one-way transaction. binderDied clears remoteBinder. All
 * reads and writes of that field happen inside synchronized(this) on the single instance, and
 * every step catches and logs its own exceptions.
 */
package com.netease.lottery.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Parcel
import com.netease.lottery.util.LogUtil

/**
 * vivo 系统内存管理广播接收器：接收内存异常通知，记录内存信息后通过回调 Binder 回复系统。
 */
class VivoMemoryNotificationReceiver private constructor() : IBinder.DeathRecipient {

    companion object {
        /**
         * The holder object is initialised on first access, so the private constructor runs only
         * once per process.
         */
        val instance: VivoMemoryNotificationReceiver
            get() = SingletonHolder.holder
    }

    /**
     * The callback binder that currently has this object linked for death notification; null
     * before the first link, after a failed link, or after the binder dies.
     */
    private var remoteBinder: IBinder? = null
    /**
     * Set only after registerReceiver succeeds, so later calls to register return early.
     */
    private var registered = false

    /**
     * Created by register; it makes broadcasts arrive on the background thread instead of the main
     * thread.
     */
    private var handler: Handler? = null

    private val trimReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // Broadcasts with any other action are ignored.
                if ("itgsa.intent.action.TRIM" != intent.action) return

                val extras = intent.extras
                if (extras == null) {
                    LogUtil.warn("VivoMemoryNotifyReceiver", "收到广播但 extras 为空，忽略")
                    return
                }

                val bundle = extras.getBundle("common")
                if (bundle == null) {
                    LogUtil.warn("VivoMemoryNotifyReceiver", "common bundle 为空，忽略")
                    return
                }

                // getInt returns 0 when a key is absent, so a missing type goes to the else
                // branch.
                val notifyType = bundle.getInt("notifyType")
                val notifyId = bundle.getInt("notifyId")
                val reason = bundle.getString("reason")
                val action = bundle.getString("action")
                val callback = bundle.getBinder("callback")

                // 解析 extra bundle 中附带的内存使用详情
                extras.getBundle("extra")?.let { extra ->
                    when (notifyType) {
                        // Type 1000 is logged as PSS figures and type 2000 as Java heap figures;
                        // the log text labels both in KB.
                        1000 -> {
                            val pss = extra.getInt("pss")
                            val pssLimit = extra.getInt("pssLimit")
                            LogUtil.info(
                                "VivoMemoryNotifyReceiver",
                                "PSS 内存异常通知 notifyId=$notifyId reason=$reason action=$action " +
                                        "pss=${pss}KB pssLimit=${pssLimit}KB",
                            )
                        }

                        2000 -> {
                            val heapAlloc = extra.getInt("heapAlloc")
                            val heapCapacity = extra.getInt("heapCapacity")
                            LogUtil.info(
                                "VivoMemoryNotifyReceiver",
                                "Java堆 内存异常通知 notifyId=$notifyId reason=$reason action=$action " +
                                        "heapAlloc=${heapAlloc}KB heapCapacity=${heapCapacity}KB",
                            )
                        }

                        else -> {
                            LogUtil.warn("VivoMemoryNotifyReceiver", "未知 notifyType=$notifyType，忽略 extra 字段解析")
                        }
                    }
                }

                // The reply is still sent when the "extra" bundle is missing or the type is
                // unknown; only a null callback stops it.
                if (callback != null) {
                    handleReceived(notifyType, notifyId, callback)
                } else {
                    LogUtil.warn("VivoMemoryNotifyReceiver", "callback binder 为空，无法回复系统")
                }
            } catch (e: Exception) {
                LogUtil.error("VivoMemoryNotifyReceiver", "onReceive 处理异常，已捕获: ${e.message}")
            }
        }
    }

    /**
     * A binder other than the held one is unlinked and dropped, then the new one is stored and
     * linked. Passing the same binder again keeps it and returns true without relinking. Example:
     * A links A, A again is a no-op, and B unlinks A and links B. If linking fails, the field is
     * reset to null and the result is false.
     */
    private fun linkRemote(callback: IBinder?): Boolean {
        try {
            synchronized(this) {
                remoteBinder?.takeIf {
                    it !== callback
                }?.let {
                    try {
                        it.unlinkToDeath(this, 0)
                    } catch (_: Exception) {
                    }
                    remoteBinder = null
                }
                if (remoteBinder == null) {
                    try {
                        remoteBinder = callback
                        // handleReceived only passes a non-null callback.
                        callback!!.linkToDeath(this, 0)
                    } catch (e: Exception) {
                        LogUtil.error("VivoMemoryNotifyReceiver", "linkToDeath 失败: ${e.message}")
                        remoteBinder = null
                        return false
                    }
                }
            }
            return true
        } catch (e: Exception) {
            LogUtil.error("VivoMemoryNotifyReceiver", "checkRemote 处理异常: ${e.message}")
            return false
        }
    }

    private fun handleReceived(notifyType: Int, notifyId: Int, callback: IBinder) {
        try {
            if (linkRemote(callback)) {
                LogUtil.info(
                    "VivoMemoryNotifyReceiver",
                    "已收到内存通知，回复系统 notifyType=${notifyType} notifyId=${notifyId}",
                )
                // Result 0 and a null extra are sent; the null becomes an empty Bundle in
                // replyToRemote.
                replyToRemote(notifyType, notifyId, 0, null)
            } else {
                LogUtil.error("VivoMemoryNotifyReceiver", "checkRemote 失败，无法建立 Binder 连接")
            }
        } catch (e: Exception) {
            LogUtil.error("VivoMemoryNotifyReceiver", "handleReceived 处理异常: ${e.message}")
        }
    }

    /**
     * The parcel is written in the order notifyType, notifyId, result, Bundle, and sent with
     * transaction code 1. FLAG_ONEWAY means the call does not wait for the remote side, so reply
     * stays unused. Each parcel is recycled in its own try so one failure cannot skip the other.
     */
    private fun replyToRemote(notifyType: Int, notifyId: Int, result: Int, extra: Bundle?) {
        try {
            synchronized(this) {
                remoteBinder?.let { remote ->
                    var data: Parcel? = null
                    var reply: Parcel? = null
                    try {
                        data = Parcel.obtain()
                        reply = Parcel.obtain()
                        data.writeInt(notifyType)
                        data.writeInt(notifyId)
                        data.writeInt(result)
                        data.writeBundle(extra ?: Bundle())
                        remote.transact(1, data, reply, IBinder.FLAG_ONEWAY)
                    } catch (e: Exception) {
                        LogUtil.error("VivoMemoryNotifyReceiver", "reply Binder 调用失败: ${e.message}")
                    } finally {
                        try {
                            reply?.recycle()
                        } catch (_: Exception) {
                        }
                        try {
                            data?.recycle()
                        } catch (_: Exception) {
                        }
                    }
                } ?: LogUtil.warn("VivoMemoryNotifyReceiver", "mRemote 为空，跳过 reply")
            }
        } catch (e: Exception) {
            LogUtil.error("VivoMemoryNotifyReceiver", "reply 处理异常: ${e.message}")
        }
    }

    /**
     * Called because linkRemote passed this object to linkToDeath. Clearing the field makes the
     * next broadcast link its callback afresh.
     */
    override fun binderDied() {
        try {
            synchronized(this) {
                remoteBinder?.let {
                    try {
                        it.unlinkToDeath(this@VivoMemoryNotificationReceiver, 0)
                    } catch (_: Exception) {
                    }
                }
                remoteBinder = null
                LogUtil.info("VivoMemoryNotifyReceiver", "callback binder 已死亡，mRemote 已清空")
            }
        } catch (e: Exception) {
            LogUtil.error("VivoMemoryNotifyReceiver", "binderDied 处理异常: ${e.message}")
        }
    }

    /**
     * Repeated calls do nothing once registration has succeeded. Each call that reaches the
     * HandlerThread line starts a new thread.
     */
    fun register(context: Context) {
        try {
            synchronized(this) {
                if (registered) return
                val thread = HandlerThread("VivoMemoryNotifyReceiver")
                thread.start()
                handler = Handler(thread.looper)
                val filter = IntentFilter("itgsa.intent.action.TRIM")
                // Android 13 and later take an export flag; RECEIVER_EXPORTED lets broadcasts sent
                // from outside the app reach this receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(trimReceiver, filter, null, handler, Context.RECEIVER_EXPORTED)
                } else {
                    context.registerReceiver(trimReceiver, filter, null, handler)
                }
                registered = true
                LogUtil.info("VivoMemoryNotifyReceiver", "vivo 内存通知广播已注册")
            }
        } catch (e: Exception) {
            LogUtil.error("VivoMemoryNotifyReceiver", "initialize 失败，不影响 App 运行: ${e.message}")
        }
    }
    /**
     * Holds the single instance that the companion's instance getter returns.
     */
    private object SingletonHolder {
        val holder = VivoMemoryNotificationReceiver()
    }
}
