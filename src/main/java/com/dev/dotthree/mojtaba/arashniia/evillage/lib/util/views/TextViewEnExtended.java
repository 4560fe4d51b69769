/*
 * Shows prebuilt spannable text, set through setSpanText, in which a tap selects a word unless it
 * overlaps one of several marker span types. The touch listener acts only after
 * setTouchEnabled(true). It copies the displayed text into fullText when needed and calls
 * selectWordAtTouch on ACTION_UP. The selection widens the touch to word boundaries, broadcasts
 * the word, then moves a highlight span that all instances share through activeView and
 * activeSpan; detaching the owning view clears them.
 */
package com.dev.dotthree.mojtaba.arashniia.evillage.lib.util.views;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import fonts.FontLoader;
import app.helpers.AppUtils;
import app.spans.LinkSpan;
import app.auth.SettingsStore;
import textspans.ArrowSpan;
import textspans.ColorViewSpan;
import textspans.DashSpan;
import textspans.SourceSpan;
import textspans.TabSpan;

public class TextViewEnExtended extends AppCompatTextView {

    /**
     * Characters that end a word when widening a tap.
     */
    public static String punctuation = ".,?!\"'\n\r;: ()—";
    public SpannableStringBuilder spannable;
    /**
     * Plain copy of the displayed text used for offset lookups; setSpanText clears it so the next
     * touch rebuilds it.
     */
    public String fullText;

    /**
     * Arbitrary caller data held by the view.
     */
    public Object extra;
    public static TextViewEnExtended activeView;
    public static LinkSpan activeSpan;

    /**
     * Off by default, so taps are ignored until setTouchEnabled(true).
     */
    public boolean touchEnabled = false;

    public TextViewEnExtended(Context context) {
        super(context);
        init(null);
    }

    public TextViewEnExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextViewEnExtended(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Applies the English font and size from SettingsStore and installs touchListener.
     */
    public void init(AttributeSet attrs) {
        var myFont = FontLoader.load(getContext(), SettingsStore.getEnFont());
        setTypeface(myFont);


        setTextSize(SettingsStore.getEnFontSize());

        setOnTouchListener(touchListener);

    }

    public int touchX;
    public int touchY;

    /**
     * Returns false even after selecting, so TextView's own touch handling still receives every
     * event.
     */
    public OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!touchEnabled) return false;
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            try {
                if (fullText == null)
                    fullText = getText().toString();

                if (((TextView) v).getLayout() == null) {
                } else {
                   int action = event.getAction();
                   switch (action){
                       case MotionEvent.ACTION_UP:selectWordAtTouch();
                   }

                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            return false;
        }
    };

    /**
     * Needs spannable from setSpanText, since both the marker-span check and the highlight use it.
     * Its offsets must match fullText, which setSpanText keeps in step by resetting it.
     */
    public boolean selectWordAtTouch() {
        var x = touchX;
        var y = touchY;
        int offset;
        int indexOfWordFirstChar = -1;
        int indexOfWordLastChar;
        var wordFound = false;

        if (spannable == null) return false;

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

            // Line under the touch's y; a touch below the text maps to the last line.
            int lastLine = layout.getLineForVertical(newOffsetY);
            // Find nearest character to where user touched
            offset = layout.getOffsetForHorizontal(lastLine, newOffsetX);


//            checking the position where user touched(whether it is in the text or out of the text)
            //if right space has been touched in last line doesn't consider it as a valid touch
            if (layout.getLineBottom(lastLine) < newOffsetY &&
                    newOffsetX > layout.getLineRight(lastLine)) return false;

            var touchedCharIndex = offset;
            //touching after the end of the text is not a valid touch
            if (touchedCharIndex == fullText.length()) return false;

            //if the touched character is space doesn't consider it as a valid touch
            if (fullText.charAt(touchedCharIndex) == ' ') return false;


            // Find end of word to left where the user touched
            indexOfWordFirstChar = offset;
            // Walks left to a boundary character or past the start, then steps forward onto the
            // first letter.
            while (0 <= indexOfWordFirstChar) {
                for (Character c : punctuation.toCharArray()) {
                    if (fullText.charAt(indexOfWordFirstChar) == c.charValue()) {
                        wordFound = true;
                        break;
                    }
                }
                if (wordFound) break;
                indexOfWordFirstChar--;
            }
            indexOfWordFirstChar++;// back to the real beginning of word
            //if indexOfWordFirstChar is punctuation mark doesn't consider it as a valid touch
            if (punctuation.contains("" + fullText.charAt(indexOfWordFirstChar))) return false;

            wordFound = false;
            // Find end of word to right where the user touched
            indexOfWordLastChar = indexOfWordFirstChar;
            // Walks right to a boundary character or the end; the result is an exclusive end
            // index.
            while (indexOfWordLastChar < fullText.length()) {
                for (Character c : punctuation.toCharArray()) {
                    if (fullText.charAt(indexOfWordLastChar) == c.charValue()) {
                        wordFound = true;
                        break;
                    }
                }
                if (wordFound) break;
                indexOfWordLastChar++;
            }
            if (wordFound && !punctuation.contains("" + fullText.charAt(indexOfWordLastChar)))
                indexOfWordLastChar++;// back to the real end of word
        }

