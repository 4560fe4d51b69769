/*
 * Renders a small markup language into styled Android text. tokenize splits the input into plain
 * runs, paired-tag runs such as **bold**, and standalone line tags such as ->. buildSpannable
 * walks those tokens, strips the tag characters, asks createSpan for the matching span objects and
 * attaches them to a SpannableStringBuilder. applyText installs the result on a TextView. An
 * optional source definition is put before the text and colored with R.color.divider.
 */
package app.spans;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views.TextViewEnExtended;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import textspans.ArrowSpan;
import textspans.ColorViewSpan;
import textspans.DashSpan;
import textspans.SourceSpan;
import textspans.TabSpan;

public class MarkupRenderer {
    /**
     * Markup tags
     */
    public static String dollarTag = "$$";
    public static String caretTag = "^^";
    public static String starTag = "**";
    public static String atTag = "@@";
    public static String underscoreTag = "__";

    public static String strikeTag = "<s>";
    public static String underlineTag = "<u>";

    public static String heading1Tag = "<h1>";
    public static String heading2Tag = "<h2>";
    public static String heading3Tag = "<h3>";
    public static String heading4Tag = "<h4>";

    /**
     * Paired tags: tokenize matches each one as the tag, its content, and the same tag again, as
     * in **word**.
     */
    public static final String[] markupTags = {
            starTag,
            caretTag,
            dollarTag,
            atTag,
            underscoreTag,

            strikeTag,
            underlineTag,

            heading1Tag,
            heading2Tag,
            heading3Tag,
            heading4Tag
    };
    /**
     * Line tags
     */
    public static String arrowTag = "->";
    public static String dashTag = "-.-";
    public static String tabTag = "<tab>";
    public static String reverseArrowTag = "<-";
    public static String indent = "    ";

    /**
     * Standalone tags that buildSpannable handles only when a whole token equals one of them.
     */
    public static final String[] lineTags = {
            arrowTag,
            dashTag
    };

