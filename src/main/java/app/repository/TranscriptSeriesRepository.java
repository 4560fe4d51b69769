/*
 * Holds the book series list in one LiveData, series, that four sources can write. observeSeries,
 * observeSeriesByFilter and observeSeriesBySearch each attach a lifecycle-bound observer to a
 * different DAO query (all rows, a caller-built SQLite query, a title search) and repost its
 * results. fetchBooks stores the server's books with saveSeries and posts them too. With more than
 * one source active, the last post decides what callers see, so a filtered view can be replaced by
 * the full list. A 401 during fetchBooks passes a rerun to AuthManager.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import androidx.sqlite.db.SupportSQLiteQuery;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class TranscriptSeriesRepository {

    public Application application;

    public TranscriptSeriesRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<List<TranscriptSeriesTbl>> series = new MutableLiveData<>();

    public MutableLiveData<List<TranscriptSeriesTbl>> observeSeries(LifecycleOwner lifecycleOwner) {

        BooksDatabase.getInstance(application).getHistoryDao()
                .getAll()
                .observe(lifecycleOwner, note -> {
                    setSeries(note);
                });

        return series;
    }

    /**
     * requestOptions is passed to getAllByQuery exactly as the caller built it; this method adds
     * no clauses of its own.
     */
    public MutableLiveData<List<TranscriptSeriesTbl>> observeSeriesByFilter(LifecycleOwner lifecycleOwner, SupportSQLiteQuery requestOptions) {

        BooksDatabase.getInstance(application).getHistoryDao()
                .getAllByQuery(requestOptions)
                .observe(lifecycleOwner, note -> {
                    setSeriesByFilter(note);
                });

        return series;
    }

    public MutableLiveData<List<TranscriptSeriesTbl>> observeSeriesBySearch(LifecycleOwner lifecycleOwner, String title) {

        BooksDatabase.getInstance(application).getHistoryDao()
                .searchSeries(title)
                .observe(lifecycleOwner, note -> {
                    setSeriesBySearch(note);
                });

        return series;
    }

    public MutableLiveData<List<TranscriptSeriesTbl>> fetchBooks() {

        ApiClient.getService()
                .getBooks(Stringer.getBooks())
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        if (response.isSuccessful()) {
                            List<TranscriptSeriesTbl> transcriptSeriesTbls = response.body().getBooks();

                            saveSeries(transcriptSeriesTbls);
                            series.postValue(response.body().getBooks());
                        }
                        else if (response.code() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = (this::retry);
                            new AuthManager(action, application);
                        }

                    }

                    private void retry() {
                        fetchBooks();
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });

        // Returned at once. onFailure and error codes other than 401 leave the previous list in
        // place.
        return series;
    }



    /**
     * setSeries, setSeriesByFilter and setSeriesBySearch all post into series, so the three
     * observe paths differ only in which query fed them.
     */
    private void setSeries(List transcriptSeriests) {
        series.postValue(transcriptSeriests);
    }

    private void setSeriesByFilter(List transcriptSeriests) {
        series.postValue(transcriptSeriests);
    }

    private void setSeriesBySearch(List transcriptSeriests) {
        series.postValue(transcriptSeriests);
    }

    public void saveSeries(List<TranscriptSeriesTbl> series) {

        // No delete precedes insertAll, so books missing from a later response stay stored and
        // keep appearing in the all-rows, filter and search queries.
        BooksDatabase.getInstance(application).getHistoryDao().insertAll(series);
    }

}
