package app.packages;

import java.util.List;

import kd.a_2;
import kd.c_2;

import app.model3.DownloadFile;

/**
 * Row type of PackagesFileTbl. PackageDaoImpl maps each field to a column and converts fileList
 * through FileListConverter.
 */
public class PackageFile {
    @a_2
    @c_2("id")
    public String packageId;

    @a_2
    @c_2("pack_code")
    public String packCode;

    @a_2
    @c_2("mobile_name")
    public String mobileName;

    @a_2
    @c_2("mobile_icon")
    public String mobileIcon;

    @a_2
    @c_2("colorFileManager")
    public String fileManagerColor;

    /**
     * The list is null by default and is passed to FileListConverter as it is when written.
     */
    @a_2
    @c_2("files")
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
