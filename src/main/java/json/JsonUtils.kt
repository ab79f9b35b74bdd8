package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Gson conversions; a null or unparsable text gives null. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? =
        if (json.isNullOrEmpty()) null else runCatching { gson.fromJson(json, clazz) }.getOrNull()

    @JvmStatic
    fun <T> fromJson(json: String?, type: TypeToken<T>): T? =
        if (json.isNullOrEmpty()) null else runCatching { gson.fromJson<T>(json, type.type) }.getOrNull()
}
