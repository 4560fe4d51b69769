package words;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The English dictionary's JSON for one word (english_dictionary.json): its entries.
 */
public class WordGroup {

    @SerializedName("e")
    public List<WordEntry> entries;

    public List<WordEntry> getEntries() {
        return entries;
    }
}
