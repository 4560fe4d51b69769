package app.repository;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.v_2;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.PackagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import app.api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import app.packages.PackageFile;
import ih.b_2;
import ih.d_2;

import java.util.List;

/**
 * One holder, fileManagerPackages, is fed by both the link table observer and
 * fetchFileManagerPackages.
 */
public class FileManagerRepository {


    public Application application;

    public FileManagerRepository(Application application) {
        this.application = application;
    }

    public v_2<List<PackageFile>> fileManagerPackages = new v_2<>();


    /**
     * Clears the whole link table first, so after a save it holds only this response's packages.
     */
    public void savePackages(List<PackageFile> packageFiles) {

        PackagesDatabase.getInstance(application).getLinkDao().deleteAll();


        PackagesDatabase.getInstance(application).getLinkDao().insertAll(packageFiles);

    }

    /**
     * Each call registers another observer tied to lifecycleOwner, and each emission replaces what
     * a fetch last published.
     */
    public v_2<List<PackageFile>> observePackages(LifecycleOwner lifecycleOwner) {

        PackagesDatabase.getInstance(application).getLinkDao()
                .getAll()
                .observe(lifecycleOwner, packages -> {
                    setPackages(packages);
                });

        return fileManagerPackages;
    }


    public v_2<List<PackageFile>> fetchFileManagerPackages() {

        ApiClient.getService()
                .getFileManagerPackages(Stringer.getFileManagerPackages())
                .M(new d_2<ApiResponse>() {
                    @Override
                    public void b(b_2<ApiResponse> call, ih.s<ApiResponse> response) {

                        if (response.d()) {

                            // Stored before publishing, so the table and the holder agree.
                            savePackages(response.a().getPackagesFiles());
                            fileManagerPackages.o(response.a().getPackagesFiles());

                        }
                        else if (response.b() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = (this::retry);
                            new AuthManager(action, application);
                        }

                    }

                    private void retry() {
                        fetchFileManagerPackages();
                    }

                    // On failure nothing is published and the holder keeps its last value.
                    @Override
                    public void a(b_2<ApiResponse> call, Throwable t) {
                    }
                });

        return fileManagerPackages;
    }



    private void setPackages(List packages) {
        fileManagerPackages.o(packages);
    }

}
