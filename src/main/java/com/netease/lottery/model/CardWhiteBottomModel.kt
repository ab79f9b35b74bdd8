/*
 * A BaseModel subclass with no fields, so only its type tells it apart.
 */
package com.netease.lottery.model

class CardWhiteBottomModel : BaseModel()
