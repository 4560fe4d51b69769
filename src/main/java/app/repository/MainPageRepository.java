package app.repository;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.v_2;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.PackagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.MainPageTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import app.api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import app.model3.DailyLesson;
import ih.b_2;
import ih.d_2;

import java.util.List;

/**
 * Holds two independent values: mainPage, backed by the description table, and dailyLessons, which
 * only comes from the network.
 */
public class MainPageRepository {


    public Application application;

    public MainPageRepository(Application application) {
        this.application = application;
    }

    public v_2<MainPageTbl> mainPage = new v_2<>();
    public v_2<List<DailyLesson>> dailyLessons = new v_2<>();

    /**
     * Clearing first keeps only the latest main page in the description table.
     */
    public void saveMainPage(MainPageTbl mainPageTbl) {

        PackagesDatabase.getInstance(application).getDescriptionDao().deleteAll();


        PackagesDatabase.getInstance(application).getDescriptionDao().insert(mainPageTbl);

    }


    /**
     * Lessons are published straight from response.a(); nothing is written to the database.
     */
    public v_2<List<DailyLesson>> fetchDailyLessons() {

        ApiClient.getService()
                .getDailyLessons(Stringer.getDailyLessons())
                .M(new d_2<ApiResponse>() {
                    @Override
                    public void b(b_2<ApiResponse> call, ih.s<ApiResponse> response) {

                        if (response.d()) {
                            dailyLessons.o(response.a().getDailyLessons());
                        }
                        else if (response.b() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = (this::retry);
                            new AuthManager(action, application);
                        }

                    }

                    private void retry() {
                        fetchDailyLessons();
                    }

                    @Override
                    public void a(b_2<ApiResponse> call, Throwable t) {
                    }
                });

        return dailyLessons;
    }



    /**
     * Each call adds another observer tied to lifecycleOwner, and every emission replaces whatever
     * fetchMainPage last published.
     */
    public v_2<MainPageTbl> observeMainPage(LifecycleOwner lifecycleOwner) {

        PackagesDatabase.getInstance(application).getDescriptionDao()
                .getMainPage()
                .observe(lifecycleOwner, cate -> {
                    setMainPage(cate);
                });

        return mainPage;
    }


    /**
     * This request is typed as MainPageTbl rather than the ApiResponse wrapper used elsewhere, so
     * response.a() is saved as is.
     */
    public v_2<MainPageTbl> fetchMainPage() {

        ApiClient.getService()
                .getMainPage(Stringer.getMainPagePackages())
                .M(new d_2<MainPageTbl>() {
                    @Override
                    public void b(b_2<MainPageTbl> call, ih.s<MainPageTbl> response) {

                        if (response.d()) {

                            // Saved before publishing so the table and mainPage hold the same
                            // page.
                            saveMainPage(response.a());

                            mainPage.o(response.a());
                        }
                        else if (response.b() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = (this::retry);
                            new AuthManager(action, application);
                        }

                    }

                    private void retry() {
                        fetchMainPage();
                    }

                    // On failure nothing is published.
                    @Override
                    public void a(b_2<MainPageTbl> call, Throwable t) {
                    }
                });

        return mainPage;
    }


    private void setMainPage(MainPageTbl actor) {
        mainPage.o(actor);
    }

}
