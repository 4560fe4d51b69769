package entries;

/**
 * A row of the offline dictionary's english_dictionary table: the word, its word type and its
 * entries as JSON text.
 */
public class DictionaryEntry {

    public String word;
    public String wordType;
    public String json;

    public DictionaryEntry(String word, String wordType, String json) {
        this.word = word;
        this.wordType = wordType;
        this.json = json;
    }

    public String getWordType() {
        return wordType;
    }

    public String getJson() {
        return json;
    }
}
