/*
 * Parcelable holder for one download's id, state, progress and byte counts, so it can be passed
 * between Android components. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: id, status, progress, downloaded, total. Changing one order without
 * the other makes every field after the change read wrong values.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Pojo;

import android.os.Parcel;
import android.os.Parcelable;

import app.download.DownloadState;

public class Download implements Parcelable {

    public int downloadId;
    /**
     * Written with writeSerializable and cast back on read, so DownloadState must remain
     * Serializable.
     */
    public DownloadState status;
    public int progress;
    public int downloaded;
    public int total;

    public Download() {
    }

    /**
     * Leaves progress, downloaded and total at 0.
     */
    public Download(int downloadId, DownloadState status) {
        this.downloadId = downloadId;
        this.status = status;
    }

    public Download(Parcel in) {
        downloadId = in.readInt();
        status = (DownloadState) in.readSerializable();
        progress = in.readInt();
        downloaded = in.readInt();
        total = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.downloadId);
        dest.writeSerializable(this.status);
        dest.writeInt(this.progress);
        dest.writeInt(this.downloaded);
        dest.writeInt(this.total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static factory that Android looks up to rebuild instances from a parcel, delegating to the
     * Parcel constructor.
     */
    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    public int getDownloaded() {
        return downloaded;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return total;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(DownloadState status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
