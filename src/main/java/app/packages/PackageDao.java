/*
 * Data access for stored package records: observe all, clear all, upsert many.
 */
package app.packages;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface PackageDao {

    LiveData<List<PackageFile>> getAllLive();

    void deleteAll();

    void upsertAll(List<PackageFile> packageList);
}
