package item600;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.PackItem;

/**
 * Room DAO of the sections table (the sections of each package), implemented by Item600DaoImpl.
 */
public interface Item600Dao {
    void insertAll(List<PackItem> sections);

    void deleteByPackageId(String packageId);

    void deleteAll();

    LiveData<List<PackItem>> getByPackageId(String packageId);
}
