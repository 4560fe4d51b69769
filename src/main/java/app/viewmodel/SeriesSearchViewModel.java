package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.p_2;
import androidx.lifecycle.v_2;

import app.repository.TranscriptSeriesRepository;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.TranscriptSeries.TranscriptSeriesTbl;

import java.util.List;

public class SeriesSearchViewModel extends AndroidViewModel {
    public TranscriptSeriesRepository repository;
    public Application application;
    public v_2<List<TranscriptSeriesTbl>> series = null;

    public SeriesSearchViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new TranscriptSeriesRepository(application);
    }

    public LiveData<List<TranscriptSeriesTbl>> searchSeries(p_2 owner, String query) {
        // Each search replaces the holder. postResults writes to whichever holder the field points
        // at when it runs.
        series = new v_2<>();
        querySeries(owner, query);
        return series;
    }

    public void querySeries(p_2 owner, String query) {
        repository.observeSeriesBySearch(owner, query).i(owner, this::postResults);
    }

    private void postResults(List<TranscriptSeriesTbl> list) {
        // No matches are posted as null, not as an empty list.
        if (list.size() == 0) {
            series.o(null);
        } else {
            series.o(list);
        }
    }
}
