package app.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.p_2;
import androidx.lifecycle.v_2;

import app.repository.TranscriptSeriesRepository;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;

import app.request.RequestOptions;

import java.util.List;

/**
 * Holds one series list per view model instance. It is built on the first loadSeries call and
 * reused after that.
 */
public class TranscriptSeriesViewModel extends AndroidViewModel {
    public TranscriptSeriesRepository repository;
    public Application application;
    public v_2<List<TranscriptSeriesTbl>> series = null;

    public TranscriptSeriesViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new TranscriptSeriesRepository(application);
    }

    public LiveData<List<TranscriptSeriesTbl>> loadSeries(p_2 owner, RequestOptions options) {
        // Fetching starts only while series is null, so later calls return the same holder and
        // their options have no effect.
        if (series == null) {
            series = new v_2<>();
            fetchSeries(owner, options);
        }

        return series;
    }

    public void fetchSeries(p_2 owner, RequestOptions options) {
        repository.observeSeriesByFilter(owner, options).i(owner, this::publish);
    }

    private void publish(List<TranscriptSeriesTbl> seriesList) {
        // An empty result is not stored. The user is asked to refresh instead, and the previous
        // list stays in place.
        if (seriesList.size() == 0) {
            Toast.makeText(application, "صفحه را رفرش کنید", Toast.LENGTH_SHORT).show();
        } else {
            series.o(seriesList);
        }
    }
}
