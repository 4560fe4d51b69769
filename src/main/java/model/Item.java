package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One meaning of a dictionary Entry2 or Section: its text and its examples.
 */
public class Item {

    @SerializedName("d")
    public String description;

    @SerializedName("es")
    public List<Example> examples;

    public String getDescription() {
        return description;
    }

    public List<Example> getExamples() {
        return examples;
    }
}
