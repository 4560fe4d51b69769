/*
 * Tests the word detail screen with the dictionary installed. It passes the word and a JSON
 * meaning in the intent and checks that the pager has two tabs. The texts helper gathers all
 * visible text from the pager's views, and the test checks it for a Persian-side example sentence
 * and an English meaning. It then types a new word and expects the screen to finish with an OK
 * result whose action is "search".
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dev.dotthree.mojtaba.arashniia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Ac_wordTest {

    @Before
    public void setUp() throws Exception {
        Ac_dicTest.installDictionary();
    }

    /**
     * Walks the view tree depth first, adding each TextView's text and a newline. Any other
     * non-group view adds nothing. A group holding two TextViews "a" and "b" gives "a\nb\n".
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** The Persian and English tabs show the word's meanings; typing a new word hands a search back. */
    @Test
    public void tabsShowMeaningsAndANewWordSearchesAgain() throws Exception {
        // The "mean" extra is a JSON array of meanings, each with examples that pair a sentence
        // with its translation.
        Intent intent = new Intent()
                .putExtra("word", "afraid")
                .putExtra("mean", "[{\"g\": \"adjective\", \"p\": \"ترسیده\", \"i\": [{\"d\": \"ترسیده\", \"es\": [{\"s\": \"I am afraid of dogs.\", \"t\": \"من از سگ‌ها می‌ترسم.\"}]}]}]");
        Ac_word word = Robolectric.buildActivity(Ac_word.class, intent).setup().get();
        ViewPager pager = word.findViewById(R.id.pager);

        assertEquals(2, pager.getAdapter().getCount());
        String shown = texts(pager);
        // The sentence comes from the "es" list of the "mean" extra.
        assertTrue(shown, shown.contains("I am afraid of dogs."));
        // "feeling fear" does not appear in the "mean" extra, so the English tab's text has to
        // come from another source.
        assertTrue(shown, shown.contains("feeling fear"));

        word.et_acWord_search.setText("calm");
        // Typing alone is expected to finish the screen, with no button press, and return
        // RESULT_OK with action "search".
        assertTrue(word.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(word).getResultCode());
        assertEquals("search", shadowOf(word).getResultIntent().getStringExtra("action"));
    }
}
