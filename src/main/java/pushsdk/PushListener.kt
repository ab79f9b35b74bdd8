package pushsdk

import android.content.Context

/** Told of the push id each channel hands out, of arrived messages and of tapped notifications. */
interface PushListener {
    fun onReceivePushId(pushChannel: String?, pushId: String?, context: Context?)

    fun onReceivePushMessage(pushChannel: String?, pushMessage: String?, isThroughMessage: Boolean, context: Context?)

    fun onClickNotification(pushChannel: String?, pushMessage: String?, context: Context?)
}
