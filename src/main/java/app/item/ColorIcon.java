/*
 * Pairs a colour string with an icon URL string, both exposed to Gson under the JSON keys color
 * and iconUrl and read back through plain getters.
 */
package app.item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColorIcon {

    @Expose
    @SerializedName("color")
    public String color;
    @Expose
    @SerializedName("iconUrl")
    public String iconUrl;
    public ColorIcon(String color, String iconUrl) {
        this.color = color;
        this.iconUrl = iconUrl;
    }

    public String getColor() {
        return color;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
