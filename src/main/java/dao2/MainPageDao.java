/*
 * Declares how main-page records are observed as LiveData, inserted, and cleared.
 */
package dao2;

import androidx.lifecycle.LiveData;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.MainPageTbl;

public interface MainPageDao {

    LiveData<MainPageTbl> getMainPage();

    void insert(MainPageTbl mainPageTbl);

    void clear();
}
