/*
 * Carries the fields of a QQ share request (title, summary text, remote image URL, target page URL
 * and share kind) between activities as a Parcelable intent extra. writeToParcel and the Parcel
 * constructor must keep the same field order, because the parcel stores values by position.
 */
package com.netease.lottery.share.impl.qq;

import android.os.Parcel;
import android.os.Parcelable;

public class QQData implements Parcelable {
    public String title;
    public String content;
    public String imageUrl;
    public String webpageUrl;

    /**
     * QQShareActivity reads this to choose a bundle builder, and any value other than 0 or 1 makes
     * it report an error.
     */
    public int shareType;

    public QQData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.imageUrl);
        dest.writeString(this.webpageUrl);
        dest.writeInt(this.shareType);
    }

    protected QQData(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.imageUrl = in.readString();
        this.webpageUrl = in.readString();
        this.shareType = in.readInt();
    }

    public static final Creator<QQData> CREATOR = new Creator<QQData>() {
        @Override
        public QQData createFromParcel(Parcel source) {
            return new QQData(source);
        }

        @Override
        public QQData[] newArray(int size) {
            return new QQData[size];
        }
    };
}
