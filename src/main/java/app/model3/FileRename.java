/*
 * Holds one entry of fileNameList, pairing an oldName with a newName alongside a fileName. Only
 * the two names have getters.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileRename {

    @SerializedName("fileName")
    @Expose
    public String fileName;

    @SerializedName("oldName")
    @Expose
    public String oldName;
    @SerializedName("newName")
    @Expose
    public String newName;


    public String getNewName() {
        return newName;
    }

    public String getOldName() {
        return oldName;
    }
}
