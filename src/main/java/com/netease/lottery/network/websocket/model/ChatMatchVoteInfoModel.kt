/*
 * Mutable, nullable vote id, question and description carried as websocket body data.
 */
package com.netease.lottery.network.websocket.model

data class ChatMatchVoteInfoModel(var voteId: Long? = null,
                                  var voteQuestion: String? = null,
                                  var voteDesc: String? = null):BodyDataModel ()
