/*
 * Keeps the reminder state for the settings screen and forwards reloads and saves to the
 * presenter, which is handed this view model. saveSettings converts the manager's entity list into
 * one settings object, keyed by lottery type code.
 */
package com.netease.lottery.numLottery.numLotterySetting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.lottery.model.NumLotterySettingInfo

class NumLotterySettingViewModel: ViewModel() {
    /**
     * The same LiveData instance as the manager's, so there is one shared list.
     */
    val entities = NumLotterySettingManager.instance.settingsLiveData
    val remindLiveData = MutableLiveData<Boolean>()

    private var repository: NumLotterySettingPresenter? = NumLotterySettingPresenter(this)

    fun reload(){
        repository?.loadSettings()
    }

    fun saveSettings(newSwitch:Boolean){
        val settings = NumLotterySettingInfo()
        // map each lottery type code to its reminder switch
        for(entity in entities.value?: mutableListOf()){
            when(entity.type){
                101 ->{
                    settings.setNumberGameDoubleBall(entity.switcher)
                }
                103 ->{
                    settings.setNumberGameSuperLotto(entity.switcher)
                }
                102 ->{
                    settings.setNumberGameThreeD(entity.switcher)
                }
                104 -> {
                    settings.setNumberGameFast3(entity.switcher)
                }
                105 -> {
                    settings.setNumberGameFast5(entity.switcher)
                }
                106 -> {
                    settings.setNumberGameKl8(entity.switcher)
                }
            }
        }

        repository?.saveSettings(settings, newSwitch)
    }

}
