/*
 * Holds one content record entirely as strings: Gson reads or writes the annotated fields under
 * snake_case JSON keys, and ItemDaoImpl copies the same fields to and from the item504Tbl table
 * column by column. The class has only the implicit no-argument constructor, which ItemDaoImpl
 * calls before assigning every field from a cursor row. Fields are public and mutable, so the
 * getters are a convenience and several fields have none.
 */
package app.item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {
    public String getItemType() {
        return itemType;
    }

    /**
     * isFree is returned as the raw stored string; nothing in this class turns it into a boolean,
     * so callers compare its text themselves.
     */
    public String getIsFree() {
        return isFree;
    }

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("img")
    public String img;
    @Expose
    @SerializedName("pdf")
    public String pdf;
    /**
     * The four voice slots each have a title, a format and a value field: slot N is titleVoiceN,
     * voiceNFormat and voiceN, and the DAO binds them grouped as all titles, then all formats,
     * then all values.
     */
    @Expose
    @SerializedName("title_voice1")
    public String titleVoice1;
    @Expose
    @SerializedName("title_voice2")
    public String titleVoice2;
    @Expose
    @SerializedName("title_voice3")
    public String titleVoice3;
    @Expose
    @SerializedName("title_voice4")
    public String titleVoice4;
    @Expose
    @SerializedName("voice1_format")
    public String voice1Format;
    @Expose
    @SerializedName("voice2_format")
    public String voice2Format;
    @Expose
    @SerializedName("voice3_format")
    public String voice3Format;
    @Expose
    @SerializedName("voice4_format")
    public String voice4Format;
    @Expose
    @SerializedName("voice1")
    public String voice1;
    @Expose
    @SerializedName("voice2")
    public String voice2;
    @Expose
    @SerializedName("voice3")
    public String voice3;
    @Expose
    @SerializedName("voice4")
    public String voice4;
    @Expose
    @SerializedName("content")
    public String content;
    @Expose
    @SerializedName("video")
    public String video;
    /**
     * lowVideo, adminId, dateCreated and priority have no getter and are reached only through
     * their public fields.
     */
    @Expose
    @SerializedName("low_video")
    public String lowVideo;
    @Expose
    @SerializedName("package_id")
    public String packageId;
    @Expose
    @SerializedName("section_id")
    public String sectionId;
    @Expose
    @SerializedName("admin_id")
    public String adminId;
    @Expose
    @SerializedName("date_created")
    public String dateCreated;
    @Expose
    @SerializedName("is_free")
    public String isFree;
    /**
     * priority is a String like every other field, and no numeric parsing of it happens in this
     * class.
     */
    @Expose
    @SerializedName("priority")
    public String priority;
    @Expose
    @SerializedName("item_type")
    public String itemType;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPdf() {
        return pdf;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getTitleVoice1() {
        return titleVoice1;
    }

    public String getVideo() {
        return video;
    }

    public String getVoice1() {
        return voice1;
    }

    public String getVoice1Format() {
        return voice1Format;
    }

    public String getVoice2() {
        return voice2;
    }

    public String getVoice2Format() {
        return voice2Format;
    }

    public String getVoice3() {
        return voice3;
    }

    public String getVoice3Format() {
        return voice3Format;
    }

    public String getVoice4() {
        return voice4;
    }

    public String getVoice4Format() {
        return voice4Format;
    }

    public String getTitleVoice2() {
        return titleVoice2;
    }

    public String getTitleVoice3() {
        return titleVoice3;
    }

    public String getTitleVoice4() {
        return titleVoice4;
    }
}
