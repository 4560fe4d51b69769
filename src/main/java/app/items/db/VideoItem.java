/*
 * Holds one video record, read by Gson from a JSON object and stored as one row of itemTbl by
 * ItemDaoImpl. Every field is a nullable String, flags included, so values pass through both paths
 * unchanged.
 */
package app.items.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoItem {
    /**
     * JSON key "id" becomes videoId, the value the delete and update adapters locate rows by.
     */
    @Expose
    @SerializedName("id")
    public String videoId;

    @Expose
    @SerializedName("package_id")
    public String packageId;

    @Expose
    @SerializedName("video_code")
    public String videoCode;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("section_id")
    public String sectionId;

    /**
     * Kept as text rather than boolean, so whatever string the JSON holds is stored and read back
     * unchanged.
     */
    @Expose
    @SerializedName("is_free")
    public String isFree;

    @Expose
    @SerializedName("img")
    public String image;

    @Expose
    @SerializedName("admin_id")
    public String adminId;

    @Expose
    @SerializedName("date_created")
    public String dateCreated;

    @Expose
    @SerializedName("video")
    public String video;

    @Expose
    @SerializedName("low_video")
    public String lowVideo;

    @Expose
    @SerializedName("is_audio")
    public String isAudio;

    @Expose
    @SerializedName("video_format")
    public String videoFormat;

    @Expose
    @SerializedName("low_video_format")
    public String lowVideoFormat;

    /**
     * The JSON key matches case exactly; a payload key differing only in case leaves this field
     * null.
     */
    @Expose
    @SerializedName("CFNHigh")
    public String cfnHigh;

    @Expose
    @SerializedName("CFNLow")
    public String cfnLow;

    // getters
    public String getCfnHigh() {
        // Returns the field directly; a null column or missing JSON key gives null.
        return cfnHigh;
    }

    public String getCfnLow() {
        return cfnLow;
    }

    public String getIsAudio() {
        return isAudio;
    }

    public String getLowVideo() {
        return lowVideo;
    }

    public String getLowVideoFormat() {
        return lowVideoFormat;
    }

    public String getName() {
        return name;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoFormat() {
        return videoFormat;
    }
}
