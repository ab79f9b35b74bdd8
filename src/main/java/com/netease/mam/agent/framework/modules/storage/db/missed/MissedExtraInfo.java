package com.netease.mam.agent.framework.modules.storage.db.missed;

/**
 * 如果{@code content}中没有包含{@code extra_info}的数据结构，则可以自己写Content类实现{@link MissedExtraInfo}接口
 * @param <T>
 */
public interface MissedExtraInfo<T> {
    /**
     * 从{@code from}同步到本对象中
     */
    void syncExtraInfoFrom(T from);

    /**
     * 将ExtraInfo对象同步到{@code to}
     */
    void restoreExtraInfoTo(T to);
}
