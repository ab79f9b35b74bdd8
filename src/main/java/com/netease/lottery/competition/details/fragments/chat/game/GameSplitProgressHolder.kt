package com.netease.lottery.competition.details.fragments.chat.game

import com.netease.lottery.databinding.ItemGameSplitProgressBinding

/**
 * Shared reference to a split-progress item binding; null until assigned.
 */
object GameSplitProgressHolder {
    var binding: ItemGameSplitProgressBinding? = null
}
