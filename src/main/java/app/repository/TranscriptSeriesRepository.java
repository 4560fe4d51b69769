package app.repository;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.v_2;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import app.api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import f1.j_2;
import ih.b_2;
import ih.d_2;

import java.util.List;

/**
 * All three observe methods and fetchBooks write into the one series holder; with several active,
 * the last source to emit wins.
 */
public class TranscriptSeriesRepository {

    public Application application;

    public TranscriptSeriesRepository(Application application) {
        this.application = application;
    }

    public v_2<List<TranscriptSeriesTbl>> series = new v_2<>();

    public v_2<List<TranscriptSeriesTbl>> observeSeries(LifecycleOwner lifecycleOwner) {

        BooksDatabase.getInstance(application).getHistoryDao()
                .getAll()
                .observe(lifecycleOwner, note -> {
                    setSeries(note);
                });

        return series;
    }

    /**
     * Same holder as observeSeries, so filter results replace the full list rather than sitting
     * beside it.
     */
    public v_2<List<TranscriptSeriesTbl>> observeSeriesByFilter(LifecycleOwner lifecycleOwner, j_2 requestOptions) {

        BooksDatabase.getInstance(application).getHistoryDao()
                .getByFilter(requestOptions)
                .observe(lifecycleOwner, note -> {
                    setSeriesByFilter(note);
                });

        return series;
    }

    /**
     * Search results also land in series; title goes to getBySearch unchanged.
     */
    public v_2<List<TranscriptSeriesTbl>> observeSeriesBySearch(LifecycleOwner lifecycleOwner, String title) {

        BooksDatabase.getInstance(application).getHistoryDao()
                .getBySearch(title)
                .observe(lifecycleOwner, note -> {
                    setSeriesBySearch(note);
                });

        return series;
    }

    public v_2<List<TranscriptSeriesTbl>> fetchBooks() {

        ApiClient.getService()
                .getBooks(Stringer.getBooks())
                .M(new d_2<ApiResponse>() {
                    @Override
                    public void b(b_2<ApiResponse> call, ih.s<ApiResponse> response) {

                        if (response.d()) {
                            List<TranscriptSeriesTbl> transcriptSeriesTbls = response.a().getBooks();

                            // Books are stored through the history DAO before they are published.
                            saveSeries(transcriptSeriesTbls);
                            series.o(response.a().getBooks());
                        }
                        else if (response.b() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = (this::retry);
                            new AuthManager(action, application);
                        }

                    }

                    // Takes no arguments, so a retry requests the same fixed books path again.
                    private void retry() {
                        fetchBooks();
                    }

                    // On failure nothing is published and series keeps its last value.
                    @Override
                    public void a(b_2<ApiResponse> call, Throwable t) {
                    }
                });

        return series;
    }



    private void setSeries(List transcriptSeriests) {
        series.o(transcriptSeriests);
    }

    private void setSeriesByFilter(List transcriptSeriests) {
        series.o(transcriptSeriests);
    }

    private void setSeriesBySearch(List transcriptSeriests) {
        series.o(transcriptSeriests);
    }

    /**
     * No delete comes first here, so rows missing from a newer response stay in the table.
     */
    public void saveSeries(List<TranscriptSeriesTbl> series) {

        BooksDatabase.getInstance(application).getHistoryDao().insertAll(series);
    }

}
