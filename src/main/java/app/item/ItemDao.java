/*
 * Declares the section-scoped read, section delete and bulk insert that ItemDaoImpl runs against
 * the item table.
 */
package app.item;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ItemDao {
    LiveData<List<Item>> getItemsBySectionId(String sectionId);

    void deleteBySectionId(String sectionId);

    void insertAll(List<Item> items);
}
