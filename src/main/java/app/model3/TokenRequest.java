/*
 * Builds the body of a token refresh request. Callers set the four values through the setters, and
 * Gson writes them under OAuth 2.0 parameter names. There are no getters, so the values are read
 * only through serialization or direct field access.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenRequest {
    @SerializedName("refresh_token")
    @Expose
    public String refreshToken;
    @SerializedName("grant_type")
    @Expose
    public String grantType;

    @SerializedName("client_id")
    @Expose
    public String clientId;

    @SerializedName("client_secret")
    @Expose
    public String clientSecret;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
