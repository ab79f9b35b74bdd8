package dns

import android.content.Context

/** Whether the web pages' host names are resolved through the app's own DNS; set once at start-up. */
object DnsConfig {
    private var debug = false
    private var enabled = false
    private var context: Context? = null

    @JvmStatic
    fun init(debug: Boolean, context: Context?) {
        this.debug = debug
        this.context = context?.applicationContext
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