        String word = fullText.substring(indexOfWordFirstChar, indexOfWordLastChar);

        {
            // Every span overlapping the word. If any is a marker type, the tap ends with no
            // broadcast and no highlight.
            Object[] objectSpans = spannable.getSpans(indexOfWordFirstChar, indexOfWordLastChar, Object.class);
            if (hasSpecialSpan(objectSpans)) {
                return false;
            }
        }
        String gPP="";
        {


            String realText = getText().toString();
            // Up to 40 characters from the word start, clipped at the text end.
            int endOfGPP = Math.min(realText.length(), indexOfWordFirstChar + 40);
            gPP = realText.substring(indexOfWordFirstChar, endOfGPP);
        }
        {
            Intent intent = new Intent("PARAM_PAGE");
            intent.putExtra("PARAM_STRING", gPP);
            intent.putExtra("PARAM_SELECTED_WORD", word);
            AppUtils.sendLocalBroadcast(getContext(), intent);
        }


        try {
            // Removes the previous highlight wherever it is; failures are printed and ignored.
            if (activeView!=null &&
                    activeSpan != null) {
                activeView.spannable.removeSpan(activeSpan);
                activeView.setText(activeView.spannable, TextView.BufferType.SPANNABLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        activeSpan = new LinkSpan(getContext());
        spannable.setSpan(activeSpan, indexOfWordFirstChar, indexOfWordLastChar, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(spannable);
        activeView = this;

        return true;
    }

    /**
     * Replaces the content and forces fullText to be re-read from the new text on the next touch.
     */
    public void setSpanText(SpannableStringBuilder value) {
        spannable = value;
        fullText = null;
        setText(spannable, BufferType.SPANNABLE);
    }

    /**
     * Clears the shared highlight only if this view holds it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (activeView == this) {
            if (activeSpan != null && spannable != null) {
                spannable.removeSpan(activeSpan);
                setText(spannable, BufferType.SPANNABLE);
            }
            activeView = null;
            activeSpan = null;
        }
    }


    /**
     * True as soon as one span is an instance of any of the six types checked below; null or empty
     * input gives false.
     */
    public boolean hasSpecialSpan(Object[] spans /*Object.class*/) {
        if (spans == null || spans.length <= 0) return false;

        var result = false;

        for (Object span : spans) {
            var assignableColorViewSpan = (span instanceof ColorViewSpan);
            if (assignableColorViewSpan) {
                result = true;
                break;
            }

            var assignableStrikethroughSpan = (span instanceof StrikethroughSpan);
            if (assignableStrikethroughSpan) {
                result = true;
                break;
            }

            var assignableArrowSpan = (span instanceof ArrowSpan);
            if (assignableArrowSpan) {
                result = true;
                break;
            }

            var assignableDashSpan = (span instanceof DashSpan);
            if (assignableDashSpan) {
                result = true;
                break;
            }

            var assignableSourceSpan = (span instanceof SourceSpan);
            if (assignableSourceSpan) {
                result = true;
                break;
            }

            var assignableTabSpan = (span instanceof TabSpan);
            if (assignableTabSpan) {
                result = true;
                break;
            }
        }

        return result;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object value) {
        extra = value;
    }

    /**
     * While false, touchListener returns at once without recording anything.
     */
    public void setTouchEnabled(boolean value) {
        touchEnabled = value;
    }
}
