/*
 * Holds one transcript line, with text in the en and fa fields, an image name, ordering, side,
 * start and end times and a note. Gson fills it from JSON keys such as "st" and "et", and it is
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor move
 * all fourteen fields in one fixed order, and CREATOR rebuilds an instance from that stream, so
 * the two lists must always change together.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.SubTranscript;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// sub transcript info table
public class SubTranscriptTbl implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    public Long  recordId;

    @Expose
    @SerializedName(value = "transcript_id")
    public Long transcriptId;

    @Expose
    @SerializedName(value = "subtranscript_id")
    public Long subTranscriptId;

    @Expose
    @SerializedName(value = "en")
    public String en;

    @Expose
    @SerializedName(value = "fa")
    public String fa;

    @Expose
    @SerializedName(value = "imageName")
    public String imageName;

    @Expose
    @SerializedName(value = "orderIndex")
    public Float orderIndex;

    @Expose
    @SerializedName(value = "note")
    public String note;

    @Expose
    @SerializedName(value = "side")
    public String side;

    @Expose
    @SerializedName(value = "st")
    public String startTime;

    @Expose
    @SerializedName(value = "et")
    public String endTime;

    @Expose
    @SerializedName(value = "faDecrypted")
    public String faDecrypted;

    @Expose
    @SerializedName(value = "enDecrypted")
    public String enDecrypted;

    @Expose
    @SerializedName(value = "enCleanedUp")
    public String enCleanedUp;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the Parcel constructor reads the same fourteen
        // values in exactly this sequence, so adding, removing or reordering a field here without
        // the same change there shifts every later value.
        dest.writeLong(recordId);
        dest.writeLong(transcriptId);
        dest.writeLong(subTranscriptId);
        dest.writeString(en);
        dest.writeString(fa);
        dest.writeString(imageName);
        dest.writeFloat(orderIndex);
        dest.writeString(note);
        dest.writeString(side);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(faDecrypted);
        dest.writeString(enDecrypted);
        dest.writeString(enCleanedUp);
    }

    /**
     * The no-argument constructor lets Gson and other callers build an empty instance whose fields
     * stay null until they are set.
     */
    public SubTranscriptTbl() {
    }

    public SubTranscriptTbl(Parcel in) {
        recordId = in.readLong();
        transcriptId = in.readLong();
        subTranscriptId = in.readLong();
        en = in.readString();
        fa = in.readString();
        imageName = in.readString();
        orderIndex = in.readFloat();
        note = in.readString();
        side = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        faDecrypted = in.readString();
        enDecrypted = in.readString();
        enCleanedUp = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the type; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<SubTranscriptTbl> CREATOR = new Creator<SubTranscriptTbl>() {
        @Override
        public SubTranscriptTbl createFromParcel(Parcel source) {
            return new SubTranscriptTbl(source);
        }

        @Override
        public SubTranscriptTbl[] newArray(int size) {
            return new SubTranscriptTbl[size];
        }
    };
}
