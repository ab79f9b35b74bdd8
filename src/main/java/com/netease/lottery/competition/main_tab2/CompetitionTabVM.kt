/*
 * Empty ViewModel for the competition tab, which holds no state.
 */
package com.netease.lottery.competition.main_tab2

import androidx.lifecycle.ViewModel

class CompetitionTabVM : ViewModel() {


}