    /**
     * Maps a tag, compared case-insensitively, to a single span or to an Object[] of spans that
     * callers set over the same range; an unrecognised tag yields null. start, end and
     * sourceDefinition reach only SourceSpan, and inBrackets reaches only ArrowSpan.
     */
    public static Object createSpan(Context context, String tag, TextView view, int start, int end, String sourceDefinition, boolean inBrackets) {
        Object span = null;
        if (tag.equalsIgnoreCase(caretTag)) {
            // Caret content is both bold and colored by a ColorViewSpan tied to the view, so two
            // spans are returned.
            span = new Object[]{new StyleSpan(Typeface.BOLD), new ColorViewSpan(context.getResources().getColor(R.color.cardSubtitle), view)};
        } else if (tag.equalsIgnoreCase(dollarTag)) {
            span = new Object[]{
                    new StyleSpan(Typeface.BOLD),
                    new SourceSpan(context.getResources().getColor(R.color.colorAccent), tag, start, end, sourceDefinition, view)
            };
        } else if (tag.equalsIgnoreCase(starTag)) {
            span = new StyleSpan(Typeface.BOLD);
        } else if (tag.equalsIgnoreCase(underscoreTag)) {
            span = new StyleSpan(Typeface.ITALIC);
        } else if (tag.equalsIgnoreCase(strikeTag)) {
            span = new StrikethroughSpan();
        } else if (tag.equalsIgnoreCase(underlineTag)) {
            span = new UnderlineSpan();
        } else if (tag.equalsIgnoreCase(atTag)) {
            span = new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent));
        } else if (tag.equalsIgnoreCase(arrowTag)) {
            span = new ArrowSpan(context.getResources().getColor(R.color.searchTextColor), inBrackets);
        } else if (tag.equalsIgnoreCase(tabTag)) {
            span = new TabSpan();
        } else if (tag.equalsIgnoreCase(reverseArrowTag)) {
            span = new ArrowSpan(context.getResources().getColor(R.color.searchTextColor), inBrackets);
        } else if (tag.equalsIgnoreCase(dashTag)) {
            span = new DashSpan(context.getResources().getColor(R.color.fastscroll_thumb_default));
        } else if (tag.equalsIgnoreCase(heading1Tag)) {
            span = new RelativeSizeSpan(1.8f);
        } else if (tag.equalsIgnoreCase(heading2Tag)) {
            span = new RelativeSizeSpan(1.5f);
        } else if (tag.equalsIgnoreCase(heading3Tag)) {
            span = new RelativeSizeSpan(1.3f);
        } else if (tag.equalsIgnoreCase(heading4Tag)) {
            span = new RelativeSizeSpan(1.15f);
        }
        return span;
    }


    /**
     * Line breaks and surrounding whitespace are ignored, so "\n [note]\n" counts as bracketed
     * while "[a] b" does not.
     */
    public static boolean isBracketed(String text) {
        text = text.replace("\n", "").trim();
        return (text.startsWith("[") && text.endsWith("]"));
    }


    /**
     * Tries each token first as a line tag, then as a paired tag, then as plain text, and sets
     * spans over exactly the characters just appended for it.
     */
    public static SpannableStringBuilder buildSpannable(Context context, String text, String sourceDefinition,
                                                        TextView view, boolean inBrackets) {
        String tempVal = text;
        // The closing color span assumes this prefix still starts the output at offset 0 with its
        // original length.
        if (sourceDefinition != null)
            tempVal = sourceDefinition + indent + tempVal;

        List<String> segments = tokenize(tempVal, markupTags, lineTags);
        SpannableStringBuilder result = new SpannableStringBuilder();
        // The same builder object is stored as the view's tag before it is filled, so the tag ends
        // up holding the finished text.
        view.setTag(result);

        String sourceDefinitionStart = null;
        for (String segment : segments) {
            if (TextUtils.isEmpty(segment)) continue;

            boolean tagHandled = false;
            for (String tag : lineTags) {
                if (segment.equalsIgnoreCase(tag)) {
                    // A line tag is doubled before it is appended, so "->" becomes "->->" and its
                    // span covers all four characters.
                    segment = segment + segment;
                    int start = result.length();
                    result.append(segment);
                    Object tagSpan = createSpan(context, tag, view, start, start + segment.length(), null, inBrackets);
                    if (tagSpan != null) {
                        if (tagSpan instanceof Object[]) {
                            for (Object tagSpanMultiple : (Object[]) tagSpan) {
                                result.setSpan(tagSpanMultiple, start, start + segment.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            result.setSpan(tagSpan, start, start + segment.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tagHandled = true;
                    }
                    break;
                }
            }

            if (!tagHandled) {
                // Every occurrence of the tag is removed, so "**bold**" leaves "bold". A plain run
                // that merely begins with an unclosed tag, such as "**bold", is stripped and
                // styled the same way.
                for (String tag : markupTags) {
                    if (segment.startsWith(tag)) {
                        segment = segment.replace(tag, "");
                        int start = result.length();
                        if (tag.equalsIgnoreCase(dollarTag)) {
                            // Text before the first slash becomes the source and the rest is
                            // shown: "$$src/a/b$$" shows "a/b" with source "src". "$$word$$" has
                            // no slash, so it shows nothing and "word" only becomes the source.
                            String[] parts = segment.split("/");
                            StringBuilder sb = new StringBuilder();
                            for (int j = 1; j < parts.length; j++) {
                                sb.append(parts[j]);
                                if (j != parts.length - 1) sb.append("/");
                            }
                            segment = sb.toString();
                            sourceDefinitionStart = parts[0];
                            result.append(segment);
                        } else {
                            result.append(segment);
                            sourceDefinitionStart = null;
                        }
                        // Empty content such as "****" gives a zero-length range, which
                        // SpannableStringBuilder rejects for SPAN_EXCLUSIVE_EXCLUSIVE, so no span
                        // is set for it.
                        Object tagSpan = createSpan(context, tag, view, start, start + segment.length(), sourceDefinitionStart, inBrackets);
                        if (tagSpan != null && segment.length() > 0) {
                            tagHandled = true;
                            if (tagSpan instanceof Object[]) {
                                for (Object tagSpanMultiple : (Object[]) tagSpan) {
                                    result.setSpan(tagSpanMultiple, start, start + segment.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {
                                result.setSpan(tagSpan, start, start + segment.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        break;
                    }
                }
            }
            // Plain runs are appended as they are. A tag segment emptied above got no span and
            // appends nothing here.
            if (!tagHandled) {
                result.append(segment);
            }
        }
        if (sourceDefinition != null) {
            // The trimmed indent is empty, so count equals the source definition's length. For
            // "noun" this colors offsets 0 to 4 and leaves the four spaces uncolored.
            int count = sourceDefinition.length() + indent.trim().length();
            result.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.divider)),
                    0, count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }


    /**
     * Null or empty text clears the view. Any throwable raised while building or setting the text
     * is caught: the view shows a fixed message and the stack trace is printed instead of the
     * error propagating.
     */
    public static void applyText(Context context, TextView view, String text, String sourceDefinition, boolean inBrackets) {
        try {
            // Needed so clickable spans in the result receive taps.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            if (TextUtils.isEmpty(text)) {
                view.setText("", TextView.BufferType.SPANNABLE);
            } else {
                SpannableStringBuilder result = buildSpannable(context, text, sourceDefinition, view, inBrackets);
                if (view instanceof TextViewEnExtended) {
                    ((TextViewEnExtended) view).setSpanText(result);
                } else {
                    view.setText(result, TextView.BufferType.SPANNABLE);
                }
            }
        } catch (Throwable t) {
            view.setText("Render failed.");
            t.printStackTrace();
        }
    }

    /**
     * Returns null for null. Otherwise it drops leading and trailing line breaks, then other
     * surrounding whitespace, so "\n\n word \n" becomes "word".
     */
    public static String trimNewlines(String text) {
        if (text != null) {
            while (text.startsWith("\n")) {
                text = text.substring(1);
            }
            while (text.endsWith("\n")) {
                text = text.substring(0, text.length() - 1);
            }
        }
        return text != null ? text.trim() : null;
    }


    /**
     * Cuts the text into an ordered list of plain runs and whole matches, tags included, that join
     * back into the input. "a **b** c->d" gives "a ", "**b**", " c", "->", "d".
     */
    public static List<String> tokenize(String text, String[] tags, String[] lineTags) {
        // Alternation of paired markup tags (with lazy content) followed by single line tags
        StringBuilder sb = new StringBuilder();
        for (String tag : tags) {
            if (sb.length() > 0) sb.append("|");
            sb.append("(").append(Pattern.quote(tag)).append("(.*?)").append(Pattern.quote(tag)).append(")");
        }
        for (String tag : lineTags) {
            if (sb.length() > 0) sb.append("|");
            sb.append("(").append(Pattern.quote(tag)).append(")");
        }
        // At each position a paired tag is tried before any line tag. Lazy (.*?) stops at the
        // nearest closing tag, so "**a** x **b**" gives two matches. Without DOTALL a pair cannot
        // span a line break.
        Pattern pattern = Pattern.compile(sb.toString());

        Matcher matcher = pattern.matcher(text);
        int lastIndex = 0;
        List<String> output = new ArrayList<>();
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // find returns non-overlapping matches in increasing order, so this holds for every
            // match and the gap before each match is emitted as plain text.
            if (start >= lastIndex || lastIndex == 0) {
                String nonMatchedSubSequence = text.substring(lastIndex, start);
                if (nonMatchedSubSequence.length() > 0) output.add(nonMatchedSubSequence);
                lastIndex = end;
            }
            output.add(matcher.group());
        }
        // Adds the text after the last match, or the whole input when nothing matched.
        if (lastIndex < text.length()) output.add(text.substring(lastIndex));
        return output;
    }
}
