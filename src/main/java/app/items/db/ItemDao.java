/*
 * Declares the storage operations for video items: bulk insert, lookup by section as observable
 * data, and deletion.
 */
package app.items.db;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ItemDao {
    void insertAll(List<VideoItem> items);

    LiveData<List<VideoItem>> getBySection(String sectionId);

    void deleteBySection(String sectionId);

    void deleteAll();
}
