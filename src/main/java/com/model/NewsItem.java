/*
 * Moves one message's five text fields through a Parcel, so items can ride in an intent and be
 * rebuilt on the next screen.
 */
package com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message. Lists of them travel between the screens as the "sentitynew" extra.
 */
public class NewsItem implements Parcelable {
    public String id;
    public String message;
    public String favorite;
    public String extra;
    public String label;

    /**
     * Reads in the order writeToParcel writes; a field added to one must go at the same place in
     * the other, or every later field takes its neighbour's value.
     */
    public NewsItem(Parcel in) {
        id = in.readString();
        message = in.readString();
        favorite = in.readString();
        extra = in.readString();
        label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(message);
        dest.writeString(favorite);
        dest.writeString(extra);
        dest.writeString(label);
    }

    /**
     * The platform rebuilds a Parcelable through its static CREATOR, and newArray lets lists and
     * arrays of items be read back.
     */
    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel in) {
            return new NewsItem(in);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };
}
