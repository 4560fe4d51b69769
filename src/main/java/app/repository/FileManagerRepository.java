/*
 * Keeps the file-manager package list in one LiveData that two sources feed.
 * fetchFileManagerPackages asks the server, replaces the stored table through savePackages and
 * posts the response list. observePackages attaches a lifecycle-bound observer to the DAO's live
 * query and reposts every database emission through setPackages. Both methods return the same
 * fileManagerPackages instance, so whichever source posts last is what callers see. A 401 reply is
 * handed to AuthManager together with a callback that reruns the fetch.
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
import app.packages.PackageFile;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class FileManagerRepository {


    public Application application;

    public FileManagerRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<List<PackageFile>> fileManagerPackages = new MutableLiveData<>();


    public void savePackages(List<PackageFile> packageFiles) {

        // The wipe runs before the upsert so the table ends up holding only the rows of this
        // response. The other order would erase what was just written.
        PackagesDatabase.getInstance(application).getLinkDao().deleteAll();


        PackagesDatabase.getInstance(application).getLinkDao().upsertAll(packageFiles);

    }

    public MutableLiveData<List<PackageFile>> observePackages(LifecycleOwner lifecycleOwner) {

        // Each call adds one more observer bound to lifecycleOwner, and that observer stops
        // receiving once the owner is destroyed.
        PackagesDatabase.getInstance(application).getLinkDao()
                .getAllLive()
                .observe(lifecycleOwner, packages -> {
                    setPackages(packages);
                });

        return fileManagerPackages;
    }


    public MutableLiveData<List<PackageFile>> fetchFileManagerPackages() {

        ApiClient.getService()
                .getFileManagerPackages(Stringer.getFileManagerPackages())
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        if (response.isSuccessful()) {

                            savePackages(response.body().getPackagesFiles());
                            fileManagerPackages.postValue(response.body().getPackagesFiles());

                        }
                        else if (response.code() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = (this::retry);
                            // Only the constructor call is made and the instance isn't kept. Other
                            // error codes and onFailure leave both the stored rows and the
                            // LiveData as they were.
                            new AuthManager(action, application);
                        }

                    }

                    private void retry() {
                        fetchFileManagerPackages();
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });

        return fileManagerPackages;
    }



    private void setPackages(List packages) {
        fileManagerPackages.postValue(packages);
    }

}
