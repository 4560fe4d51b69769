/*
 * Caches the sections of one package and publishes them through a single LiveData.
 * fetchSectionsByPackageId sends the package id, the user id and a renamed-files flag. It then
 * replaces that package's stored sections and posts the response list. observeSections relays the
 * DAO's live query for a package id into the same sections field. A 401 passes a retry of the same
 * request to AuthManager.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.PackagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import model.PackItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class SectionRepository {


    public Application application;

    public SectionRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<List<PackItem>> sections = new MutableLiveData<>();

    public void saveSections(List<PackItem> sectionTbls, String packageId) {

        // Only rows for packageId are removed before the insert, so sections cached for other
        // packages survive. Deleting after inserting would drop the new rows.
        PackagesDatabase.getInstance(application).getSettingDao().deleteByPackageId(packageId);

        PackagesDatabase.getInstance(application).getSettingDao().insertAll(sectionTbls);

    }

    public MutableLiveData<List<PackItem>> observeSections(LifecycleOwner lifecycleOwner, String packageId) {

        // Each call attaches another observer tied to lifecycleOwner, so observing two package ids
        // at once lets both write to sections.
        PackagesDatabase.getInstance(application).getSettingDao()
                .getByPackageId(packageId)
                .observe(lifecycleOwner, note -> {
                    setSections(note);
                });

        return sections;
    }


    public MutableLiveData<List<PackItem>> fetchSectionsByPackageId(String packageId, String userId) {

        // s is "yes" or "no" from the renamed-files setting, recomputed on every call and on every
        // retry.
        String s = app.auth.SettingsStore.isRenamedFiles() ? "yes" : "no";

        ApiClient.getService()
                .getSectionsByPackageId(Stringer.getSectionsByPackageId(), packageId, userId, s)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        if (response.isSuccessful()) {
                            List<PackItem> sectionTbls = response.body().getSections();


                            // Stored under packageId alone. userId is only sent to the server and
                            // plays no part in which rows are replaced or later observed.
                            saveSections(sectionTbls, packageId);
                            sections.postValue(response.body().getSections());
                        }
                        else if (response.code() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = () -> retry(packageId, userId);
                            new AuthManager(action, application);
                        }

                    }

                    private void retry(String packageId, String userId) {
                        fetchSectionsByPackageId(packageId, userId);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });

        return sections;
    }

    private void setSections(List sections) {
        this.sections.postValue(sections);
    }

}
