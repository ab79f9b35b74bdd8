/*
 * Decides night mode from the AppCompat default night mode, and uses the device UI mode when that
 * default follows the system. It also resolves theme attributes and stores the user's chosen mode
 * in DataStore under "user_theme".
 */
package com.netease.lottery.widget.theme

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatDelegate
import com.netease.lottery.util.DataStoreUtils

object ThemeHelper {

    /**
     * Unknown ids give fully transparent black in either mode; for example, "text2" gives
     * "#00000000".
     */
    fun getColorHex(context: Context, colorId: String): String {
        return if (isNightMode(context)) {
            when (colorId) {
                "blue" -> "#6084EB"
                "text_red1" -> "#E63D40"
                "text1" -> "#EEEEEE"
                else -> "#00000000"
            }
        } else {
            when (colorId) {
                "blue" -> "#498DFE"
                "text_red1" -> "#FE4144"
                "text1" -> "#333333"
                else -> "#00000000"
            }
        }
    }

    /**
     * If the theme lacks the attribute, the new TypedValue keeps its zero fields, so this method
     * and getAttrResourceId both return 0.
     */
    fun getAttrData(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    fun getAttrResourceId(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    fun getUserTheme(): Int {
        return DataStoreUtils.getValue(
            "user_theme", AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    /**
     * Reads the AppCompat default mode, not the value saved by setUserTheme. A null context counts
     * as day mode.
     */
    fun isNightMode(context: Context?): Boolean {
        return if (context == null) {
            false
        } else if (isFollowSystem()) {
            //跟随系统
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        } else {
            AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        }
    }

    fun isFollowSystem(): Boolean {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }

    /**
     * Only saves the value and never calls AppCompatDelegate, so isNightMode does not change until
     * the default night mode is changed.
     */
    fun setUserTheme(theme: Int) {
        DataStoreUtils.saveValue("user_theme", theme)
    }


}
