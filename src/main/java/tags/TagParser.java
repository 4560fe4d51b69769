package tags;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a line such as "[sample][audio:a.mp3] Hello" into its bracketed tags, kept whole with
 * their brackets, and the text left over. Tags are read only when the line starts with "[", as in
 * SubtitleLine.parseTags.
 */
public class TagParser {
    public static final Pattern tagPattern = Pattern.compile("\\[(.*?)\\]");

    public List<String> tags = new ArrayList<>();
    public String text;

    public TagParser(String source) {
        text = source == null ? "" : source.trim();
        if (text.startsWith("[")) {
            Matcher matcher = tagPattern.matcher(text);
            while (matcher.find()) {
                tags.add(matcher.group());
                text = text.replace(matcher.group(), "").trim();
            }
        }
    }

    public boolean hasTag(String tag) {
        return tags.contains(tag);
    }

    public boolean hasValue(String prefix) {
        return getValue(prefix) != null;
    }

    /**
     * "[audio:" against the tag "[audio:a.mp3]" gives "a.mp3"; null when no tag carries a value
     * for the prefix.
     */
    public String getValue(String prefix) {
        for (String tag : tags) {
            if (tag.startsWith(prefix) && tag.length() > prefix.length()) {
                return tag.substring(prefix.length()).replace("]", "").trim();
            }
        }
        return null;
    }

    /**
     * The prefix counts up to its first colon, so "[label:" and "[label:x]" both read the tag
     * "[label:Part one]" as "Part one".
     */
    public String getPrefixedTagValue(String prefix) {
        if (prefix.contains(":")) {
            prefix = prefix.substring(0, prefix.indexOf(":") + 1);
        }
        return getValue(prefix);
    }

    public String getText() {
        return text;
    }
}
