/*
 * Carries Weibo share text and a page URL between activities as a Parcelable intent extra. The
 * write order in writeToParcel must match the read order in the private Parcel constructor:
 * content first, then webpageUrl.
 */
package com.netease.lottery.share.impl.weibo;

import android.os.Parcel;
import android.os.Parcelable;

public class WeiboData implements Parcelable {
    public String content;
    public String webpageUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.webpageUrl);
    }

    /**
     * Private, so instances are rebuilt from a parcel only through CREATOR.
     */
    private WeiboData(Parcel in) {
        this.content = in.readString();
        this.webpageUrl = in.readString();
    }

    public WeiboData() {
    }

    public static final Creator<WeiboData> CREATOR = new Creator<WeiboData>() {
        @Override
        public WeiboData createFromParcel(Parcel source) {
            return new WeiboData(source);
        }

        @Override
        public WeiboData[] newArray(int size) {
            return new WeiboData[size];
        }
    };
}
