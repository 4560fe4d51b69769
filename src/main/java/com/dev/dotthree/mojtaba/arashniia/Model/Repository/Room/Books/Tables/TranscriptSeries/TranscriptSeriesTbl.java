/*
 * Describes a transcript series: titles, author names, image and cover names, level, flags, view
 * count, minimum required app version and visit time. Gson reads it from JSON, and it is passed
 * between components as a Parcelable. Writing to and reading from a Parcel follow one fixed order
 * of nineteen values, with createdTime placed last and moved through writeValue/readValue rather
 * than a typed call. equals is overridden so that an instance matches a SubtitleIdKey with the
 * same id, which lets a series be compared against keys. Accessors wrap only some of the fields.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.subtitle.SubtitleIdKey;

public class TranscriptSeriesTbl implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    public Long id;

    @Expose
    @SerializedName(value = "title")
    public String title;

    @Expose
    @SerializedName(value = "author")
    public String author;

    @Expose
    @SerializedName(value = "titleFa")
    public String titleFa;

    @Expose
    @SerializedName(value = "authorFa")
    public String authorFa;

    @Expose
    @SerializedName(value = "imageName")
    public String imageName;

    @Expose
    @SerializedName(value = "coverName")
    public String coverName;

    @Expose
    @SerializedName(value = "level")
    public String level;

    @Expose
    @SerializedName(value = "timeStamp")
    public Long timeStamp;

    @Expose
    @SerializedName(value = "created")
    public Long createdTime;

    /**
     * locked, british, published and multiLang, along with the int fields views and
     * minAppVersionRequired, are primitives, so missing JSON keys leave them false or 0 rather
     * than null.
     */
    @Expose
    @SerializedName(value = "locked")
    public boolean locked;

    @Expose
    @SerializedName(value = "british")
    public boolean british;

    @Expose
    @SerializedName(value = "published")
    public boolean published;

    @Expose
    @SerializedName(value = "multiLang")
    public boolean multiLang;

    @Expose
    @SerializedName(value = "seriesType")
    public String seriesType;

    @Expose
    @SerializedName(value = "views")
    public int views;

    @Expose
    @SerializedName(value = "minAppVersionRequired")
    public int minAppVersionRequired;

    @Expose
    @SerializedName(value = "facadeFaInfo")
    public String facadeFaInfo;

    @Expose
    @SerializedName(value = "visitTime")
    public Long visitTime;


    // equal only to a SubtitleIdKey carrying the same id
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null and for any other type, including another
        // TranscriptSeriesTbl, so two series with the same id are never equal through this method.
        if (!(obj instanceof SubtitleIdKey)) {
            return false;
        } else {
            SubtitleIdKey subtitleIdKey = (SubtitleIdKey) obj;
            // Ids are compared by value with equals, not by reference; a null id on either side
            // gives false.
            return subtitleIdKey.getId() != null && subtitleIdKey.getId().equals(getId());
        }

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleFa(String titleFa) {
        this.titleFa = titleFa;
    }

    public String getAuthor() {
        return author;
    }

    public String getImageName() {
        return imageName;
    }

    public String getSeriesType() {
        return seriesType;
    }

    public boolean getBritish() {
        return british;
    }

    public boolean getLocked() {
        return locked;
    }

    public boolean getMultiLang() {
        return multiLang;
    }

    public void setMultiLang(boolean multiLang) {
        this.multiLang = multiLang;
    }

    public String getCoverName() {
        return coverName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in a fixed order that the Parcel constructor reads back one for one;
        // createdTime comes after visitTime, so a new field placed before it must also be read
        // before it.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(titleFa);
        dest.writeString(authorFa);
        dest.writeString(imageName);
        dest.writeString(coverName);
        dest.writeString(level);
        dest.writeLong(timeStamp);
        dest.writeBoolean(locked);
        dest.writeBoolean(british);
        dest.writeBoolean(published);
        dest.writeBoolean(multiLang);
        dest.writeString(seriesType);
        dest.writeInt(views);
        dest.writeInt(minAppVersionRequired);
        dest.writeString(facadeFaInfo);
        dest.writeLong(visitTime);
        // writeValue stores a type tag before the value, so a null createdTime comes back as null;
        // readValue at the same final position in the constructor restores it.
        dest.writeValue(createdTime);
    }

    public void setAuthorFa(String authorFa) {
        this.authorFa = authorFa;
    }

    public TranscriptSeriesTbl(Parcel in) {
        id = in.readLong();
        title = in.readString();
        author = in.readString();
        titleFa = in.readString();
        authorFa = in.readString();
        imageName = in.readString();
        coverName = in.readString();
        level = in.readString();
        timeStamp = in.readLong();
        locked = in.readBoolean();
        british = in.readBoolean();
        published = in.readBoolean();
        multiLang = in.readBoolean();
        seriesType = in.readString();
        views = in.readInt();
        minAppVersionRequired = in.readInt();
        facadeFaInfo = in.readString();
        visitTime = in.readLong();
        // readValue returns Object, so the cast to Long is needed; the class loader argument is
        // used by readValue for types that need one.
        createdTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * The no-argument constructor serves callers such as Gson; boxed fields start null and
     * primitive fields start false or 0.
     */
    public TranscriptSeriesTbl() {
    }

    public static final Creator<TranscriptSeriesTbl> CREATOR = new Creator<TranscriptSeriesTbl>() {

        @Override
        public TranscriptSeriesTbl createFromParcel(Parcel in) {
            return new TranscriptSeriesTbl(in);
        }

        @Override
        public TranscriptSeriesTbl[] newArray(int size) {
            return new TranscriptSeriesTbl[size];
        }
    };
}
