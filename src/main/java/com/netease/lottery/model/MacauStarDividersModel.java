/*
 * Divider row whose type tag starts as DIVIDERS; setType leaves it unchanged, so only a direct
 * write to the field changes it.
 */
package com.netease.lottery.model;

public class MacauStarDividersModel extends BaseModel implements IMacauStar {
    public String type="DIVIDERS";

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {

    }
}
