package app.item2;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Room DAO of item600Tbl, implemented by ItemDaoImpl; rows are grouped by section.
 */
public interface ItemDao {
    void deleteBySection(String sectionId);

    void insertAll(List<Item> list);

    LiveData<List<Item>> getBySection(String sectionId);
}
