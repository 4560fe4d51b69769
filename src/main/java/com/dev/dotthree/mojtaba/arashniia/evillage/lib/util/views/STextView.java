/*
 * Shows subtitle-style text that can be wrapped and padded with extra spaces so each full line
 * spans the view's width, with an optional coloured speaker label, and lets the user tap a single
 * word. setTextWithTimestamp stores the raw text, including any label, and a timestamp. applyText
 * then wraps it through wrapLines and justifyLine, builds the spannable, and copies the displayed
 * string into originalText through saveTextState. When a touch is released, selectWordAtTouch maps
 * the touch point to a character of originalText, widens it to word boundaries using the
 * punctuation set, moves a highlight span shared by all instances onto that word, and sends a
 * local broadcast. The shared highlightedView and highlightSpan pair lets a new selection in any
 * view remove the previous one, and detaching the view that holds them clears them.
 */
package com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dev.dotthree.mojtaba.arashniia.R;

import java.util.ArrayList;
import java.util.List;

import fonts.FontLoader;
import app.helpers.AppUtils;
import app.spans.LinkSpan;
import app.auth.SettingsStore;
import app.subtitle.SubtitleLine;
import ui.Dimens;

public class STextView extends AppCompatTextView {
    /**
     * Width used by getTextAreaWidth while getWidth() is still 0 before layout; set through
     * setTempWidthBeforeLayoutSet.
     */
    public int tempWidth = 0;
    public boolean justifyEnabled = true;
    public final Boolean lock = false;
    /**
     * Characters that end a word when a tapped word is widened: space, newline, carriage return,
     * quote marks, common marks and the em dash.
     */
    public static String punctuation = ".,?!\"'\n\r;: ()—";
    /**
     * Shared by every instance: the view that currently shows the word highlight, so the next
     * selection anywhere can remove it.
     */
    public static STextView highlightedView = null;
    public static LinkSpan highlightSpan = null;
    public Handler handler;
    /**
     * Text exactly as given to setTextWithTimestamp, label prefix included, before any
     * justification padding.
     */
    public String rawText;
    public String prefixText;
    /**
     * The string actually displayed, padding included; layout offsets from a touch index into it,
     * so it must stay in step with getText().
     */
    public String originalText;

    public SpannableStringBuilder spannable;
    /**
     * -1 while detached, 0 after attaching if no text time was set, otherwise the value set by
     * setTextWithTimestamp.
     */
    public long timeStamp = -1;
    public boolean touchEnabled = true;

    public int touchX;
    public int touchY;

    /**
     * Grows by doubling inside spacesOf and keeps its largest length for later calls.
     */
    public static String padding = "     ";

    /**
     * Doubles the shared buffer until it holds at least the requested count, then slices it; for
     * example 12 grows 5 to 10 to 20 and returns the first 12 spaces, and 0 returns an empty
     * string.
     */
    public static String spacesOf(int numberOfSpaces) {
        while (padding.length() < numberOfSpaces) {
            padding = padding + padding;
        }
        int beginIndex = 0;
        int endIndex = numberOfSpaces;

        return padding.substring(beginIndex, endIndex);
    }

    /**
     * Inner width available for text: the view width minus horizontal padding, or tempWidth minus
     * padding before layout, or 0 when neither is known. wrapLines treats 0 as "cannot wrap yet".
     */
    public int getTextAreaWidth() {
        int width = getWidth() > 0 ?
                getWidth() - getPaddingLeft() - getPaddingRight() :
                (tempWidth <= 0) ? 0 :
                        tempWidth - getPaddingLeft() - getPaddingRight();

        // Odd widths drop by one, for example 301 becomes 300.
        if (width % 2 == 1) width--;

        return width;
    }

