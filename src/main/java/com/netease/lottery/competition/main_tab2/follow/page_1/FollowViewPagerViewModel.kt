/*
 * Declares a ViewModel subclass that holds no state and adds no methods.
 */
package com.netease.lottery.competition.main_tab2.follow.page_1

import androidx.lifecycle.ViewModel

class FollowViewPagerViewModel : ViewModel()
