package app.ui;

import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.dev.dotthree.mojtaba.arashniia.View.Fragments.FragBookPager;

import types.BookType;

/**
 * "Stories" tab of AcLibrary: the stored series that are not word books, in FragBookPager's grid.
 */
public class BookTabsFragment {

    public static Fragment newInstance() {
        return FragBookPager.newInstance(new SimpleSQLiteQuery(
                "SELECT * FROM transcriptSeriesTbl WHERE seriesType != ?", new Object[]{BookType.words.name()}));
    }
}
