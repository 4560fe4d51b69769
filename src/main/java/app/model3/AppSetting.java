/*
 * Holds the app_setting object of a reply as nine String fields. There is one id and eight values
 * whose keys start with unix_ and name a content group such as packages, books or chapters. Only
 * three of them have getters.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSetting {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("unix_main")
    @Expose
    public String unixMain;
    @SerializedName("unix_packages")
    @Expose
    public String unixPackages;
    /**
     * The keys unix_Sections, unix_Items and unix_fileNames mix letter case. Gson matches keys
     * exactly, so these annotations must keep their spellings.
     */
    @SerializedName("unix_Sections")
    @Expose
    public String unixSections;
    @SerializedName("unix_Items")
    @Expose
    public String unixItems;
    @SerializedName("unix_fileNames")
    @Expose
    public String unixFileNames;
    @SerializedName("unix_books")
    @Expose
    public String unixBooks;
    @SerializedName("unix_chapters")
    @Expose
    public String unixChapters;
    @SerializedName("unix_paragraphs")
    @Expose
    public String unixParagraphs;

    public String getUnixBooks() {
        return unixBooks;
    }

    public String getUnixChapters() {
        return unixChapters;
    }

    public String getUnixPackages() {
        return unixPackages;
    }
}
