/*
 * Holds one main-page package as Gson maps it from JSON. Each field is a String filled from the
 * snake_case key named in its SerializedName, and Expose marks every field for Gson setups that
 * honor only exposed fields. Getters cover the mobile display, audio, priority and color fields;
 * the rest are read directly.
 */
package com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A package of the main page (row of packagesTbl); Gson keys as in app.model3.PackageItem.
 */
public class PackageTbl {

    /**
     * A JSON number under this key is read into the String as its text, and a missing key leaves
     * null.
     */
    @SerializedName("id")
    @Expose
    public String id;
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
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("img")
    @Expose
    public String img;
    /**
     * Price and discount arrive as text, so any arithmetic must parse them first and handle null.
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
     * Priority is text as well. Sorting by it as a String puts "10" before "9", so numeric
     * ordering needs parsing.
     */
    @SerializedName("priority_in_main_page")
    @Expose
    public String priorityInMainPage;
    /**
     * The two colors are kept as text and passed on through getColor1 and getColor2.
     */
    @SerializedName("color1")
    @Expose
    public String color1;
    @SerializedName("color2")
    @Expose
    public String color2;

    public String getPackCode() {
        return packCode;
    }

    public String getAudio() {
        return audio;
    }

    public String getDescription2() {
        return description2;
    }

    public String getMobileIcon() {
        return mobileIcon;
    }

    public String getMobileName() {
        return mobileName;
    }

    public String getMobileNameEng() {
        return mobileNameEng;
    }

    public String getPriorityInMainPage() {
        return priorityInMainPage;
    }

    public String getColor1() {
        return color1;
    }

    public String getColor2() {
        return color2;
    }
}
