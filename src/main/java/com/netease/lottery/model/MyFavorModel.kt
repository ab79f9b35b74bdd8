/*
 * A SelectProjectModel subtype adding a mutable isDelete flag, false by default.
 */
package com.netease.lottery.model

class MyFavorModel : SelectProjectModel() {
    var isDelete = false
}
