/*
 * Checks the AcLibrary home screen against books fetched from a StandInServer: the repository
 * fills the books tables before the screen opens, and a last-seen row for book 3 feeds the recent
 * strip. The test then checks the header layout, the rows of the Stories and Coursebooks tabs,
 * which reader each opens, and the search sheet. row forces a layout so holders exist, top reads a
 * view's y in the window, and page finds a tab's fragment by its tag. Settings are readied after
 * the server starts in each setUp.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static com.dev.dotthree.mojtaba.arashniia.AccountRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.dev.dotthree.mojtaba.arashniia.View.Fragments.FragBookPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.adapter.TranscriptSeriesAdapter;
import app.dao.LastSeenBook;
import app.dialog.SearchSheet;
import app.repository.TranscriptSeriesRepository;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AcLibraryTest {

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

    /**
     * Without a measure and layout pass the RecyclerView has bound no holders, and
     * findViewHolderForAdapterPosition returns null; 1080 wide and up to 4000 high lays out the
     * rows the tests use.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The books the home screen fetches fill the tables: the recently seen strip, the Stories and
     * Coursebooks tabs and the search sheet show them, and a series opens the reader of its type.
     */
    @Test
    public void tabsShowTheFetchedBooksAndOpenReadersByType() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        TranscriptSeriesRepository books = new TranscriptSeriesRepository(app);
        books.fetchBooks();
        // fetchBooks finishes off the calling thread; the LiveData turning non-null is the sign
        // that the tables are filled.
        waitFor(() -> books.series.getValue() != null);
        // The time is stored in seconds; this single row is why the recent strip counts 1 item
        // below.
        BooksDatabase.getInstance(app).getBookDao().insertLastSeen(new LastSeenBook(3L, System.currentTimeMillis() / 1000));

        AcLibrary library = Robolectric.buildActivity(AcLibrary.class).setup().get();
        // The adapters are set only after the screen's own loads finish, and the Stories page
        // exists only once the pager has created it.
        waitFor(() -> library.recyclerView.getAdapter() != null && stories(library) != null && stories(library).recyclerView.getAdapter() != null);
        assertEquals(1, library.recyclerView.getAdapter().getItemCount());
        // The header sits in an app bar: the recent row, then the tabs, then the pager below them.
        View tabs = library.binding.tabs;
        assertTrue(tabs.getHeight() > 0);
        // Both checks compare window y values: the recent list ends at or above the tabs, and the
        // tabs end at or above the pager.
        assertTrue(top(library.recyclerView) + library.recyclerView.getHeight() <= top(tabs));
        assertTrue(top(tabs) + tabs.getHeight() <= top(library.binding.pager));
        FragBookPager stories = stories(library);
        assertEquals(3, stories.recyclerView.getAdapter().getItemCount());

        List<TranscriptSeriesTbl> rows = ((TranscriptSeriesAdapter) stories.recyclerView.getAdapter()).items;
        int cafe = 0;
        while (rows.get(cafe).getId() != 3L) cafe++; // "At the Cafe", a conversation book
        row(stories.recyclerView, cafe).itemView.performClick();
        // getNextStartedActivity also removes the intent, so the next check sees only the activity
        // started after it.
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals(Ac_Book.class.getName(), reader.getComponent().getClassName());
        assertEquals("conversation", reader.getBundleExtra("Activity").getString("type"));

        library.binding.tabs.getTabAt(1).select();
        // Page 1 is created only once its tab is selected, so its fragment and adapter are waited
        // for.
        waitFor(() -> page(library, 1) != null && page(library, 1).recyclerView.getAdapter() != null);
        row(page(library, 1).recyclerView, 0).itemView.performClick();
        assertEquals(Ac_Book_Words.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        library.binding.secondImage.performClick();
        // Runs the pending fragment transaction so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        SearchSheet search = (SearchSheet) library.getSupportFragmentManager().findFragmentByTag("bs_search_book");
        search.binding.searchInput.setText("Light");
        // Moves the main looper's clock 600 ms forward so the search posted after typing can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> search.adapter != null);
        assertEquals(1, search.adapter.getItemCount());

        // Closed before the search runs
        search.binding.searchInput.setText("Cafe");
        search.dismiss();
        // No assertion follows: the test passes as long as moving the clock after the dismiss
        // throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    private static FragBookPager stories(AcLibrary library) {
        return page(library, 0);
    }

    private static FragBookPager page(AcLibrary library, int position) {
        // Null until the pager has created the page at that position.
        return (FragBookPager) library.getSupportFragmentManager().findFragmentByTag("f" + position);
    }
}
