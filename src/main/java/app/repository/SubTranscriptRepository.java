/*
 * Loads subtitle lines for one id over the network and publishes them in subTranscripts, with no
 * database cache and no observe path. The request URL is built by string concatenation. A 401
 * hands AuthManager a retry that repeats the call with the same arguments.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import app.subtitle.SubtitleLine;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class SubTranscriptRepository {

    public Application application;

    public SubTranscriptRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<List<SubtitleLine>> subTranscripts = new MutableLiveData<>();


    public MutableLiveData<List<SubtitleLine>> fetchSubTranscript(Long id, String readingToken, boolean refresh) {

        ApiClient.getService()
                .getSubTranscript(Stringer.getSubTranscriptById() + id + "&readingToken=" + readingToken)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        if (response.isSuccessful()) {

                            // Only a successful reply changes the LiveData. Error codes other than
                            // 401, and onFailure, leave the last list in place.
                            subTranscripts.postValue(response.body().getParagraphs());
                        }
                        else if (response.code() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = () -> retry(id, readingToken, refresh);
                            new AuthManager(action, application);
                        }

                    }

                    private void retry(Long id, String readingToken, boolean refresh) {
                        fetchSubTranscript(id, readingToken, refresh);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });

        return subTranscripts;
    }

}
