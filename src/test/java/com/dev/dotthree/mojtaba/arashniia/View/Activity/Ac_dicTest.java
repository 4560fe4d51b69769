/*
 * Tests the dictionary screen. installDictionary copies the bundled dict.db test resource into
 * both places the app looks for it, and Ac_wordTest calls it as well. The test checks that all
 * three words show and that typing "cal" leaves one. It then checks that tapping that row starts
 * Ac_word for "calm" with request code 200.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static com.dev.dotthree.mojtaba.arashniia.View.Activity.AcLibraryTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.dictionary.DictionaryDatabase;

@RunWith(RobolectricTestRunner.class)
public class Ac_dicTest {

    /**
     * The downloaded dictionary in place: in the app's databases folder, where the search checks
     * for it (the run's app.data.dir, TestG) and where SQLiteOpenHelper opens it (one folder on a device).
     */
    public static void installDictionary() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Two targets: DictionaryDatabase's folder, which the search checks, and the path from
        // getDatabasePath, where SQLiteOpenHelper opens it. Both get their parent folders first.
        for (File db : new File[]{new File(DictionaryDatabase.databaseDirectory + "dict.db"), context.getDatabasePath("dict.db")}) {
            db.getParentFile().mkdirs();
            // A fresh stream is opened for each target because Files.copy reads it to the end;
            // REPLACE_EXISTING lets repeated calls overwrite.
            try (InputStream in = Ac_dicTest.class.getResourceAsStream("/dict.db")) {
                Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        installDictionary();
    }

    /** All words show, typing filters them, and a word opens its detail screen. */
    @Test
    public void typingFiltersWordsAndAWordOpensItsDetail() throws Exception {
        Ac_dic dic = Robolectric.buildActivity(Ac_dic.class).setup().get();
        // The bundled dictionary holds three words, all listed before any typing.
        assertEquals(3, dic.rv_ac_dict.getAdapter().getItemCount());

        dic.et_ac_dict_search.setText("cal");
        assertEquals(1, dic.rv_ac_dict.getAdapter().getItemCount());

        // The row helper from AcLibraryTest returns the holder at that position; the click goes to
        // its card view.
        row(dic.rv_ac_dict, 0).itemView.findViewById(R.id.card_view_item_word).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(dic).getNextStartedActivityForResult();
        assertEquals(Ac_word.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("calm", detail.intent.getStringExtra("word"));
        assertEquals(200, detail.requestCode);
    }
}
