/*
 * Describes one row of item600Tbl that Gson can fill from JSON and Room can store as-is. Each
 * public String field carries a JSON key and a column name, so a parsed object goes straight to
 * the DAO with no mapping step. Every value is kept as text, including the free flag and the
 * creation date. The getters return the stored fields unchanged, so any of them can be null.
 */
package app.item2;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The unique index on id and the primary key both allow only one row per id. The DAO's INSERT OR
 * REPLACE therefore overwrites an existing row instead of failing.
 */
@Entity(
        tableName = "item600Tbl",
        indices = {@Index(value = "id", unique = true)}
)
public class Item {

    // This is the row key, and NonNull makes Room declare the column NOT NULL. If a JSON object
    // lacks "id", the field stays null, and the database rejects that row on insert.
    @SerializedName("id")
    @Expose
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String itemId;

    // Gson reads the JSON key given in SerializedName, while Room and every DAO query use the
    // ColumnInfo name.
    @SerializedName("name")
    @Expose
    @ColumnInfo(name = "name")
    public String name;

    @SerializedName("pdf")
    @Expose
    @ColumnInfo(name = "pdf")
    public String pdf;

    // The JSON key is snake_case (title_voice1), but the column is camelCase (titleVoice1). SQL
    // must use titleVoice1.
    @SerializedName("title_voice1")
    @Expose
    @ColumnInfo(name = "titleVoice1")
    public String titleVoice1;

    @SerializedName("title_voice2")
    @Expose
    @ColumnInfo(name = "titleVoice2")
    public String titleVoice2;

    @SerializedName("title_voice3")
    @Expose
    @ColumnInfo(name = "titleVoice3")
    public String titleVoice3;

    @SerializedName("title_voice4")
    @Expose
    @ColumnInfo(name = "titleVoice4")
    public String titleVoice4;

    // Unlike the title fields, the JSON key and the column name are the same here (voice1_format).
    // The same holds for voice2 to voice4 formats.
    @SerializedName("voice1_format")
    @Expose
    @ColumnInfo(name = "voice1_format")
    public String voice1Format;

    @SerializedName("voice2_format")
    @Expose
    @ColumnInfo(name = "voice2_format")
    public String voice2Format;

    @SerializedName("voice3_format")
    @Expose
    @ColumnInfo(name = "voice3_format")
    public String voice3Format;

    @SerializedName("voice4_format")
    @Expose
    @ColumnInfo(name = "voice4_format")
    public String voice4Format;

    // The four voice slots are plain parallel columns. Slot 1 pairs with titleVoice1 and
    // voice1_format by number only; nothing links them in the schema.
    @SerializedName("voice1")
    @Expose
    @ColumnInfo(name = "voice1")
    public String voice1;

    @SerializedName("voice2")
    @Expose
    @ColumnInfo(name = "voice2")
    public String voice2;

    @SerializedName("voice3")
    @Expose
    @ColumnInfo(name = "voice3")
    public String voice3;

    @SerializedName("voice4")
    @Expose
    @ColumnInfo(name = "voice4")
    public String voice4;

    @SerializedName("package_id")
    @Expose
    @ColumnInfo(name = "packageId")
    public String packageId;

    // The DAO filters and deletes by this column. A null sectionId row is never matched by those
    // queries, because SQL "= NULL" is never true.
    @SerializedName("section_id")
    @Expose
    @ColumnInfo(name = "sectionId")
    public String sectionId;

    @SerializedName("admin_id")
    @Expose
    @ColumnInfo(name = "adminId")
    public String adminId;

    @SerializedName("date_created")
    @Expose
    @ColumnInfo(name = "dateCreated")
    public String dateCreated;

    // Stored as text, not as a boolean. Gson turns a JSON true or 1 into the string "true" or "1",
    // so callers must compare strings.
    @SerializedName("is_free")
    @Expose
    @ColumnInfo(name = "isFree")
    public String isFree;

    @SerializedName("item_type")
    @Expose
    @ColumnInfo(name = "itemType")
    public String itemType;

    // The column name is chapter_id, in snake_case like the JSON key. It differs from the
    // camelCase columns packageId and sectionId.
    @SerializedName("chapter_id")
    @Expose
    @ColumnInfo(name = "chapter_id")
    public String chapterId;

    // Returns the field directly. This is null when the JSON or the row had no value.
    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getPdf() {
        return pdf;
    }

    public String getTitleVoice1() {
        return titleVoice1;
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

    public String getVoice1Format() {
        return voice1Format;
    }

    public String getVoice2Format() {
        return voice2Format;
    }

    public String getVoice3Format() {
        return voice3Format;
    }

    public String getVoice4Format() {
        return voice4Format;
    }

    public String getVoice1() {
        return voice1;
    }

    public String getVoice2() {
        return voice2;
    }

    public String getVoice3() {
        return voice3;
    }

    public String getVoice4() {
        return voice4;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getSectionId() {
        return sectionId;
    }

    // Returns the raw text flag; no conversion to boolean is done here.
    public String getIsFree() {
        return isFree;
    }

    public String getItemType() {
        return itemType;
    }
}
