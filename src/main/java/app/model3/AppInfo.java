/*
 * Holds an app release record decoded by Gson from the app object of a reply. Every value is kept
 * as text, including version and size, so any numeric comparison needs parsing by the caller.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInfo {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("content")
    @Expose
    public String content;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("version")
    @Expose
    public String version;
    @SerializedName("device_type")
    @Expose
    public String deviceType;
    @SerializedName("size")
    @Expose
    public String size;
    /**
     * The JSON key starts with a capital U and Gson matches keys exactly, so the annotation must
     * keep that spelling.
     */
    @SerializedName("UpdateList")
    @Expose
    public String updateList;


    public String getContent() {
        return content;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateList() {
        return updateList;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Prints every field, including id and deviceType, which have no getters, and uses the label
     * UpdateList for updateList. Null fields print as the word null.
     */
    @Override
    public String toString() {
        return "App{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", version='" + version + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", size='" + size + '\'' +
                ", UpdateList='" + updateList + '\'' +
                '}';
    }
}
