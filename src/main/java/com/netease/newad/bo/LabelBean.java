package com.netease.newad.bo;

import java.io.Serializable;

/**
 * One label shown on an ad: its title and icon url.
 */
public class LabelBean implements Serializable {

    private String title;
    private String icon;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
