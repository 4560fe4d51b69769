/*
 * Serves two pieces of home-screen data through separate LiveData fields. The main page is cached:
 * fetchMainPage saves the body through saveMainPage and posts it, and observeMainPage relays the
 * DAO's live row into the same mainPage field, so both paths land in one place. Daily lessons are
 * network-only and reach dailyLessons solely through fetchDailyLessons. Every fetch returns its
 * field at once and fills it later from Retrofit's callback. On a 401, a rerun of that fetch is
 * passed to AuthManager.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.PackagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.MainPageTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import app.model3.DailyLesson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class MainPageRepository {


    public Application application;

    public MainPageRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<MainPageTbl> mainPage = new MutableLiveData<>();
    public MutableLiveData<List<DailyLesson>> dailyLessons = new MutableLiveData<>();

    public void saveMainPage(MainPageTbl mainPageTbl) {

        // The clear comes before the insert so the cached main page is replaced rather than joined
        // by the new one.
        PackagesDatabase.getInstance(application).getDescriptionDao().clear();


        PackagesDatabase.getInstance(application).getDescriptionDao().insert(mainPageTbl);

    }


    /**
     * Lessons are published straight from response.body(); nothing is written to the database.
     */
    public MutableLiveData<List<DailyLesson>> fetchDailyLessons() {

        ApiClient.getService()
                .getDailyLessons(Stringer.getDailyLessons())
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        if (response.isSuccessful()) {
                            dailyLessons.postValue(response.body().getDailyLessons());
                        }
                        else if (response.code() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = (this::retry);
                            // Only the constructor call is made and the instance isn't kept. The
                            // retry is a fresh fetchDailyLessons call, so a repeated 401 comes
                            // back through this branch.
                            new AuthManager(action, application);
                        }

                    }

                    private void retry() {
                        fetchDailyLessons();
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });

        // Returned before the request completes; the list arrives later through postValue. A
        // failed call or an error reply other than 401 leaves the previous value.
        return dailyLessons;
    }



    public MutableLiveData<MainPageTbl> observeMainPage(LifecycleOwner lifecycleOwner) {

        // Each call adds another lifecycle-bound observer on the main-page query. Its emissions
        // overwrite whatever fetchMainPage posted, and the other way round.
        PackagesDatabase.getInstance(application).getDescriptionDao()
                .getMainPage()
                .observe(lifecycleOwner, cate -> {
                    setMainPage(cate);
                });

        return mainPage;
    }


    /**
     * This request is typed as MainPageTbl rather than the ApiResponse wrapper used elsewhere, so
     * response.body() is saved as is.
     */
    public MutableLiveData<MainPageTbl> fetchMainPage() {

        ApiClient.getService()
                .getMainPage(Stringer.getMainPagePackages())
                .enqueue(new Callback<MainPageTbl>() {
                    @Override
                    public void onResponse(Call<MainPageTbl> call, Response<MainPageTbl> response) {

                        if (response.isSuccessful()) {

                            // Saved before posting, so the cache is already updated by the time
                            // observers of mainPage receive the new value.
                            saveMainPage(response.body());

                            mainPage.postValue(response.body());
                        }
                        else if (response.code() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = (this::retry);
                            new AuthManager(action, application);
                        }

                    }

                    private void retry() {
                        fetchMainPage();
                    }

                    @Override
                    public void onFailure(Call<MainPageTbl> call, Throwable t) {
                    }
                });

        return mainPage;
    }


    private void setMainPage(MainPageTbl actor) {
        mainPage.postValue(actor);
    }

}
