package app.data;

import app.subtitle.SubtitleLine;

import java.util.ArrayList;
import java.util.List;

/**
 * One word card of a book's word list, built from the chapter's lines: a line tagged [word] opens a
 * card (its [category:], [us:] and [uk:] tags fill the label and the pronunciations), and the
 * lines after it, up to the next [word] line, are its example sentences.
 */
public class AdapterDataUtils {

    public static class Category {
        public String label;

        public Category(String label) {
            this.label = label;
        }
    }

    public String word;
    public Category category;
    public String us;
    public String uk;
    public SubtitleLine line;
    public List<SubtitleLine> subtitles = new ArrayList<>();
    public List<SubtitleLine> lines;

    public static boolean isWord(SubtitleLine line) {
        return line.hasTag("[word]");
    }

    /**
     * Lines before the first [word] line belong to no card and are dropped.
     */
    public static List<AdapterDataUtils> prepareItems(List<SubtitleLine> lines) {
        List<AdapterDataUtils> items = new ArrayList<>();
        AdapterDataUtils current = null;
        for (SubtitleLine line : lines) {
            if (isWord(line)) {
                current = new AdapterDataUtils();
                current.word = line.parseTags();
                current.category = new Category(line.getTagValue("[category:"));
                current.us = line.getTagValue("[us:");
                current.uk = line.getTagValue("[uk:");
                current.line = line;
                items.add(current);
            } else if (current != null) {
                current.subtitles.add(line);
            }
        }
        return items;
    }

    public static List<AdapterDataUtils> prepare(List<SubtitleLine> lines) {
        return prepareItems(lines);
    }

    /**
     * The [word] lines only, one per card.
     */
    public static List<SubtitleLine> filterItems(List<SubtitleLine> lines) {
        List<SubtitleLine> words = new ArrayList<>();
        for (SubtitleLine line : lines) {
            if (isWord(line)) {
                words.add(line);
            }
        }
        return words;
    }
}
