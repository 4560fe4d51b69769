/*
 * Manages the login session through asynchronous Retrofit calls: it obtains and refreshes access
 * tokens, logs out on the server, signs out of Google and reports device details, storing results
 * in SettingsStore. When logout, updateProfile or logoutFromServer gets a 401, it builds a new
 * AuthManager with a RetryAction. That constructor runs fetchToken(false) at once, and a 200 token
 * answer calls the RetryAction, which repeats the original request. A 201 token answer either
 * registers a new token through registerToken, which then calls fetchToken again, or clears the
 * session and relaunches AcSplash.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.Utils.G;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcSplash;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.BaseActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.core.AesCipher;
import app.helpers.AppUtils;
import app.model3.AuthToken;
import app.model3.ApiResponse;
import app.model3.TokenRequest;
import app.model3.User;

import api.ApiService;
import api.ApiClient;

import app.listener.RetryAction;
import com.google.android.gms.tasks.Task;

import retrofit2.Call;
import retrofit2.Response;
public class AuthManager {

    /**
     * Holds the shared instance from getInstance; the other constructors never assign it.
     */
    public static AuthManager instance;
    public Activity activity;
    public ApiService apiClient;
    /**
     * Assigned only by the (RetryAction, Context) constructor; fetchToken calls it after a 200
     * answer has stored the new token.
     */
    public RetryAction listener;
    /**
     * Assigned only by the (RetryAction, Context) constructor; fetchToken starts AcSplash from it,
     * and updateProfile passes it to its retry.
     */
    public Context context;
    /**
     * Assigned only by the Callback constructor; onSignedOut calls it once Google sign-out
     * completes.
     */
    public Callback callback;

    public AuthManager(Activity activity) {
        this.activity = activity;
        apiClient = ApiClient.getService();
    }

    /**
     * Creates the instance on the first call only, so later calls ignore their activity argument
     * and return the first one.
     */
    public static AuthManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AuthManager(activity);
        }
        return instance;
    }

    /**
     * Completion handler for requestGoogleSignIn; it only clears the session and ignores the task
     * result.
     */
    public static void onGoogleResult(Task<Void> result) {
        SettingsStore.clearSession();
    }

    private void onSignedOut(Task<Void> googleSignInResult) {
        SettingsStore.clearSession();
        callback.onComplete();
    }

    /**
     * With restart, hands off to AppUtils.restartApp; otherwise it opens AcSplash with NEW_TASK
     * and CLEAR_TASK so the old back stack is dropped, finishes the stored activity, and shows the
     * toast only when asked.
     */
    private void onSignOutResult(boolean restart, boolean showToast, Task<Void> googleSignInResult) {
        SettingsStore.clearSession();
        if (restart) {
            AppUtils.restartApp(activity);
        } else {
            activity.startActivity(new Intent(activity, AcSplash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
            if (showToast)
                AppUtils.showToast(activity, "خروج با موفقیت");
        }
    }

    /**
     * Both branches send the same client id and secret; true sends grantType2 with the stored
     * refresh token, false sends grantType with the current access token in the refresh-token
     * field.
     */
    public void fetchToken(boolean usePreviousGrant) {
        TokenRequest request = new TokenRequest();
        if (usePreviousGrant) {
            request.setGrantType(Stringer.grantType2());
            request.setClientId(Stringer.clientId());
            request.setClientSecret(Stringer.clientSecret());
            request.setRefreshToken(SettingsStore.getRefreshToken());
        } else {
            request.setGrantType(Stringer.grantType());
            request.setClientId(Stringer.clientId());
            request.setClientSecret(Stringer.clientSecret());
            request.setRefreshToken(SettingsStore.getToken());
        }

        ApiClient.getService().requestToken(Stringer.getToken(), request).enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.code() == 200) {
                    AuthToken authToken = response.body().getTokenItem();
                    // The access token arrives encrypted and is decrypted with the key bytes from
                    // Stringer.k() before it is stored.
                    SettingsStore.setToken(AesCipher.decrypt(authToken.getAccessToken(), Stringer.k().getBytes()));
                    SettingsStore.setExpiry(authToken.expiresIn);
                    // Lets the request that got the 401 run again now that a fresh token is
                    // stored.
                    listener.onTokenRefreshed();
                } else if (response.code() == 401) {

                } else if (response.code() == 201) {
                    // A 201 with no stored refresh token clears the session either way: a
                    // logged-in user is sent to the splash screen, otherwise a new token is
                    // registered.
                    if (SettingsStore.getRefreshToken().isEmpty()) {
                        if (AppUtils.isLoggedIn()) {
                            SettingsStore.clearSession();
                            context.startActivity(new Intent(context, AcSplash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            SettingsStore.clearSession();
                            // The server's lock value is encrypted with Stringer.k2() before it is
                            // sent; registerToken's success calls fetchToken(false) on this same
                            // instance, so the pending listener still runs afterward.
                            registerToken(AesCipher.encrypt(response.body().getLock(), Stringer.k2().getBytes()));
                        }
                    } else {
                        // A stored refresh token is dropped together with the session, so the next
                        // start begins with no token at all.
                        SettingsStore.setRefreshToken(null);
                        SettingsStore.clearSession();
                        context.startActivity(new Intent(context, AcSplash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a Google client with the ID-token and email options and signs it out; the
     * activity-scoped listener then clears the session through onGoogleResult.
     */
    public void requestGoogleSignIn(Activity activity) {
        GoogleSignIn.getClient(
                        activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken(Stringer.signInClientId()).requestEmail().build())
                .signOut()
                .addOnCompleteListener(activity, result -> {
                    onGoogleResult(result);
                });
    }

    /**
     * showProgress shows pbLogout before the call and hides it on every response or failure.
     * Success clears the session and then signs out of Google through signOutAndRestart. A 401
     * refreshes the token and then calls logout again with the same four arguments.
     */
    public void logout(Activity context, boolean restart, boolean showProgress, boolean showToast) {
        if (showProgress)
            BaseActivity.showView(context, R.id.pbLogout);
        AppUtils.logDebug("1");
        ApiClient.getService().logout(Stringer.logoutCall()).enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (showProgress)
                    BaseActivity.hideView(context, R.id.pbLogout);
                AppUtils.logDebug("2 " + response.code());
                if (response.isSuccessful()) {
                    SettingsStore.clearSession();
                    AppUtils.logDebug("3");
                    signOutAndRestart(context, restart, showToast);
                } else if (response.code() == 401) {
                    AppUtils.logDebug("4");
                    RetryAction retryAction = () -> retryLogout(context, restart, showProgress, showToast);
                    // The constructor starts the token refresh itself, so the new object needs no
                    // reference here.
                    new AuthManager(retryAction, context);
                }
            }

            private void retryLogout(Activity context, boolean restart, boolean showProgress, boolean showToast) {
                logout(context, restart, showProgress, showToast);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                AppUtils.logDebug("5 " + t.getMessage());
                if (showProgress)
                    BaseActivity.hideView(context, R.id.pbLogout);
            }
        });
    }

    /**
     * Ends in onSignedOut, which calls callback.onComplete, so this instance must come from the
     * Callback constructor. The listener here is not tied to an activity.
     */
    public void signOutGoogle(Context context) {
        GoogleSignIn.getClient(
                        context, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken(Stringer.signInClientId()).requestEmail().build())
                .signOut()
                .addOnCompleteListener(result -> {
                    onSignedOut(result);
                });
    }

    /**
     * Signs out of Google first; clearing the session and navigating happen only in the completion
     * listener.
     */
    public void signOutAndRestart(Activity activity, boolean restart, boolean showToast) {
        GoogleSignIn.getClient(
                        activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken(Stringer.signInClientId()).requestEmail().build())
                .signOut()
                .addOnCompleteListener(activity, result -> {
                    // onSignOutResult reads the activity field, so it is pointed at the caller's
                    // activity before that call.
                    this.activity = activity;
                    onSignOutResult(restart, showToast, result);
                });
    }

    public void updateProfile() {
        // Each device detail is read when the call is made; loggedIn is sent as the string "true"
        // or "false".
        User user = new User.UserBuilder()
                .deviceId(AppUtils.getUuid())
                .deviceModel(AppUtils.getDeviceModel())
                .osVersion(AppUtils.getSdkVersion())
                .appVersion(AppUtils.getAppVersionName())
                .manufacturer(AppUtils.getManufacturer())
                .screenSize(AppUtils.getScreenSize())
                .userId(SettingsStore.getUserId())
                .deviceName(AppUtils.getDeviceInfo("deviceName"))
                .availableMainStorage(AppUtils.getDeviceInfo("availableMainStorage"))
                .totalMainStorage(AppUtils.getDeviceInfo("totalMainStorage"))
                .availableRam(AppUtils.getDeviceInfo("availableRam"))
                .totalRam(AppUtils.getDeviceInfo("totalRam"))
                .lastLoginDateTime(AppUtils.getDeviceInfo("lastLoginDateTime"))
                .lastDataUpdate(AppUtils.getDeviceInfo("lastDataUpdate"))
                .country(AppUtils.getDeviceInfo("country"))
                .loggedIn(AppUtils.isLoggedIn() + "")
                .simCart(AppUtils.getDeviceInfo("simCart"))
                .build();

        ApiClient.getService().updateProfile(
                Stringer.updateProfile(), user).enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.code() == 401) {
                    RetryAction retryAction = () -> retryUpdateProfile();
                    // A retry needs a Context, so it falls back to G.appContext when this instance
                    // was built without one.
                    new AuthManager(retryAction, AuthManager.this.context != null ? AuthManager.this.context : G.appContext);
                }
            }

            private void retryUpdateProfile() {
                updateProfile();
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Building this object sends a token request at once, because fetchToken(false) runs here. It
     * leaves activity and apiClient unset.
     */
    public AuthManager(RetryAction listener, Context context) {
        this.listener = listener;
        this.context = context;
        fetchToken(false);
    }

    public AuthManager(Callback callback) {
        apiClient = ApiClient.getService();
        this.callback = callback;
    }

    public AuthManager() {
        apiClient = ApiClient.getService();
    }

    /**
     * On success the access token is stored as received, with no decryption, along with its
     * expiry. The follow-up fetchToken(false) then sends that token with grantType.
     */
    public void registerToken(String env) {
        ApiClient.getService().generateToken(Stringer.generateToken(), env).enqueue(new retrofit2.Callback<AuthToken>() {
            @Override
            public void onResponse(Call<AuthToken> call, Response<AuthToken> response) {
                if (response.isSuccessful()) {
                    SettingsStore.setToken(response.body().getAccessToken());
                    SettingsStore.setExpiry(response.body().expiresIn);
                    fetchToken(false);
                }
            }

            @Override
            public void onFailure(Call<AuthToken> call, Throwable t) {
                Log.i("hehehe", "15: ");
            }
        });
    }

    public void logoutFromServer(Context context) {
        // Uses the apiClient field, which is set by the Activity, Callback and no-argument
        // constructors.
        apiClient.logout(Stringer.logoutCall()).enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Success clears the session and then signs out of Google, which finally calls
                // callback.onComplete.
                if (response.isSuccessful()) {
                    SettingsStore.clearSession();
                    signOutGoogle(context);
                } else if (response.code() == 401) {
                    RetryAction retryAction = () -> retryLogoutFromServer(context);
                    new AuthManager(retryAction, context);
                }
            }

            private void retryLogoutFromServer(Context context) {
                logoutFromServer(context);
            }


            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Receives one call each time signOutGoogle's sign-out completes.
     */
    public interface Callback {
        void onComplete();
    }
}
