/*
 * Holds one purchase record: a package code, a type and a boxed Long expires that is null when the
 * key is missing. It is used both in the PurchasedPackages list of a reply and in User.terms.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchasedPackage {

    @SerializedName("pack_code")
    @Expose
    public String packCode;
    @SerializedName("expires")
    @Expose
    public Long expires;
    @SerializedName("type")
    @Expose
    public String type;

    public Long getExpires() {
        return expires;
    }

    public String getPackCode() {
        return packCode;
    }

    public String getType() {
        return type;
    }
}
