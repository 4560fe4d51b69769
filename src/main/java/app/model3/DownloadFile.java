/*
 * Describes one downloadable file of a package: a local File, its name, a quality label and a
 * selection flag that setSelected changes. PackageInfo holds a list of these.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class DownloadFile {
    @SerializedName("file")
    @Expose
    public File file;
    @SerializedName("fileName")
    @Expose
    public String fileName;
    /**
     * Starts false on a fresh instance. It also stays false when Gson decodes JSON without
     * isSelected, because the implicit no-arg constructor runs this initializer.
     */
    @SerializedName("isSelected")
    @Expose
    public boolean isSelected = false;
    @SerializedName("quality")
    @Expose
    public String quality;

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getQuality() {
        return quality;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
