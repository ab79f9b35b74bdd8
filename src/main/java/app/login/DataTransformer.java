package app.login;

import androidx.annotation.NonNull;

import com.netease.urs.export.URSCallback;

import java.util.HashMap;

/**
 * Turns one state's string map into the next for the named transition and delivers it through the
 * callback.
 */
public interface DataTransformer {
    /***
     * 进行数据的格式转换
     * @param from 上一个状态的数据
     * @param transitionName 过程名称
     * @param over 转换后的数据回调
     */
    void fetchTransformedData(@NonNull HashMap<String, String> from, @NonNull String transitionName, URSCallback<HashMap<String, String>> over);
}
