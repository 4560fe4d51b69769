/*
 * Represents one entry of the daily_lessons list in a reply. Gson writes the private fields by
 * reflection and the class offers no setters, so instances are read-only outside deserialization.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyLesson {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("tag")
    @Expose
    private String tag;
    @SerializedName("short_des")
    @Expose
    private String shortDes;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("file")
    @Expose
    private String file;
    /**
     * active is text rather than a boolean. It has no getter, and neither do id, level, location,
     * tag or color.
     */
    @SerializedName("active")
    @Expose
    private String active;


    public String getDescription() {
        return description;
    }

    public String getFile() {
        return file;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getShortDes() {
        return shortDes;
    }
}
