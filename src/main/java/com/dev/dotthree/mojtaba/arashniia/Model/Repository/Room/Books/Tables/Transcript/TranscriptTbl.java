/*
 * Describes one transcript entry: its series id, titles and subtitles, audio and image file names,
 * flags, view count, ordering and audio size. Gson maps these from JSON, and the object is carried
 * between components as a Parcelable. The eighteen fields go into a Parcel in writeToParcel and
 * come back through the Parcel constructor in the same order, and CREATOR is the entry point
 * Android uses to rebuild instances. Getters expose a subset of the fields, and setImageName is
 * the only setter.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TranscriptTbl implements Parcelable {
    @Expose
    @SerializedName(value = "id")
    public Long id;

    @Expose
    @SerializedName(value = "transcript_series_id")
    public Long transcriptSeriesId;

    @Expose
    @SerializedName(value = "title")
    public String title;

    @Expose
    @SerializedName(value = "titleFa")
    public String titleFa;

    @Expose
    @SerializedName(value = "subtitle")
    public String subtitle;

    @Expose
    @SerializedName(value = "subtitleFa")
    public String subtitleFa;

    @Expose
    @SerializedName(value = "multiLang")
    public Boolean multiLang;

    @Expose
    @SerializedName(value = "audioName")
    public String audioName;

    @Expose
    @SerializedName(value = "imageName")
    public String imageName;

    @Expose
    @SerializedName(value = "categoryFa")
    public String categoryFa;

    @Expose
    @SerializedName(value = "timeStamp")
    public Long timeStamp;

    /**
     * createdTime is a primitive long, unlike the boxed timeStamp, so it stays 0 when the
     * "created" key is absent from the JSON.
     */
    @Expose
    @SerializedName(value = "created")
    public long createdTime;

    @Expose
    @SerializedName(value = "locked")
    public Boolean locked;

    @Expose
    @SerializedName(value = "published")
    public Boolean published;

    @Expose
    @SerializedName(value = "views")
    public Long views;

    @Expose
    @SerializedName(value = "orderIndex")
    public Float orderIndex;

    @Expose
    @SerializedName(value = "audioSize")
    public Long audioSize;

    @Expose
    @SerializedName(value = "hierarchy")
    public String hierarchy;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleFa() {
        return titleFa;
    }

    public String getImageName() {
        return imageName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Boolean getLocked() {
        return locked;
    }

    public String getAudioName() {
        return audioName;
    }

    public Float getOrderIndex() {
        return orderIndex;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public Long getAudioSize() {
        return audioSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is written with a type-specific call and no tag, so the reader must consume
        // exactly the same types in the same order; for example, multiLang is the seventh value
        // and must be read with readBoolean as the seventh read.
        dest.writeLong(id);
        dest.writeLong(transcriptSeriesId);
        dest.writeString(title);
        dest.writeString(titleFa);
        dest.writeString(subtitle);
        dest.writeString(subtitleFa);
        dest.writeBoolean(multiLang);
        dest.writeString(audioName);
        dest.writeString(imageName);
        dest.writeString(categoryFa);
        dest.writeLong(timeStamp);
        dest.writeLong(createdTime);
        dest.writeBoolean(locked);
        dest.writeBoolean(published);
        dest.writeLong(views);
        dest.writeFloat(orderIndex);
        dest.writeLong(audioSize);
        dest.writeString(hierarchy);
    }

    /**
     * The empty constructor is used to build an instance outside a Parcel, such as by Gson; every
     * boxed field starts null and createdTime starts at 0.
     */
    public TranscriptTbl() {
    }

    /**
     * Mirrors writeToParcel line for line; the results of readLong, readBoolean and readFloat are
     * autoboxed into the Long, Boolean and Float fields.
     */
    public TranscriptTbl(Parcel in) {
        id = in.readLong();
        transcriptSeriesId = in.readLong();
        title = in.readString();
        titleFa = in.readString();
        subtitle = in.readString();
        subtitleFa = in.readString();
        multiLang = in.readBoolean();
        audioName = in.readString();
        imageName = in.readString();
        categoryFa = in.readString();
        timeStamp = in.readLong();
        createdTime = in.readLong();
        locked = in.readBoolean();
        published = in.readBoolean();
        views = in.readLong();
        orderIndex = in.readFloat();
        audioSize = in.readLong();
        hierarchy=in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable contract requires; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<TranscriptTbl> CREATOR = new Creator<TranscriptTbl>() {
        @Override
        public TranscriptTbl createFromParcel(Parcel source) {
            return new TranscriptTbl(source);
        }

        @Override
        public TranscriptTbl[] newArray(int size) {
            return new TranscriptTbl[size];
        }
    };
}
