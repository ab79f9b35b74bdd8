package customerservice

import com.qiyukf.unicorn.api.YSFOptions

/** Options of the customer-service (Unicorn) SDK. */
object UnicornHelper {
    @JvmStatic
    fun buildOptions(): YSFOptions = YSFOptions()
}
