/*
 * Describes one package entry from the TotalPackages list, with naming, description, pricing,
 * visibility and ordering values. Every field is a String, even counts, prices and flags, so
 * callers parse or compare text. Getters exist only for the discount, price, group flag and
 * mobile-facing fields.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageItem {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("videos")
    @Expose
    public String videos;
    /**
     * is_visible_mobile and is_visible are separate keys filled independently. The same holds for
     * name, mobile_name and mobile_name_eng.
     */
    @SerializedName("is_visible_mobile")
    @Expose
    public String isVisibleMobile;
    @SerializedName("is_group_package")
    @Expose
    public String isGroupPackage;
    @SerializedName("pack_code")
    @Expose
    public String packCode;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("audio")
    @Expose
    public String audio;
    @SerializedName("description2")
    @Expose
    public String description2;
    @SerializedName("level")
    @Expose
    public String level;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("mobile_description")
    @Expose
    public String mobileDescription;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("img")
    @Expose
    public String img;
    /**
     * price, price_name, discounted and discounted_name are four independent keys. Gson stores a
     * JSON number under any of them as its decimal text, so 120000 arrives as "120000".
     */
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("price_name")
    @Expose
    public String priceName;
    @SerializedName("discounted")
    @Expose
    public String discounted;
    @SerializedName("discounted_name")
    @Expose
    public String discountedName;
    @SerializedName("tags")
    @Expose
    public String tags;
    @SerializedName("date_created")
    @Expose
    public String dateCreated;
    @SerializedName("mobile_icon")
    @Expose
    public String mobileIcon;
    @SerializedName("mobile_name")
    @Expose
    public String mobileName;
    @SerializedName("mobile_name_eng")
    @Expose
    public String mobileNameEng;
    /**
     * parent_id is plain text. This class holds no link to the parent entry; resolving it is left
     * to the caller.
     */
    @SerializedName("parent_id")
    @Expose
    public String parentId;
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * priority is a String, so sorting by it directly puts "10" before "9". Parse it first to get
     * numeric order.
     */
    @SerializedName("priority")
    @Expose
    public String priority;
    @SerializedName("download")
    @Expose
    public String download;
    @SerializedName("is_visible")
    @Expose
    public String isVisible;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("students")
    @Expose
    public String students;

    public String getDiscounted() {
        return discounted;
    }

    public String getDiscountedName() {
        return discountedName;
    }

    public String getIsGroupPackage() {
        return isGroupPackage;
    }

    public String getMobileDescription() {
        return mobileDescription;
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

    public String getPrice() {
        return price;
    }

    public String getPriceName() {
        return priceName;
    }

}