    /**
     * Maps an offset in the padded text to the offset it would have if each run of spaces before
     * it were a single space. For example, "a   b" at offset 4 gives the prefix "a   " (4 chars),
     * which collapses to "a " (2), so the result is 4 - 2 = 2, the position of b in "a b".
     */
    public int adjustOffsetForSpaces(final int offset, String txtWithSignificantSpaces) {
        var beforeRemovingSpaces = txtWithSignificantSpaces.substring(0, offset);
        String txtWithNoExtraSpaces = txtWithSignificantSpaces.substring(0, offset);

        // removing all double spaces to have only one space
        while (txtWithNoExtraSpaces.contains("  ")) {
            txtWithNoExtraSpaces = txtWithNoExtraSpaces.replace("  ", " ");
        }
        var differenceOfLength = beforeRemovingSpaces.length() - txtWithNoExtraSpaces.length();

        return offset - differenceOfLength;
    }

    // selects the word under the last touch point, highlights it and broadcasts it
    public boolean selectWordAtTouch() {
        // Coordinates stored by touchListener on the event that triggered this call.
        var x = touchX;
        var y = touchY;
        int offset;
        int indexOfWordFirstChar = -1;
        int indexOfWordLastChar;
        var wordFound = false;

        // Layout is null before the first layout pass, so no character can be located yet.
        var layout = getLayout();
        if (layout == null) return false;

        {

            // Subtract any padding from the touch position so we can use
            // the layout object to find the touch offset into the text.
            int newOffsetX = x - getTotalPaddingLeft();
            int newOffsetY = y - getTotalPaddingTop();

            // Translate touch offset to view offset
            newOffsetX = newOffsetX + getScrollX();
            newOffsetY = newOffsetY + getScrollY();

            // Line under the touch's y position; a y below the text maps to the last line, which
            // is why the next check compares against its bottom and right edge.
            int lastLine = layout.getLineForVertical(newOffsetY);
            // Find nearest character to where user touched
            offset = layout.getOffsetForHorizontal(lastLine, newOffsetX);


//            checking the position where user touched(whether it is in the text or out of the text)
            //if right space has been touched in last line doesn't consider it as a valid touch
            if (layout.getLineBottom(lastLine) < newOffsetY &&
                    newOffsetX > layout.getLineRight(lastLine)) return false;

            // This offset is an index into the laid-out text, which originalText mirrors.
            var touchedCharIndex = offset;
            //touching after the end of the text is not a valid touch
            if (touchedCharIndex == originalText.length()) return false;

            //if the touched character is space doesn't consider it as a valid touch
            if (originalText.charAt(touchedCharIndex) == ' ') return false;


            // Find end of word to left where the user touched
            indexOfWordFirstChar = offset;
            // Walks left from the touched character until it reaches a boundary character or
            // passes the start; the increment after the loop moves onto the first letter. For
            // example, tapping the 'a' (index 5) in "the cat" stops on the space at 3 and gives 4.
            while (0 <= indexOfWordFirstChar) {
                for (Character c : punctuation.toCharArray()) {
                    if (originalText.charAt(indexOfWordFirstChar) == c.charValue()) {
                        wordFound = true;
                        break;
                    }
                }
                if (wordFound) break;
                indexOfWordFirstChar--;
            }
            indexOfWordFirstChar++;// back to the real beginning of word
            //if indexOfWordFirstChar is punctuation mark doesn't consider it as a valid touch
            if (punctuation.contains("" + originalText.charAt(indexOfWordFirstChar))) return false;

            wordFound = false;
            // Find end of word to right where the user touched
            indexOfWordLastChar = indexOfWordFirstChar;
            // Walks right until a boundary character or the end of the text; the result is an
            // exclusive end index. For example, with "the cat." and a first index of 4, the scan
            // stops on '.' at 7 and the word is "cat".
            while (indexOfWordLastChar < originalText.length()) {
                for (Character c : punctuation.toCharArray()) {
                    if (originalText.charAt(indexOfWordLastChar) == c.charValue()) {
                        wordFound = true;
                        break;
                    }
                }
                if (wordFound) break;
                indexOfWordLastChar++;
            }
            if (wordFound && !punctuation.contains("" + originalText.charAt(indexOfWordLastChar)))
                indexOfWordLastChar++;// back to the real end of word
        }

        String word = originalText.substring(indexOfWordFirstChar, indexOfWordLastChar);

        try {
            // Removes the previous highlight, which may be in another STextView. Errors are
            // swallowed so a stale view cannot block the new selection.
            if (highlightedView != null &&
                    highlightedView.spannable != null &&
                    highlightSpan != null) {
                highlightedView.spannable.removeSpan(highlightSpan);
                highlightedView.setText(highlightedView.spannable,
                        TextView.BufferType.SPANNABLE);
            }
        } catch (Throwable e) {
        }
        word = originalText.substring(indexOfWordFirstChar, indexOfWordLastChar);

        // Needs spannable, which applyText builds. The span is kept in the shared field so a later
        // selection or detach can remove it.
        highlightSpan = new LinkSpan(getContext());
        spannable.setSpan(highlightSpan,
                indexOfWordFirstChar,
                indexOfWordLastChar,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        highlightedView = this;
        setText(spannable, TextView.BufferType.SPANNABLE);

        // A local broadcast with action "PARAM_PAGE" carries the selected word and a context
        // snippet.
        Intent intent = new Intent("PARAM_PAGE");

        String realText = getText().toString();
        // The snippet runs up to 40 characters from the word start, clipped at the end; for a word
        // at 100 in a 120-char text it covers 100 to 119.
        int endOfGPP = Math.min(realText.length(), indexOfWordFirstChar + 40);
        String gPP = realText.substring(indexOfWordFirstChar, endOfGPP);

        String txtWithSignificantSpaces = originalText;
        indexOfWordFirstChar = adjustOffsetForSpaces(indexOfWordFirstChar, txtWithSignificantSpaces);

        intent.putExtra("PARAM_STRING", gPP);
        intent.putExtra("PARAM_SELECTED_WORD", word);
        AppUtils.sendLocalBroadcast(getContext(), intent);
        return true;
    }


    public int getTempWidthBeforeLayoutSet() {
        return tempWidth;
    }

    /**
     * Set before layout so wrapLines can measure lines while getWidth() is still 0.
     */
    public void setTempWidthBeforeLayoutSet(int value) {
        tempWidth = value;
    }


    /**
     * Every constructor runs init to apply font, size, spacing and the touch listener.
     */
    public STextView(Context context) {
        super(context);
        init(null);
    }

    public STextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public STextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Reads the English font and size from SettingsStore and selects the simple line-break
     * strategy on API 23 and later, where the setter exists. It then creates a Handler and
     * installs touchListener.
     */
    @SuppressLint("WrongConstant")
    public void init(AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= 23 /*Build.VERSION_CODES.M*/) {
            setBreakStrategy(0/*Layout.BREAK_STRATEGY_SIMPLE*/);
        }

        var myFont = FontLoader.load(getContext(), SettingsStore.getEnFont());
        setTypeface(myFont);


        setTextSize(SettingsStore.getEnFontSize());

        var lineSpacingMultiplier = 1F;
        var lineAdditionalVerticalPadding = 1F;
        // setLineSpacing takes (add, multiplier), so this adds 1 px per line with a multiplier of
        // 1.
        setLineSpacing(lineAdditionalVerticalPadding, lineSpacingMultiplier);

        handler = new Handler();

        setOnTouchListener(touchListener);
    }

