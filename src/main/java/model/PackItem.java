/*
 * Gson fills the annotated fields from the server's JSON by their snake_case keys. Expose means a
 * Gson built with excludeFieldsWithoutExposeAnnotation reads them but skips type. Every field is a
 * String, even the count, the free flag and the priority. Several getters read a field under
 * another name: getSectionId gives id, getPackCode gives packageId and getVideoCount gives
 * itemsCount.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A section of a package (row of the sections table, kept by item600.Item600Dao). type is only
 * set on the list header the sections screen adds.
 */
public class PackItem {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("package_id")
    @Expose
    public String packageId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("items_count")
    @Expose
    public String itemsCount;
    @SerializedName("audio")
    @Expose
    public String audio;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("is_free")
    @Expose
    public String isFree;
    @SerializedName("priority")
    @Expose
    public String priority;
    public String type;

    public String getSectionId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackCode() {
        return packageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoCount() {
        return itemsCount;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
