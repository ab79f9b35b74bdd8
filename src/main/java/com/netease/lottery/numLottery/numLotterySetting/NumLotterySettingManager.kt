package com.netease.lottery.numLottery.numLotterySetting

import androidx.lifecycle.MutableLiveData
import com.netease.lottery.model.NumLotteryEntity
import com.netease.lottery.model.NumLotterySettingEntity
import com.netease.lottery.util.SpUtil

/**
 * Holds the number-lottery games (types 101-106) in the order the user sorted them, with each
 * game's draw-reminder switch. The order is kept in SharedPreferences.
 */
class NumLotterySettingManager private constructor() {

    val settingsLiveData = MutableLiveData<List<NumLotterySettingEntity>>(loadOrder())

    fun saveOrder(list: List<NumLotterySettingEntity>?) {
        list ?: return
        SpUtil.putString(KEY_ORDER, list.joinToString(",") { it.type.toString() })
    }

    private fun loadOrder(): ArrayList<NumLotterySettingEntity> {
        val saved = SpUtil.getString(KEY_ORDER, "").split(",").mapNotNull { it.toIntOrNull() }
            .filter { it in GAME_TYPES }
        val order = saved.distinct() + GAME_TYPES.filter { it !in saved }
        return ArrayList(order.map { NumLotterySettingEntity(it) })
    }

    companion object {
        private const val KEY_ORDER = "num_lottery_setting_order"
        private val GAME_TYPES = listOf(101, 102, 103, 104, 105, 106)

        @JvmStatic
        val instance: NumLotterySettingManager by lazy { NumLotterySettingManager() }

        /** True for the six games this page shows. */
        @JvmStatic
        fun isSupportedGameType(model: NumLotteryEntity?): Boolean = model?.gameType in GAME_TYPES
    }
}
