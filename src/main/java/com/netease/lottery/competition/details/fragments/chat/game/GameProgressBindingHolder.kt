/*
 * Holds one nullable game-progress item binding in a process-wide singleton slot.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import com.netease.lottery.databinding.ItemGameProgressBinding

object GameProgressBindingHolder {
    var binding: ItemGameProgressBinding? = null
}
