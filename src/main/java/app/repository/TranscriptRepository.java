/*
 * Fetches the chapters of a transcript by id, stores them in the books database and publishes them
 * through transcripts. The refresh flag decides, in saveTranscripts, whether stored chapters are
 * cleared before the insert. observeTranscripts relays the DAO's per-series live query into the
 * same field, so a fetch result and later database emissions share one LiveData. A 401 passes a
 * retry with the same id and refresh to AuthManager.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class TranscriptRepository {

    public Application application;

    public TranscriptRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<List<TranscriptTbl>> transcripts = new MutableLiveData<>();

    public void saveTranscripts(List<TranscriptTbl> transcriptTbls, boolean refresh) {

        // clear() receives no id, so this call does not narrow it to the fetched series. With
        // refresh false, the new chapters are inserted alongside whatever is already stored.
        if (refresh)
            BooksDatabase.getInstance(application).getNoteDao().clear();

        BooksDatabase.getInstance(application).getNoteDao().insert(transcriptTbls);

    }

    public MutableLiveData<List<TranscriptTbl>> observeTranscripts(LifecycleOwner lifecycleOwner, Long id) {

        // Each call adds another lifecycle-bound observer, and its emissions overwrite what
        // fetchTranscript last posted.
        BooksDatabase.getInstance(application).getNoteDao()
                .getTranscriptsBySeries(id)
                .observe(lifecycleOwner, note -> {
                    setTranscripts(note);
                });

        return transcripts;
    }

    public MutableLiveData<List<TranscriptTbl>> fetchTranscript(Long id, boolean refresh) {

        ApiClient.getService()
                .getTranscript(Stringer.getTranscriptById() + id)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        if (response.isSuccessful()) {
                            List<TranscriptTbl> transcriptTbls = response.body().getChapters();

                            saveTranscripts(transcriptTbls, refresh);
                            transcripts.postValue(response.body().getChapters());
                        }
                        else if (response.code() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = () -> retry(id, refresh);
                            new AuthManager(action, application);
                        }

                    }

                    private void retry(Long id, boolean refresh) {
                        fetchTranscript(id, refresh);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });

        return transcripts;
    }

    private void setTranscripts(List transcriptTbls) {
        transcripts.postValue(transcriptTbls);
    }



}
