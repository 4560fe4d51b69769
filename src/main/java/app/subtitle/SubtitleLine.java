/*
 * Represents one subtitle line read from JSON, with encrypted English and Persian text, start and
 * end times and layout tags. Derived values are computed on first access and cached in their own
 * fields: the decrypted texts, the millisecond times, and the cleaned English text with its tags
 * and speaker. The tag and speaker getters each call parseTags first, so the parse runs once and
 * later calls read cached results.
 */
package app.subtitle;

import crypto.EnglishDecryptor;
import crypto.PersianDecryptor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import timing.TimeParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubtitleLine implements Serializable {
    /**
     * Static and shared by every instance, so changing it affects every line parsed afterwards.
     */
    public static String speakerSeparator = "::";
    public static String speakerLabelSeparator = ": ";
    @Expose
    @SerializedName("et")
    public String endText;
    public List<String> tags;
    public Pattern tagPattern;
    @Expose
    @SerializedName("transcript_id")
    public Long transcriptId;
    @Expose
    @SerializedName("st")
    public String startText;
    @Expose
    @SerializedName("enSpeaker")
    public String speaker;
    @Expose
    @SerializedName("imageName")
    public String imageName;
    @Expose
    @SerializedName("fa")
    public String fa;
    @Expose
    @SerializedName("enCleanedUp")
    public String enCleanedUp;
    @Expose
    @SerializedName("id")
    public Long id;
    @Expose
    @SerializedName("en")
    public String en;
    @Expose
    @SerializedName("side")
    public Integer side = -1;
    @Expose
    @SerializedName("faDecrypted")
    public String faDecrypted;
    @Expose
    @SerializedName("enDecrypted")
    public String enDecrypted;
    @Expose
    @SerializedName("orderIndex")
    public Float orderIndex;
    @Expose
    @SerializedName("startTimeAsMilli")
    public Long startTimeMillis;
    @Expose
    @SerializedName("endTimeAsMilli")
    public Long endTimeMillis;
    @Deprecated
    public String legacyText;
    public int scanOffset = 0;

    public SubtitleLine() {
        // Non-greedy, so "[a] x [b]" yields the matches "[a]" and "[b]" instead of one span; each
        // match keeps its brackets.
        this.tagPattern = Pattern.compile("\\[(.*?)\\]");
    }

    public String getFa() {
        return this.fa;
    }

    public Long getId() {
        return this.id;
    }

    public String filterText(String str) {
        return str;
    }

    public String getEnDecrypted() {
        // Decrypts once and caches the result. A null en leaves the cache empty so a later call
        // tries again, and a change to en after caching is not seen.
        if (this.enDecrypted == null) {
            String str = this.en;
            if (str != null) {
                this.enDecrypted = EnglishDecryptor.decrypt(str);
            }
        }
        return this.enDecrypted;
    }

    public String getFaDecrypted() {
        if (this.faDecrypted == null && getFa() != null) {
            this.faDecrypted = filterText(PersianDecryptor.decrypt(getFa()));
        }
        return this.faDecrypted;
    }

    public Long getStartTime() {
        // A time that is already set, for example from the startTimeAsMilli field, wins over
        // parsing startText.
        if (this.startTimeMillis == null) {
            String str = this.startText;
            if (str != null) {
                this.startTimeMillis = TimeParser.toMillis(str);
            }
        }
        return this.startTimeMillis;
    }

    public Long getEndTime() {
        if (this.endTimeMillis == null) {
            String str = this.endText;
            if (str != null) {
                this.endTimeMillis = TimeParser.toMillis(str);
            }
        }
        return this.endTimeMillis;
    }

    public Integer getSide() {
        // Stores -1 in place of a null side, the same default the field starts with.
        if (this.side == null) {
            this.side = -1;
        }
        return this.side;
    }

    public String getImageName() {
        return this.imageName;
    }

    public boolean hasTag(String str) {
        parseTags();
        if (this.tags == null) {
            return false;
        }
        // A query with a colon matches by prefix up to the colon, so "[color:red]" matches any tag
        // starting with "[color", such as "[color:blue]". Otherwise the whole bracketed tag must
        // match exactly, with case.
        if (str.contains(":")) {
            String substring = str.substring(0, str.indexOf(":"));
            Iterator<String> it = this.tags.iterator();
            do {
                if (!it.hasNext()) {
                    return false;
                }
            } while (!it.next().startsWith(substring));
            return true;
        }
        return this.tags.contains(str);
    }

    @Deprecated
    public String getPrefixedTagValue(String str) {
        parseTags();
        if (this.tags == null) {
            return null;
        }
        if (str.contains(":")) {
            // Keeps the part before the colon. The substring below also skips the colon, so the
            // tag "[speed:1.5]" with the query "[speed:x]" gives "1.5".
            str = str.substring(0, str.indexOf(":"));
        }
        for (String str2 : this.tags) {
            if (str2.startsWith(str) && str2.length() > str.length()) {
                return str2.substring(str.length() + 1).replace("]", "").trim();
            }
        }
        return null;
    }

    public String getTagValue(String str) {
        parseTags();
        if (this.tags == null) {
            return null;
        }
        for (String str2 : this.tags) {
            // Takes the first tag longer than the prefix and drops the prefix and any "]"; the tag
            // "[speed:1.5]" with the prefix "[speed:" gives "1.5".
            if (str2.startsWith(str) && str2.length() > str.length()) {
                return str2.substring(str.length()).replace("]", "").trim();
            }
        }
        return null;
    }

    // Strips leading [tag] markers and an optional "speaker::" prefix from the decrypted English text.
    public String parseTags() {
        // Runs only while enCleanedUp is null; if it was already filled, for instance from JSON,
        // tags are never collected and the speaker stays as it was. A null decrypted text returns
        // null without caching, so a later call retries.
        if (this.enCleanedUp == null) {
            String enDecrypted = getEnDecrypted();
            if (enDecrypted != null) {
                this.tags = null;
                String trim = enDecrypted.trim();
                this.enCleanedUp = trim;
                // Tags are gathered only when the trimmed text starts with "[", but then every
                // bracketed group anywhere in the text is taken.
                if (trim.startsWith("[")) {
                    this.tags = new ArrayList();
                    // The matcher scans the trimmed text as it was before removals, and each
                    // replace removes every copy of the match, so a repeated tag is added to the
                    // list twice.
                    Matcher matcher = this.tagPattern.matcher(this.enCleanedUp);
                    while (matcher.find()) {
                        if (this.tags == null) {
                            this.tags = new ArrayList();
                        }
                        this.tags.add(matcher.group());
                        String str = this.enCleanedUp.replace(matcher.group(), "").trim();
                        this.enCleanedUp = str;
                    }
                }
                String str2 = this.enCleanedUp;
                // Splits at the first separator: "[c] Bob:: Hi" leaves the tags ["[c]"], the
                // speaker "Bob" and the text "Hi". Without a separator the speaker becomes null.
                if (str2 != null && str2.contains(speakerSeparator)) {
                    int indexOf = this.enCleanedUp.indexOf(speakerSeparator);
                    this.speaker = this.enCleanedUp.substring(0, indexOf).trim();
                    String substring = this.enCleanedUp.substring(indexOf + speakerSeparator.length());
                    this.enCleanedUp = substring;
                    this.enCleanedUp = substring.trim();
                } else {
                    this.speaker = null;
                }
            } else {
                return null;
            }
        }
        return this.enCleanedUp;
    }

    public String getSpeaker() {
        parseTags();
        return this.speaker;
    }

    public boolean hasTagIgnoreCase(String str) {
        parseTags();
        if (this.tags == null) {
            return false;
        }
        Iterator<String> it = this.tags.iterator();
        // Unlike hasTag, compares whole tags only, ignoring case, with no prefix rule for colons.
        while (it.hasNext()) {
            if (it.next().equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tags are stored with their brackets, so each query includes them.
     */
    public boolean isCentered() {
        return hasTag("[centered]") || hasTag("[c]");
    }

    public boolean isChapter() {
        return hasTag("[chapter]");
    }

    public boolean isGlossary() {
        return hasTag("[glossary]");
    }

    public boolean isRender() {
        return hasTag("[render]");
    }

    public boolean isBox() {
        return hasTag("[box]");
    }

    public boolean isXbox() {
        return hasTag("[xbox]");
    }
}
