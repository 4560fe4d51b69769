/*
 * Holds one landing link entry with its texts, banner, price values and flags, all as Strings,
 * including isLogin, isActive and isWebview. Gson fills the private fields by reflection. There
 * are no getters or setters, so toString is the only reader inside the class.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LandingLink {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * Flags here are text, not booleans, so any check must compare the string value. A missing key
     * leaves null.
     */
    @SerializedName("isLogin")
    @Expose
    private String isLogin;
    @SerializedName("bannerSize")
    @Expose
    private String bannerSize;
    @SerializedName("bannerImage")
    @Expose
    private String bannerImage;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("newBadge")
    @Expose
    private String newBadge;
    /**
     * price, discountPrice and discountPercent arrive as text. Gson stores a JSON number for these
     * keys as its decimal string.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("discountPrice")
    @Expose
    private String discountPrice;
    @SerializedName("discountPercent")
    @Expose
    private String discountPercent;
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("isWebview")
    @Expose
    private String isWebview;

    /**
     * Lists every field except isWebview. Absent values print as null.
     */
    @Override
    public String toString() {
        return "LandingLink{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", link='" + link + '\'' +
                ", isLogin='" + isLogin + '\'' +
                ", bannerSize='" + bannerSize + '\'' +
                ", bannerImage='" + bannerImage + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", description='" + description + '\'' +
                ", newBadge='" + newBadge + '\'' +
                ", price='" + price + '\'' +
                ", discountPrice='" + discountPrice + '\'' +
                ", discountPercent='" + discountPercent + '\'' +
                ", isActive='" + isActive + '\'' +
                '}';
    }

}
