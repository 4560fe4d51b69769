/*
 * Loads the series that match a caller-built SQLite query from the repository's local observer
 * into a holder created on first load. Empty results are not posted; a short toast is shown
 * instead, so observers keep their previous value.
 */
package app.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.repository.TranscriptSeriesRepository;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public class TranscriptSeriesViewModel extends AndroidViewModel {
    public TranscriptSeriesRepository repository;
    public Application application;
    public MutableLiveData<List<TranscriptSeriesTbl>> series = null;

    public TranscriptSeriesViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new TranscriptSeriesRepository(application);
    }

    public LiveData<List<TranscriptSeriesTbl>> loadSeries(LifecycleOwner owner, SupportSQLiteQuery options) {
        // The filter is applied only once; later calls with other options return the same holder
        // without re-querying.
        if (series == null) {
            series = new MutableLiveData<>();
            fetchSeries(owner, options);
        }

        return series;
    }

    public void fetchSeries(LifecycleOwner owner, SupportSQLiteQuery options) {
        // Each call adds one more observer on a new query; all of them post into the same holder.
        repository.observeSeriesByFilter(owner, options).observe(owner, this::publish);
    }

    private void publish(List<TranscriptSeriesTbl> seriesList) {
        if (seriesList.size() == 0) {
            // The toast has fixed text and appears on every empty emission, including repeated
            // ones.
            Toast.makeText(application, "صفحه را رفرش کنید", Toast.LENGTH_SHORT).show();
        } else {
            series.postValue(seriesList);
        }
    }
}
