/*
 * Builds the chat area's navigation graph in code, with route "Main" and the caller's start route,
 * and registers six fragment destinations whose routes are their class names. Each destination
 * declares a match_id argument that defaults to mMatchID, so any of them can read the match id
 * from its arguments even when it is navigated to without one.
 */
package com.netease.lottery.competition.details.fragments.chat

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.fragment
import androidx.navigation.navigation
import com.netease.lottery.competition.details.fragments.chat.game.GameBeforeFragment
import com.netease.lottery.competition.details.fragments.chat.game.GameFragment

fun buildChatNavGraph(navController: NavController, start: String, mMatchID: Long): NavGraph {
    // The destination builders resolve navigators from the controller's provider, so the fragment
    // navigator must already be registered there.
    val provider = navController.navigatorProvider
    return provider.navigation(start, "Main") {
        //主页
        fragment<ChatFragment>("ChatFragment") {
            argument("match_id") { defaultValue = mMatchID }
        }
        //开赛前聊天
        fragment<ChatBeforeFragment>("ChatBeforeFragment") {
            argument("match_id") { defaultValue = mMatchID }
        }
        //完赛后聊天
        fragment<ChatAfterFragment>("ChatAfterFragment") {
            argument("match_id") { defaultValue = mMatchID }
        }
        //竞猜主页
        fragment<GameBeforeFragment>("GameBeforeFragment") {
            argument("match_id") { defaultValue = mMatchID }
        }
        //竞猜聊天
        fragment<GameFragment>("GameFragment") { argument("match_id") { defaultValue = mMatchID } }
        //绑定手机号页面
        fragment<ChatUnbindPhoneFragment>("ChatUnbindPhoneFragment") {
            argument("match_id") { defaultValue = mMatchID }
        }
    }
}
