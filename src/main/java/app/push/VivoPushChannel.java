/*
 * Turns on vivo push: initializes PushClient with the privacy statement marked as agreed, then
 * calls turnOnPush with a shared listener that maps the returned state code to a readable message
 * and logs it.
 */
package app.push;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.util.VivoPushException;

import com.netease.lottery.util.LogUtil;

public class VivoPushChannel extends BasePushChannel {
    private IPushActionListener listener;

    /**
     * 构造函数
     * @param context 上下文
     */
    public VivoPushChannel(Context context) {
        super(context);
    }

    /**
     * Synchronized lazy creation, so concurrent callers get a single listener instance that is
     * reused on later starts.
     */
    private synchronized IPushActionListener getListener() {
        if (listener == null) {
            listener = new IPushActionListener(){

                @Override
                public void onStateChanged(int state) {
                    String message = "";
                    // Each listed code maps to a fixed message, for example 1002 logs the
                    // "operation too frequent" text with code=1002, while any unlisted code such
                    // as 2 logs message=default; the listener only logs and takes no other action.
                    switch (state) {
                        case 0:
                            message = "操作成功";
                            break;
                        case 1:
                            message = "操作成功，未操作前已设置成功";
                            break;
                        case 101:
                            message = "系统不支持";
                            break;
                        case 102:
                            message = "初始化异常";
                            break;
                        case 1001:
                            message = "一天内调用次数超标";
                            break;
                        case 1002:
                            message = "操作频率过快";
                            break;
                        case 1003:
                            message = "操作超时";
                            break;
                        case 1004:
                            message = "应用处于黑名单";
                            break;
                        case 1005:
                            message = "当前Push服务不可用";
                            break;
                        case 10000:
                            message = "未知异常";
                            break;
                        default:
                            message = "default";
                            break;
                    }
                    // The raw state is always appended, so unlisted codes stay identifiable in the
                    // log.
                    LogUtil.info(tag, "startPush response state: message=" + message + " code=" + state);

                }
            };
        }
        return this.listener;
    }

    /**
     *
     * @throws Exception 异常
     */
    @Override
    protected void onStartPush() throws Exception {
        try {
            PushConfig config = new PushConfig.Builder().agreePrivacyStatement(true).build();
            PushClient.getInstance(context).initialize(config);
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        PushClient.getInstance(context).turnOnPush(getListener());
    }

}
