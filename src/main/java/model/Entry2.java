package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One meaning group of a word in the offline dictionary's Persian definition (the JSON list in
 * dictionary.def): its labels, its items and, for collocations, its sections.
 */
public class Entry2 {

    @SerializedName("g")
    public String label;

    @SerializedName("p")
    public String extraLabel;

    @SerializedName("i")
    public List<Item> items;

    @SerializedName("is")
    public List<Section> sections;

    public String getLabel() {
        return label;
    }

    public String getExtraLabel() {
        return extraLabel;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<Section> getSections() {
        return sections;
    }
}
