/*
 * Holds one settable string plus three constant keys: COMP_DOT, EXP_DOT and MY_DOT.
 */
package com.netease.lottery.event;

public class MainDotChangeEvent {
    public static final String COMP_DOT = "comp_dot";
    public static final String EXP_DOT = "exp_dot";
    //我的pey优惠券
    public static final String MY_DOT = "my_dot";
    /**
     * Despite its constant-style name, this is a mutable instance field, null until set.
     */
    public String MY_PAY_SERVICE_RED;

    public String getMyPayServiceRed() {
        return MY_PAY_SERVICE_RED;
    }

    public void setMyPayServiceRed(String MY_PAY_SERVICE_RED) {
        this.MY_PAY_SERVICE_RED = MY_PAY_SERVICE_RED;
    }

}
