package words;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of an English dictionary word: part of speech, phonetic and its definitions joined by
 * ";".
 */
public class WordEntry {

    @SerializedName("g")
    public String partOfSpeech;

    @SerializedName("p")
    public String phonetic;

    @SerializedName("d")
    public String definitions;

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getDefinitions() {
        return definitions;
    }
}
