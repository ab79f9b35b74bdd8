/*
 * Holds a mutable HashMap from string keys to ConfigDataItem values, created empty.
 */
package app.config2

import com.netease.sdk.offline.config.bean.ConfigDataItem
import java.util.HashMap

class ConfigItemStore {
    val configItems: HashMap<String, ConfigDataItem> = HashMap()
}
