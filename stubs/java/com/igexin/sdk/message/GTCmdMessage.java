// Stand-in for Getui's GTCmdMessage (push SDK not served): the result of a push command.
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "GTCmdMessage(action=" + action + ")";
    }
}
