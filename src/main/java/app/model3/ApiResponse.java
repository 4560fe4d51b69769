/*
 * Holds one decoded server reply. Gson maps each JSON key named in a @SerializedName onto the
 * matching field. Any key missing from a given reply leaves its field at the Java default: null
 * for object fields, and false for the primitive isRegistered. The class mixes status values,
 * authentication strings, a nested user and app record, and many lists of content rows. Callers
 * read only the fields their own request returns and null-check the rest before use.
 */
package app.model3;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.MainPageTbl;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.PackageTbl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.item.Item;
import app.items.db.VideoItem;
import app.packages.PackageFile;
import model.PackItem;
import app.subtitle.SubtitleLine;

import java.util.List;

public class ApiResponse {

    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("lock")
    @Expose
    public String lock;
    /**
     * code and status are boxed Integer, so an absent key gives null rather than 0. Unboxing
     * either into an int without a check throws NullPointerException.
     */
    @SerializedName("code")
    @Expose
    public Integer code;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("new_token")
    @Expose
    public String newToken;
    @SerializedName("readingToken")
    @Expose
    public String readingToken;
    @SerializedName("key")
    @Expose
    public String key;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("unixTime")
    @Expose
    public String unixTime;
    @SerializedName("price")
    @Expose
    public String price;
    /**
     * message and msg are separate keys filled independently. A reply may carry either, both or
     * neither.
     */
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Primitive boolean, so a reply without is_registered reads the same as one that says false.
     * The two cases cannot be told apart here, unlike with the boxed success field.
     */
    @SerializedName("is_registered")
    @Expose
    public boolean isRegistered;
    @SerializedName("factorCode")
    @Expose
    public String factorCode;

    @SerializedName("user")
    @Expose
    public User user;

    /**
     * items, items600 and items504 come from three different keys and hold three different element
     * types. Each must be read through its own getter or field.
     */
    @SerializedName("items")
    @Expose
    public List<VideoItem> items = null;

    @SerializedName("items_600")
    @Expose
    public List<app.item2.Item> items600 = null;

    @SerializedName("items_504")
    @Expose
    public List<Item> items504 = null;

    @SerializedName("app")
    @Expose
    public AppInfo app;

    /**
     * Private, unlike its neighbours, so outside Gson it is reached only through getDailyLessons.
     */
    @SerializedName("daily_lessons")
    @Expose
    private List<DailyLesson> dailyLessons = null;

    @SerializedName("app_setting")
    @Expose
    public AppSetting appSetting;

    @SerializedName("sections")
    @Expose
    public List<PackItem> sections = null;

    @SerializedName("PurchasedPackages")
    @Expose
    public List<PurchasedPackage> purchasedPackages = null;

    @SerializedName("TotalPackages")
    @Expose
    public List<PackageItem> totalPackages = null;

    @SerializedName("fileNameList")
    @Expose
    public List<FileRename> fileNameList = null;

    @SerializedName("token_item")
    @Expose
    public AuthToken tokenItem;

    @SerializedName("packagesFiles")
    @Expose
    public List<PackageFile> packagesFiles = null;

    /**
     * A single object rather than a list. It stays null unless the reply includes mainPageData.
     */
    @SerializedName("mainPageData")
    @Expose
    public MainPageTbl mainPageData = null;

    @SerializedName("packages")
    @Expose
    public List<PackageTbl> packages = null;

    @SerializedName("books")
    @Expose
    public List<TranscriptSeriesTbl> books = null;

    @SerializedName("chapters")
    @Expose
    public List<TranscriptTbl> chapters = null;

    /**
     * paragraphs and data both decode into SubtitleLine lists, but from different keys. Only
     * paragraphs has a getter; data is read through the public field.
     */
    @SerializedName("paragraphs")
    @Expose
    public List<SubtitleLine> paragraphs = null;

    @SerializedName("data")
    @Expose
    public List<SubtitleLine> data = null;

    @SerializedName("link")
    @Expose
    public String link;

    @SerializedName("packageName")
    @Expose
    public String packageName;

    public String getLink() {
        return link;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public User getUser() {
        return user;
    }

    public AppInfo getApp() {
        return app;
    }

    public AppSetting getAppSetting() {
        return appSetting;
    }

    public Integer getCode() {
        return code;
    }

    public List<DailyLesson> getDailyLessons() {
        return dailyLessons;
    }

    public List<FileRename> getFileNameList() {
        return fileNameList;
    }

    /**
     * Returns the primitive field, so false here can also mean the key was absent from the reply.
     */
    public boolean isRegistered() {
        return isRegistered;
    }

    public List<VideoItem> getItems() {
        return items;
    }

    public List<Item> getItems504() {
        return items504;
    }

    public List<app.item2.Item> getItems600() {
        return items600;
    }

    public String getKey() {
        return key;
    }

    public String getLock() {
        return lock;
    }

    public String getNewToken() {
        return newToken;
    }

    public List<PackageTbl> getPackages() {
        return packages;
    }

    public List<PackageFile> getPackagesFiles() {
        return packagesFiles;
    }

    public String getPrice() {
        return price;
    }

    public List<PurchasedPackage> getPurchasedPackages() {
        return purchasedPackages;
    }

    public String getReadingToken() {
        return readingToken;
    }

    public List<PackItem> getSections() {
        return sections;
    }

    public Integer getStatus() {
        return status;
    }

    public List<SubtitleLine> getParagraphs() {
        return paragraphs;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }

    public AuthToken getTokenItem() {
        return tokenItem;
    }

    public List<PackageItem> getTotalPackages() {
        return totalPackages;
    }

    public List<TranscriptSeriesTbl> getBooks() {
        return books;
    }

    public List<TranscriptTbl> getChapters() {
        return chapters;
    }
}
