package customerservice

import android.content.Context
import com.qiyukf.unicorn.api.UnicornImageLoader

/** The image loader handed to the customer-service (Unicorn) SDK. */
class AppUnicornImageLoader(context: Context) : UnicornImageLoader
