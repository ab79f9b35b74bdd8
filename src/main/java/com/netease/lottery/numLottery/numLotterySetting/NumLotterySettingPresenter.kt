/*
 * Fetches each game's reminder switch from the server and writes it into the entities held by
 * NumLotterySettingManager's shared LiveData, then sets the list again so observers see it. Saving
 * sends all six switches in one request. A successful save reports the new switch through the view
 * model, and a failed save calls loadSettings so the switches show the server's state again.
 */
package com.netease.lottery.numLottery.numLotterySetting

import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.NumLotterySettingInfo
import com.netease.lottery.network.ApiCallback
import com.netease.lottery.network.RetrofitClient

/**
 * Loads and saves the draw-reminder switches of the number-lottery games.
 */
class NumLotterySettingPresenter(private val viewModel: NumLotterySettingViewModel) {

    private val manager get() = NumLotterySettingManager.instance

    fun loadSettings() {
        RetrofitClient.getApiService().getNumLotterySettingInfo()
            .enqueue(object : ApiCallback<ApiBaseKotlin<NumLotterySettingInfo>>() {
                override fun onSuccess(result: ApiBaseKotlin<NumLotterySettingInfo>) {
                    // A response without data leaves the current switches untouched.
                    val info = result.data ?: return
                    // The copy is a new list holding the same entity objects, so the switches
                    // change on those objects and setting the new list notifies observers.
                    val list = ArrayList(manager.settingsLiveData.value ?: emptyList())
                    for (entity in list) {
                        // Each type reads its own server flag; a null flag or a type outside
                        // 101–106 gives false through the == true test, e.g. numberGameKl8 = null
                        // turns type 106 off.
                        entity.switcher = when (entity.type) {
                            101 -> info.numberGameDoubleBall
                            102 -> info.numberGameThreeD
                            103 -> info.numberGameSuperLotto
                            104 -> info.numberGameFast3
                            105 -> info.numberGameFast5
                            106 -> info.numberGameKl8
                            else -> null
                        } == true
                    }
                    manager.settingsLiveData.value = list
                }
            })
    }

    /**
     * Every flag is sent, with null sent as false; newSwitch is only used to report the result.
     */
    fun saveSettings(settings: NumLotterySettingInfo, newSwitch: Boolean) {
        RetrofitClient.getApiService().updateNumberGameSetting(
            settings.numberGameDoubleBall == true,
            settings.numberGameThreeD == true,
            settings.numberGameSuperLotto == true,
            settings.numberGameFast3 == true,
            settings.numberGameFast5 == true,
            settings.numberGameKl8 == true
        ).enqueue(object : ApiCallback<ApiBase>() {
            override fun onSuccess(result: ApiBase) {
                viewModel.remindLiveData.value = newSwitch
            }

            override fun onFailure(message: String?) {
                // The switch was flipped before saving: read back the saved state.
                loadSettings()
            }
        })
    }
}
