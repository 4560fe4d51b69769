/*
 * Package record shared by JSON and the database: Gson maps each field under its @SerializedName
 * key, and PackageDaoImpl reads and writes the same fields as PackagesFileTbl columns. @Expose
 * matters only when Gson is built to skip unexposed fields.
 */
package app.packages;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model3.DownloadFile;

public class PackageFile {
    @Expose
    @SerializedName("id")
    public String packageId;

    @Expose
    @SerializedName("pack_code")
    public String packCode;

    @Expose
    @SerializedName("mobile_name")
    public String mobileName;

    @Expose
    @SerializedName("mobile_icon")
    public String mobileIcon;

    @Expose
    @SerializedName("colorFileManager")
    public String fileManagerColor;

    /**
     * Starts null; PackageDaoImpl fills it from the files column through
     * FileListConverter.toFileList.
     */
    @Expose
    @SerializedName("files")
    public List<DownloadFile> fileList = null;

    public String getFileManagerColor() {
        return fileManagerColor;
    }

    public List<DownloadFile> getFileList() {
        return fileList;
    }

    public String getMobileIcon() {
        return mobileIcon;
    }

    public String getMobileName() {
        return mobileName;
    }

    public String getPackCode() {
        return packCode;
    }
}
