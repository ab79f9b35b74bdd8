package app.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Lets callers supply their own TypeAdapter for a given type during Gson processing.
 */
public interface GsonAdapterFactory {
    /***
     * 用于自行定义gson处理期间各个类型的解析
     * @param gson Gson实例
     * @param type 类型
     * @return TypeAdapter
     */
    <T> TypeAdapter<T> create(Gson gson, TypeToken2<T> type);
}
