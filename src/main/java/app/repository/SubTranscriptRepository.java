package app.repository;

import android.app.Application;

import androidx.lifecycle.v_2;

import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import app.api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import app.subtitle.SubtitleLine;
import ih.b_2;
import ih.d_2;

import java.util.List;

/**
 * Fetch-only: paragraphs are published to subTranscripts and never stored in a database.
 */
public class SubTranscriptRepository {

    public Application application;

    public SubTranscriptRepository(Application application) {
        this.application = application;
    }

    public v_2<List<SubtitleLine>> subTranscripts = new v_2<>();


    public v_2<List<SubtitleLine>> fetchSubTranscript(Long id, String readingToken, boolean refresh) {

        // readingToken is appended verbatim, e.g. id 7 and token "abc" give prefix +
        // "7&readingToken=abc"; no encoding is applied here.
        ApiClient.getService()
                .getSubTranscript(Stringer.getSubTranscriptById() + id + "&readingToken=" + readingToken)
                .M(new d_2<ApiResponse>() {
                    @Override
                    public void b(b_2<ApiResponse> call, ih.s<ApiResponse> response) {

                        if (response.d()) {

                            subTranscripts.o(response.a().getParagraphs());
                        }
                        else if (response.b() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = () -> retry(id, readingToken, refresh);
                            new AuthManager(action, application);
                        }

                    }

                    // Repeats the request with the captured id, token and refresh.
                    private void retry(Long id, String readingToken, boolean refresh) {
                        fetchSubTranscript(id, readingToken, refresh);
                    }

                    // On failure nothing is published and subTranscripts keeps its last value.
                    @Override
                    public void a(b_2<ApiResponse> call, Throwable t) {
                    }
                });

        return subTranscripts;
    }

}
