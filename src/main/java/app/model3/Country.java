/*
 * Holds one country entry with a flag, name, code and dial code. Gson fills the private fields by
 * reflection; there are no setters, and flag has no getter.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("dial_code")
    @Expose
    private String dialCode;

    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getName() {
        return name;
    }

}
