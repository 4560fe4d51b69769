/*
 * Groups a package's name, code, icon URL, file count, total size text and its list of
 * DownloadFile entries. Each field has a matching getter and setter, so the object can be filled
 * by Gson or built by hand and updated afterwards.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageInfo {

    @SerializedName("packageName")
    @Expose
    public String packageName;

    @SerializedName("packageCode")
    @Expose
    public String packageCode;

    @SerializedName("packageIconUrl")
    @Expose
    public String packageIconUrl;

    /**
     * Primitive int, so a reply without packFilesCount decodes as 0. Nothing here ties it to the
     * size of packageFileList, so updating one does not change the other.
     */
    @SerializedName("packFilesCount")
    @Expose
    public int packFilesCount;

    @SerializedName("packFilesSize")
    @Expose
    public String packFilesSize;

    @SerializedName("packageFileList")
    @Expose
    public List<DownloadFile> packageFileList = null;

    public int getPackFilesCount() {
        return packFilesCount;
    }

    public String getPackFilesSize() {
        return packFilesSize;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public List<DownloadFile> getPackageFileList() {
        return packageFileList;
    }

    public String getPackageIconUrl() {
        return packageIconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackFilesCount(int packFilesCount) {
        this.packFilesCount = packFilesCount;
    }

    public void setPackFilesSize(String packFilesSize) {
        this.packFilesSize = packFilesSize;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through this
     * object.
     */
    public void setPackageFileList(List<DownloadFile> packageFileList) {
        this.packageFileList = packageFileList;
    }

    public void setPackageIconUrl(String packageIconUrl) {
        this.packageIconUrl = packageIconUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
