package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A collocation of a dictionary Entry2: its title and its items.
 */
public class Section {

    @SerializedName("t")
    public String title;

    @SerializedName("i")
    public List<Item> items;

    public String getTitle() {
        return title;
    }

    public List<Item> getItems() {
        return items;
    }
}
