/*
 * Holds one downloadable file as public fields and carries it between components as a Parcelable.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them: the int
 * id, ten strings, the Bundle, then one byte for the flag. Any change of order shifts values into
 * the wrong fields. Many getters are aliases for the same field, for example getTitle, getName and
 * getText all return title.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Pojo;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file to download: where it comes from, where it goes, and what the download service shows
 * for it. Travels to the service as the "dmPojo" parcelable.
 */
public class DMPojo implements Parcelable {

    public int id;
    public String fileId;
    public String url;
    public String title;
    public String size;
    public String termCode;
    public String directory;
    public String fileName;
    public String type;
    public String processCode;
    public String key;
    /**
     * Optional extra Bundle; it is null from the Long constructor, and writeBundle/readBundle
     * carry a null Bundle through as null.
     */
    public Bundle activity;
    public boolean showNotification;

    public DMPojo(int id, String fileId, String url, String title, String size, String termCode, String directory,
                  String fileName, String type, String processCode, String key, Bundle activity, boolean showNotification) {
        this.id = id;
        this.fileId = fileId;
        this.url = url;
        this.title = title;
        this.size = size;
        this.termCode = termCode;
        this.directory = directory;
        this.fileName = fileName;
        this.type = type;
        this.processCode = processCode;
        this.key = key;
        this.activity = activity;
        this.showNotification = showNotification;
    }

    /**
     * For Long ids with no Bundle. id.intValue() throws NullPointerException on a null id and
     * keeps only the low 32 bits, so 4294967297L becomes 1.
     */
    public DMPojo(Long id, String fileId, String url, String title, String size, String termCode, String directory,
                  String fileName, String type, String processCode, String key, boolean showNotification) {
        this(id.intValue(), fileId, url, title, size, termCode, directory, fileName, type, processCode, key, null,
                showNotification);
    }

    protected DMPojo(Parcel in) {
        id = in.readInt();
        fileId = in.readString();
        url = in.readString();
        title = in.readString();
        size = in.readString();
        termCode = in.readString();
        directory = in.readString();
        fileName = in.readString();
        type = in.readString();
        processCode = in.readString();
        key = in.readString();
        // Uses this class's loader so that parcelables inside the Bundle can be unmarshalled.
        activity = in.readBundle(getClass().getClassLoader());
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        showNotification = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(fileId);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(size);
        dest.writeString(termCode);
        dest.writeString(directory);
        dest.writeString(fileName);
        dest.writeString(type);
        dest.writeString(processCode);
        dest.writeString(key);
        dest.writeBundle(activity);
        dest.writeByte((byte) (showNotification ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<DMPojo> CREATOR = new Creator<DMPojo>() {
        @Override
        public DMPojo createFromParcel(Parcel in) {
            return new DMPojo(in);
        }

        @Override
        public DMPojo[] newArray(int size) {
            return new DMPojo[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getDownloadId() {
        return id;
    }

    public int getTermCode() {
        return id;
    }

    public int getOrderIndex() {
        return id;
    }

    public String getFileId() {
        return fileId;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getText() {
        return title;
    }

    public String getSubtitle() {
        return size;
    }

    public String getSize() {
        return size;
    }

    public String getTermCodeString() {
        return termCode;
    }

    public String getPackageName() {
        return termCode;
    }

    public String getDirectory() {
        return directory;
    }

    public String getLocation() {
        return directory;
    }

    /**
     * Joins with "/" without checks: "/x/download" and "a.mp3" give "/x/download/a.mp3", the same
     * path DownloadSheet.filePath builds. A null part shows up as the text "null".
     */
    public String getSavePath() {
        return directory + "/" + fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFormat() {
        return type;
    }

    public String getExtension() {
        return type;
    }

    public String getFileType() {
        return type;
    }

    public String getProcessCode() {
        return processCode;
    }

    public String getKey() {
        return key;
    }

    /**
     * key is the only field with a setter, though every field is public.
     */
    public void setDownloadKey(String key) {
        this.key = key;
    }

    public boolean isShowNotification() {
        return showNotification;
    }
}
