package app.repository;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.v_2;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.BooksDatabase;
import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Books.Tables.Transcript.TranscriptTbl;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import app.api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import ih.b_2;
import ih.d_2;

import java.util.List;

/**
 * Observers and fetches share one transcripts holder, so whichever writes last sets the value
 * callers see.
 */
public class TranscriptRepository {

    public Application application;

    public TranscriptRepository(Application application) {
        this.application = application;
    }

    public v_2<List<TranscriptTbl>> transcripts = new v_2<>();

    /**
     * With refresh true the note table is cleared first so it holds only this list; with false the
     * rows are inserted beside the existing ones.
     */
    public void saveTranscripts(List<TranscriptTbl> transcriptTbls, boolean refresh) {

        if (refresh)
            BooksDatabase.getInstance(application).getNoteDao().deleteAll();

        BooksDatabase.getInstance(application).getNoteDao().insertAll(transcriptTbls);

    }

    public v_2<List<TranscriptTbl>> observeTranscripts(LifecycleOwner lifecycleOwner, Long id) {

        BooksDatabase.getInstance(application).getNoteDao()
                .getTranscripts(id)
                .observe(lifecycleOwner, note -> {
                    setTranscripts(note);
                });

        return transcripts;
    }

    public v_2<List<TranscriptTbl>> fetchTranscript(Long id, boolean refresh) {

        // The path is the prefix followed by id as text, e.g. id 42 appends "42"; a null id
        // appends "null".
        ApiClient.getService()
                .getTranscript(Stringer.getTranscriptById() + id)
                .M(new d_2<ApiResponse>() {
                    @Override
                    public void b(b_2<ApiResponse> call, ih.s<ApiResponse> response) {

                        if (response.d()) {
                            List<TranscriptTbl> transcriptTbls = response.a().getChapters();

                            // Stored before publishing, so the table and transcripts hold the same
                            // list.
                            saveTranscripts(transcriptTbls, refresh);
                            transcripts.o(response.a().getChapters());
                        }
                        else if (response.b() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = () -> retry(id, refresh);
                            new AuthManager(action, application);
                        }

                    }

                    private void retry(Long id, boolean refresh) {
                        fetchTranscript(id, refresh);
                    }

                    // On failure nothing is published and transcripts keeps its last value.
                    @Override
                    public void a(b_2<ApiResponse> call, Throwable t) {
                    }
                });

        return transcripts;
    }

    private void setTranscripts(List transcriptTbls) {
        transcripts.o(transcriptTbls);
    }



}
