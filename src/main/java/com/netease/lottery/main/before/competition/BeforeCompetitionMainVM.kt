/*
 * Holds the match page's LiveData streams and hands all loading to a CompetitionPageLoader.
 * refresh does nothing until init has run, because the loader stays null before then.
 */
package com.netease.lottery.main.before.competition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.lottery.model.CompetitionModel

class BeforeCompetitionMainVM : ViewModel() {

    private var competitionPageLoader: CompetitionPageLoader? = null

    // 赛事数据
    private var competitionLiveData = MutableLiveData<CompetitionModel>()
    val competitionData get() = competitionLiveData

    // 页面数据
    private val pageLiveData = MutableLiveData<CompetitionModel>()
    val pageData get() = pageLiveData

    // 错误状态
    private val errorStatusLiveData = MutableLiveData<Int>()
    val errorStatus get() = errorStatusLiveData

    // loading状态
    private val loadingStatusLiveData = MutableLiveData<Boolean>()
    val loadingStatus get() = loadingStatusLiveData

    private var matchId: Long? = null

    /**
     * Must be called with the match id before refresh; calling it again replaces the loader with
     * one for the new id.
     */
    fun init(matchId: Long) {
        this.matchId = matchId
        this.competitionPageLoader = CompetitionPageLoader(this, matchId)
    }


    fun refresh(isAllRefresh: Boolean = true) {
        competitionPageLoader?.refresh(isAllRefresh)
    }
}
