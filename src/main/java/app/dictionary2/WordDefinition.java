/*
 * Holds one dictionary entry, a word and its definition. Gson reads and writes them under the keys
 * "word" and "def", and @Expose keeps both fields when Gson filters by that annotation.
 */
package app.dictionary2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WordDefinition {

    @Expose
    @SerializedName("word")
    public String word;

    @Expose
    @SerializedName("def")
    public String definition;

    public WordDefinition(String word, String definition) {
        this.word = word;
        this.definition = definition;
    }

    public String getDefinition() {
        return definition;
    }

    public String getWord() {
        return word;
    }
}
