package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static com.dev.dotthree.mojtaba.arashniia.View.Activity.AcLibraryTest.row;
import static com.dev.dotthree.mojtaba.arashniia.AccountRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.AdapterDataUtils;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Ac_Book_WordsTest {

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

    /** The word book's first chapter comes from the server as one word card with its two examples. */
    @Test
    public void chapterLinesBecomeWordCards() throws Exception {
        Ac_Book_Words book = Robolectric.buildActivity(Ac_Book_Words.class, Ac_BookTest.open(1, "Word Stories", "words")).setup().get();
        waitFor(() -> book.recyclerAdapter != null);

        assertEquals(1, book.recyclerAdapter.getItemCount());
        assertEquals(1, book.pagerAdapter.getItemCount());
        AdapterDataUtils card = AdapterDataUtils.prepareItems(book.words).get(0);
        assertEquals("adjective", card.category.label);
        assertEquals(2, card.subtitles.size());
        View cardView = row(book.wordList, 0).itemView;
        TextView word = cardView.findViewById(R.id.txt_vp_book_words);
        assertEquals("afraid", word.getText().toString());
        // The card's example lines are laid out: the nested list has a layout manager and shows both.
        RecyclerView examples = cardView.findViewById(R.id.rec_vp_book_words);
        assertNotNull(examples.getLayoutManager());
        assertEquals(2, examples.getChildCount());
    }
}