    /**
     * Records the touch point for every event, fills originalText from the displayed text if it
     * was never saved, and selects a word only on ACTION_UP. Exceptions, including any from
     * selection, are printed and dropped. Returning true consumes the event, so TextView's own
     * touch handling does not run while touch is enabled.
     */
    public OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!touchEnabled) return false;
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            try {
                if (originalText == null)
                    originalText = getText().toString();

                if (((TextView) v).getLayout() == null) {

                } else {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_MOVE:
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_UP:
                            selectWordAtTouch();
                            break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }
    };

    /**
     * Greedy wrapping per paragraph. Words are appended with a trailing space and the line is
     * measured after each one: an exact fit is emitted as is, an overflow drops the last word,
     * emits the rest justified to the full width and retries that word on a fresh line, and a
     * paragraph's last word flushes whatever fits. For example, at width 100, if "aa bb " measures
     * 90 and "aa bb cc " 130, then "aa bb" is padded to 100 and "cc" starts the next line.
     */
    public List<String> wrapLines(String text) {
        List<String> result = new ArrayList<String>();

        String[] paragraphs = text.split("\n");

        int regionWidth = getTextAreaWidth();
        // A null result makes applyText show rawText unwrapped.
        if (regionWidth == 0) return null;

        String currentLine = "";
        for (String para : paragraphs) {
            String[] words = para.split(" ");
            for (int i = 0; i < words.length; i++) {
                currentLine = currentLine + words[i] + " ";
                float newWidth = getTextPaint().measureText(currentLine);

                // Exact float equality, so only a line that measures precisely the region width is
                // emitted here.
                if (regionWidth == newWidth) {
                    result.add(currentLine);
                } else if (regionWidth < newWidth) {
                    // Strips the word just added plus its trailing space.
                    currentLine = currentLine.substring(0, currentLine.length() - words[i].length() - 1);
                    if (currentLine.trim().length() == 0) {
                        // a word wider than the region is kept on a line of its own
                        result.add(words[i] + " ");
                        currentLine = "";
                        continue;
                    }

                    // Trimmed first so justifyLine spreads spaces only between words, not at the
                    // ends.
                    result.add(justifyLine(getTextPaint(), currentLine.trim(), regionWidth));
                    // the word that did not fit starts the next line
                    i--;
                } else {
                    if (i != words.length - 1) continue;
                    result.add(currentLine);
                }

                // Reached after every emitted line, so accumulation restarts.
                currentLine = "";
            }
        }
        return result;
    }

    public TextPaint getTextPaint() {
        return getPaint();
    }

    public long getMyTextTimeStamp() {
        return timeStamp;
    }

    public String getRawText() {
        if (rawText == null) return getText().toString();
        else return rawText;
    }

    public SpannableStringBuilder getSsb() {
        return spannable;
    }

    /**
     * Builds rawText as "label + SubtitleLine.speakerLabelSeparator + value" when subKey is
     * non-empty, or value alone. It shows it at once without justification and returns now plus
     * Dimens.getDelayMillis() as the stamp. Call applyText afterwards for wrapping and label
     * colour.
     */
    public long setTextWithTimestamp(String value, int color, String subKey) {
        if (TextUtils.isEmpty(subKey)) {
            prefixText = null;
            rawText = value;
        } else {
            prefixText = subKey.trim() + SubtitleLine.speakerLabelSeparator;
            rawText = prefixText + value;
        }

        timeStamp = System.currentTimeMillis() + Dimens.getDelayMillis();

        setText(rawText);

        return timeStamp;
    }

    /**
     * Rebuilds the display from rawText. It unhides an INVISIBLE view (not a GONE one), optionally
     * wraps and justifies the text, colours the label, sets the spannable, and saves the displayed
     * string for touch lookups. Runs under this view's monitor.
     */
    public void applyText(boolean justify) {
        synchronized (this) {
            if (getVisibility() == View.INVISIBLE) {
                setVisibility(View.VISIBLE);
            }

            String adjusted = rawText;

            if (justifyEnabled) {
                List<String> lines = wrapLines(rawText);
                if (lines == null) {
                    adjusted = rawText;
                } else {
                    var sb = new StringBuilder();
                    for (String each : lines) {
                        sb.append(each + "\n");
                    }
                    adjusted = sb.toString();

                    // Drops the newline added after the last line.
                    if (adjusted.length() > 0) adjusted = adjusted.substring(0, adjusted.length() - 1);
                }
            } else {
                adjusted = rawText;
            }

            // rawText is null if no text was ever set through setTextWithTimestamp; an empty
            // string keeps the spannable valid.
            if (adjusted == null) adjusted = "";

            spannable = new SpannableStringBuilder(adjusted);

            {
                if (prefixText != null) {
                    var prefixFgColor = getContext().getResources().getColor(R.color.subtitleColor);
                    // Justification can widen the spaces inside a multi-word label, so
                    // prefixText.length() may fall short of its displayed end. Finding the
                    // separator in the adjusted text locates the real end.
                    if (prefixText.contains(" ")) {
                        int endOfKey = adjusted.indexOf(SubtitleLine.speakerLabelSeparator) + SubtitleLine.speakerLabelSeparator.length();
                        spannable.setSpan(new ForegroundColorSpan(prefixFgColor), 0, endOfKey, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.setSpan(new ForegroundColorSpan(prefixFgColor), 0, prefixText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            setText(spannable);

            // Refreshes originalText so later touches index into the text now on screen.
            saveTextState(0);
        }
    }

    public void setJustifyEnabled(boolean value) {
        justifyEnabled = value;
    }

    /**
     * Fills a line to the target width with extra spaces. It counts how many space widths fit in
     * the leftover pixels, adds back the single spaces removed by split, shares them evenly among
     * the gaps, and gives any remainder one each to the first gaps. For example, with a space of 5
     * px, "aa bb cc" measuring 80 and a target of 100: 4 extra + 2 = 6 spaces over 2 gaps gives 3
     * per gap. A single word has no gaps and is returned unchanged.
     */
    public String justifyLine(TextPaint paint, String input, int lineWidthInPixels) {
        var spaceWidth = paint.measureText(" ");

        var lineWidth = paint.measureText(input);
        var maxSpacesInLine = (int) ((lineWidthInPixels - lineWidth) / spaceWidth);
        // A line already wider than the target gets no extra spaces.
        maxSpacesInLine = maxSpacesInLine < 0 ? 0 : maxSpacesInLine;

        var newLine = input;
        try {
            String[] visualUiWordSegments = input.split(" ");


            // the single spaces removed by split are counted back in
            maxSpacesInLine += (visualUiWordSegments.length - 1);

            //Between each pair of words we need extra spaces
            var spacesBetweenS = (visualUiWordSegments.length - 1);

            int spacesToInsertPerGap = spacesBetweenS <= 0 ? 0 : (int) maxSpacesInLine / spacesBetweenS;
            int leftOver = spacesBetweenS <= 0 ? 0 : maxSpacesInLine % spacesBetweenS;


            String betweenWordSpaces = spacesOf(spacesToInsertPerGap);

            for (int i = 0; i < visualUiWordSegments.length - 1 /*We skip the last one where there is no next one to create gap to*/; i++) {
                visualUiWordSegments[i] = visualUiWordSegments[i] + betweenWordSpaces;
            }
            for (int i = 0; i < leftOver/*the remaining spaces go one each to the first gaps*/; i++) {
                visualUiWordSegments[i] = visualUiWordSegments[i] + " ";
            }
            newLine = "";
            for (String each : visualUiWordSegments) {
                newLine = newLine + each;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            ex.printStackTrace();
        }
        return newLine;
    }

    /**
     * Captures the displayed text as originalText and stores methodId in offset.
     */
    public void saveTextState(int methodId) {
        originalText = getText().toString();
        offset = methodId;
    }

    public int offset;

    /**
     * Holds lock while applyText runs, in addition to the monitor applyText takes on this view.
     */
    public void applyTextSafely(boolean justify) {
        synchronized (lock) {
            applyText(justify);
        }
    }

    /**
     * -1 marks "detached"; attaching with no text time set moves it to 0.
     */
    @Override
    public void onAttachedToWindow() {
        if (timeStamp == -1L) {
            timeStamp = 0L;
        }
        super.onAttachedToWindow();
    }

    /**
     * If this view holds the shared highlight, removes the span from its text and clears both
     * shared fields, so the next selection does not reach into a detached view. The timestamp
     * returns to -1 in every case.
     */
    @Override
    public void onDetachedFromWindow() {
        if (equals(highlightedView)) {
            highlightedView.timeStamp = -1L;
            if (spannable != null && highlightSpan != null) {
                spannable.removeSpan(highlightSpan);
                setText(spannable, TextView.BufferType.SPANNABLE);
            }
            highlightedView = null;
            highlightSpan = null;
        }
        timeStamp = -1L;
        super.onDetachedFromWindow();
    }
}
