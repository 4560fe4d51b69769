package model;

import com.google.gson.annotations.SerializedName;

/**
 * An example sentence of a dictionary Item with its translation.
 */
public class Example {

    @SerializedName("s")
    public String sentence;

    @SerializedName("t")
    public String translation;

    public String getSentence() {
        return sentence;
    }

    public String getTranslation() {
        return translation;
    }
}
