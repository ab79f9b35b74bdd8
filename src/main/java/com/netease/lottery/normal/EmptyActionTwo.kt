/*
 * A callback object taking no arguments whose invoke runs nothing and simply returns Unit.
 */
package com.netease.lottery.normal

private object EmptyActionTwo : Function0<Unit> {
    override fun invoke() {
        //空处理
    }
}
