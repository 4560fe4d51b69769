package app.dictionary2;

import json.Exposed;
import json.JsonName;

/**
 * A dictionary entry whose fields are exposed under the JSON keys word and def.
 */
public class WordDefinition {

    @Exposed
    @JsonName("word")
    public String word;

    @Exposed
    @JsonName("def")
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
