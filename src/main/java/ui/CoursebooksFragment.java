package ui;

import androidx.fragment.app.Fragment;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.dev.dotthree.mojtaba.arashniia.View.Fragments.FragBookPager;

import types.BookType;

/**
 * "Coursebooks" tab of AcLibrary: the stored word books, in FragBookPager's grid.
 */
public class CoursebooksFragment {

    public static Fragment newInstance() {
        return FragBookPager.newInstance(new SimpleSQLiteQuery(
                "SELECT * FROM transcriptSeriesTbl WHERE seriesType = ?", new Object[]{BookType.words.name()}));
    }
}
