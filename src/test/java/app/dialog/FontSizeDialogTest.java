/*
 * Opens a chapter in Ac_Book with the server and settings prepared by AccountRig, slides the
 * settings drawer open and taps its font card, then works with the FontSizeDialog found under tag
 * bs_book_font. The test checks the card's label and both sample texts. It checks that each of the
 * four buttons changes exactly one of the four stored font values. It also checks that the sample
 * text sizes follow the stored sizes. Screenshots of the drawer and of the sheet are saved along
 * the way.
 */
package app.dialog;

import static com.dev.dotthree.mojtaba.arashniia.AccountRig.tap;
import static com.dev.dotthree.mojtaba.arashniia.AccountRig.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Book;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_BookTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.auth.SettingsStore;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FontSizeDialogTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        AccountRig.readySettings(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** English font, English size, Persian font, Persian size, in the order of the sheet's buttons. */
    private static int[] settings() {
        // Index i lines up with button i in the loop below, which lets a single array comparison
        // check each button against its own setting.
        return new int[]{SettingsStore.getEnFont(), SettingsStore.getEnFontSize(), SettingsStore.getFaFont(), SettingsStore.getFaFontSize()};
    }

    /**
     * The reader's settings drawer, its font card with its word: the sheet shows both sample lines, and each of
     * its four buttons moves its own setting (and only that one) on to the next value.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void eachButtonChangesItsOwnSetting() throws Exception {
        Ac_Book book = Ac_BookTest.openChapter();
        tap(book.menuButton);
        Ac_BookTest.slide(book.drawerLayout);
        AccountRig.screenshot(book.toolbar, "screens/reader_settings_drawer");
        TextView word = book.fontCard.findViewById(R.id.text_subtitle);
        assertEquals(book.getString(R.string.book_settings_font), word.getText().toString());
        tap(book.fontCard);
        // The sheet is added through the fragment manager, so the test waits until a fragment with
        // its tag exists before casting it.
        waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("bs_book_font") != null);
        FontSizeDialog sheet = (FontSizeDialog) book.getSupportFragmentManager().findFragmentByTag("bs_book_font");
        // Idling the main looper for a second lets the sheet finish showing before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(book.getString(R.string.font_sheet_en_sample), sheet.binding.detailText.getText().toString());
        assertEquals(book.getString(R.string.font_sheet_fa_sample), sheet.binding.footerText.getText().toString());

        View[] buttons = {sheet.binding.firstImage, sheet.binding.secondImage, sheet.binding.thirdImage, sheet.binding.fourthImage};
        for (int i = 0; i < buttons.length; i++) {
            // Taken just before each tap, so each button is compared with the state the previous
            // button left.
            int[] expected = settings();
            tap(buttons[i]);
            int[] now = settings();
            assertNotEquals("button " + i + " changes its setting", expected[i], now[i]);
            // Copying the new value into expected means only a change in another slot fails the
            // next check. For example, if button 1 moves the English size from 16 to 18, expected
            // becomes the old array with slot 1 set to 18, and it must equal the new array.
            expected[i] = now[i];
            assertArrayEquals("button " + i + " leaves the others", expected, now);
        }
        // One sp in pixels on this screen. getTextSize returns pixels, so a stored size in sp
        // times this value must match within half a pixel.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, book.getResources().getDisplayMetrics());
        assertEquals(SettingsStore.getEnFontSize() * sp, sheet.binding.detailText.getTextSize(), 0.5f);
        assertEquals(SettingsStore.getFaFontSize() * sp, sheet.binding.footerText.getTextSize(), 0.5f);
        AccountRig.screenshot(sheet.binding.getRoot(), "screens/font_sheet");
    }
}
