/*
 * A SelectProjectModel whose getId returns threadId as a string.
 */
package com.netease.lottery.model;

public class AttachProjectModel extends SelectProjectModel {
    public boolean hasThread;

    @Override
    public String getId() {
        return threadId + "";
    }
}
