/*
 * Runs a local series search and keeps one repository observer live at a time. Each new query
 * detaches the observer from the previous source before it attaches to the new one. searchSeries
 * replaces the result holder on each call, while querySeries re-queries into the current holder.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.repository.TranscriptSeriesRepository;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;

import java.util.List;

public class SeriesSearchViewModel extends AndroidViewModel {
    public TranscriptSeriesRepository repository;
    public Application application;
    public MutableLiveData<List<TranscriptSeriesTbl>> series = null;
    private LiveData<List<TranscriptSeriesTbl>> source;
    private Observer<List<TranscriptSeriesTbl>> sourceObserver;

    public SeriesSearchViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new TranscriptSeriesRepository(application);
    }

    public LiveData<List<TranscriptSeriesTbl>> searchSeries(LifecycleOwner owner, String query) {
        series = new MutableLiveData<>();
        querySeries(owner, query);
        return series;
    }

    public void querySeries(LifecycleOwner owner, String query) {
        // Without this removal, emissions from the old query would keep posting into series along
        // with those of the new one.
        if (source != null) {
            source.removeObserver(sourceObserver);
        }
        source = repository.observeSeriesBySearch(owner, query);
        // A new observer object is made each time, and it is stored so the next query can remove
        // exactly this one.
        sourceObserver = this::postResults;
        source.observe(owner, sourceObserver);
    }

    private void postResults(List<TranscriptSeriesTbl> list) {
        // An empty match is posted as null, so observers get null rather than an empty list for no
        // results.
        if (list.size() == 0) {
            series.postValue(null);
        } else {
            series.postValue(list);
        }
    }
}
