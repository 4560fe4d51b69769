/*
 * Holds a user account with its purchased terms, contact details and a snapshot of the device and
 * app. It serves both as a Gson target for the user object in replies and as an object the app
 * assembles itself. Hand-built instances come from the nested UserBuilder: its with methods and
 * short aliases store values in pending fields. build then passes the builder to the
 * User(UserBuilder) constructor, which copies each pending value into the matching field. A User
 * made by Gson goes through the empty constructor, so only keys present in the JSON are set.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class User {

    /**
     * terms holds purchase records and isTermsEnded a separate array of strings. Nothing here
     * keeps their lengths or order aligned.
     */
    @SerializedName("terms")
    @Expose
    public List<PurchasedPackage> terms = null;
    @SerializedName("isTermsEnded")
    @Expose
    public String[] isTermsEnded;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("user_id")
    @Expose
    public String userId;
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("device_uuid")
    @Expose
    public String deviceUuid;
    @SerializedName("device_type")
    @Expose
    public String deviceType;
    @SerializedName("device_name")
    @Expose
    public String deviceName;
    @SerializedName("install_from")
    @Expose
    public String installFrom;
    @SerializedName("os_version")
    @Expose
    public String osVersion;
    @SerializedName("version_code")
    @Expose
    public String versionCode;
    @SerializedName("fcm_token")
    @Expose
    public String fcmToken;
    @SerializedName("login_type")
    @Expose
    public String loginType;
    /**
     * Storage, RAM and app size values are Strings, so their units and number format are whatever
     * the server or the builder's caller supplied.
     */
    @SerializedName("availableMainStorage")
    @Expose
    public String availableMainStorage;
    @SerializedName("totalMainStorage")
    @Expose
    public String totalMainStorage;
    @SerializedName("availableRam")
    @Expose
    public String availableRam;
    @SerializedName("totalRam")
    @Expose
    public String totalRam;
    @SerializedName("appSize")
    @Expose
    public String appSize;
    /**
     * lastLoginDateTime and lastDataUpdate are free text; no date format is enforced here.
     */
    @SerializedName("lastLoginDateTime")
    @Expose
    public String lastLoginDateTime;
    @SerializedName("lastDataUpdate")
    @Expose
    public String lastDataUpdate;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("postalCode")
    @Expose
    public String postalCode;
    /**
     * isLogin, simCart and internet are Strings, so a yes/no value arrives in whatever textual
     * form its source used.
     */
    @SerializedName("isLogin")
    @Expose
    public String isLogin;
    @SerializedName("simCart")
    @Expose
    public String simCart;
    @SerializedName("Internet")
    @Expose
    public String internet;

    /**
     * status is never set by the builder constructor and has no setter. It is filled only when
     * Gson decodes a user object with a status key.
     */
    @SerializedName("status")
    @Expose
    public String status;
    /**
     * googleId, deviceModel, manufacturer and screenSize have no setters. The builder constructor
     * assigns them directly, and toString leaves them out.
     */
    @SerializedName("google_id")
    @Expose
    public String googleId;
    @SerializedName("device_model")
    @Expose
    public String deviceModel;
    @SerializedName("manufacturer")
    @Expose
    public String manufacturer;
    @SerializedName("screen_size")
    @Expose
    public String screenSize;

    /**
     * Copies every pending value from the builder into this object; a value the builder never
     * received stays null here. status is the only field left untouched. The builder's own
     * inherited User fields are not read, only its pending ones. The terms list and isTermsEnded
     * array are shared with the builder rather than copied, so later changes to them through the
     * builder also show here. Passing null throws NullPointerException on the first line.
     */
    public User(UserBuilder builder) {
        setTerms(builder.pendingTerms);
        setIsTermsEnded(builder.pendingIsTermsEnded);
        setName(builder.pendingName);
        setToken(builder.pendingToken);
        setCode(builder.pendingCode);
        setUserId(builder.pendingUserId);
        setEmail(builder.pendingEmail);
        setPhone(builder.pendingPhone);
        setDeviceUuid(builder.pendingDeviceUuid);
        setDeviceType(builder.pendingDeviceType);
        setDeviceName(builder.pendingDeviceName);
        setInstallFrom(builder.pendingInstallFrom);
        setOsVersion(builder.pendingOsVersion);
        setVersionCode(builder.pendingVersionCode);
        setFcmToken(builder.pendingFcmToken);
        setLoginType(builder.pendingLoginType);
        setAvailableMainStorage(builder.pendingAvailableMainStorage);
        setTotalMainStorage(builder.pendingTotalMainStorage);
        setAvailableRam(builder.pendingAvailableRam);
        setTotalRam(builder.pendingTotalRam);
        setAppSize(builder.pendingAppSize);
        setLastLoginDateTime(builder.pendingLastLoginDateTime);
        setLastDataUpdate(builder.pendingLastDataUpdate);
        setCountry(builder.pendingCountry);
        setAddress(builder.pendingAddress);
        setPostalCode(builder.pendingPostalCode);
        setIsLogin(builder.pendingIsLogin);
        setSimCart(builder.pendingSimCart);
        setInternet(builder.pendingInternet);
        // These four have no setter, so they are assigned directly. The effect matches the setter
        // calls above, which only store the value.
        googleId = builder.pendingGoogleId;
        deviceModel = builder.pendingDeviceModel;
        manufacturer = builder.pendingManufacturer;
        screenSize = builder.pendingScreenSize;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setSimCart(String simCart) {
        this.simCart = simCart;
    }

    /**
     * Stores the list reference itself, so the caller and this User see the same list.
     */
    public void setTerms(List<PurchasedPackage> terms) {
        this.terms = terms;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalMainStorage(String totalMainStorage) {
        this.totalMainStorage = totalMainStorage;
    }

    public void setTotalRam(String totalRam) {
        this.totalRam = totalRam;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the array itself, so writes into it change this User.
     */
    public String[] getIsTermsEnded() {
        return isTermsEnded;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public List<PurchasedPackage> getTerms() {
        return terms;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Prints the fields from terms through internet, labelling the snake_case ones with their JSON
     * key names. status, googleId, deviceModel, manufacturer and screenSize are not included.
     * PurchasedPackage defines no toString, so each terms entry prints as its class name and hash
     * code. The array goes through Arrays.toString, so a null array prints as null.
     */
    @Override
    public String toString() {
        return "User{" +
                "terms=" + terms +
                ", isTermsEnded=" + Arrays.toString(isTermsEnded) +
                ", name='" + name + '\'' +
                ", user_id='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", code='" + code + '\'' +
                ", device_uuid='" + deviceUuid + '\'' +
                ", device_type='" + deviceType + '\'' +
                ", device_name='" + deviceName + '\'' +
                ", install_from='" + installFrom + '\'' +
                ", os_version='" + osVersion + '\'' +
                ", version_code='" + versionCode + '\'' +
                ", fcm_token='" + fcmToken + '\'' +
                ", login_type='" + loginType + '\'' +
                ", availableMainStorage='" + availableMainStorage + '\'' +
                ", totalMainStorage='" + totalMainStorage + '\'' +
                ", availableRam='" + availableRam + '\'' +
                ", totalRam='" + totalRam + '\'' +
                ", appSize='" + appSize + '\'' +
                ", lastLoginDateTime='" + lastLoginDateTime + '\'' +
                ", lastDataUpdate='" + lastDataUpdate + '\'' +
                ", country='" + country + '\'' +
                ", address='" + address + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", isLogin='" + isLogin + '\'' +
                ", simCart='" + simCart + '\'' +
                ", Internet='" + internet + '\'' +
                '}';
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public void setAvailableMainStorage(String availableMainStorage) {
        this.availableMainStorage = availableMainStorage;
    }

    public void setAvailableRam(String availableRam) {
        this.availableRam = availableRam;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setInstallFrom(String installFrom) {
        this.installFrom = installFrom;
    }

    public void setInternet(String internet) {
        this.internet = internet;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsTermsEnded(String[] isTermsEnded) {
        this.isTermsEnded = isTermsEnded;
    }

    public void setLastDataUpdate(String lastDataUpdate) {
        this.lastDataUpdate = lastDataUpdate;
    }

    public void setLastLoginDateTime(String lastLoginDateTime) {
        this.lastLoginDateTime = lastLoginDateTime;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves every field at its default, with terms null. Gson can use it when decoding, and
     * UserBuilder's implicit constructor calls it.
     */
    public User() {
    }

    /**
     * Collects values for a new User and returns a fresh User from build. Each builder method
     * returns this so calls chain, and a later call for the same value replaces an earlier one.
     * Because it extends User, a builder also carries every User field and can be passed where a
     * User is expected. Those inherited fields stay empty, though, since the builder methods only
     * fill pending fields.
     */
    public static final class UserBuilder extends User {

        /**
         * pendingTerms, pendingIsTermsEnded, pendingAddress, pendingPostalCode, pendingAppSize and
         * pendingInternet have no builder method. They are public, so a caller assigns them
         * directly before build; otherwise they reach the User as null.
         */
        public List<PurchasedPackage> pendingTerms;
        public String[] pendingIsTermsEnded;
        public String pendingName;
        public String pendingUserId;
        public String pendingEmail;
        public String pendingToken;
        public String pendingPhone;
        public String pendingCode;
        public String pendingDeviceUuid;
        public String pendingDeviceType;
        public String pendingDeviceName;
        public String pendingInstallFrom;
        public String pendingOsVersion;
        public String pendingVersionCode;
        public String pendingFcmToken;
        public String pendingLoginType;
        public String pendingAvailableMainStorage;
        public String pendingTotalMainStorage;
        public String pendingAvailableRam;
        public String pendingTotalRam;
        public String pendingAppSize;
        public String pendingLastLoginDateTime;
        public String pendingLastDataUpdate;
        public String pendingCountry;
        public String pendingAddress;
        public String pendingPostalCode;
        public String pendingIsLogin;
        public String pendingSimCart;
        public String pendingInternet;


        /**
         * Each with method only stores its argument, null included, in one pending field and
         * returns the same builder. Neither these methods nor build validate anything.
         */
        public UserBuilder withName(String name) {
            pendingName = name;
            return this;
        }

        public UserBuilder withToken(String token) {
            pendingToken = token;
            return this;
        }

        public UserBuilder withCode(String code) {
            pendingCode = code;
            return this;
        }

        public UserBuilder withEmail(String email) {
            pendingEmail = email;
            return this;
        }

        public UserBuilder withPhone(String phone) {
            pendingPhone = phone;
            return this;
        }

        public UserBuilder withDeviceUuid(String device_uuid) {
            pendingDeviceUuid = device_uuid;
            return this;
        }

        public UserBuilder withDeviceType(String device_type) {
            pendingDeviceType = device_type;
            return this;
        }

        public UserBuilder withDeviceName(String device_name) {
            pendingDeviceName = device_name;
            return this;
        }

        public UserBuilder withInstallFrom(String install_from) {
            pendingInstallFrom = install_from;
            return this;
        }

        public UserBuilder withOsVersion(String os_version) {
            pendingOsVersion = os_version;
            return this;
        }

        public UserBuilder withVersionCode(String version_code) {
            pendingVersionCode = version_code;
            return this;
        }

        public UserBuilder withFcmToken(String fcm_token) {
            pendingFcmToken = fcm_token;
            return this;
        }

        public UserBuilder withLoginType(String loginType) {
            pendingLoginType = loginType;
            return this;
        }

        public UserBuilder withAvailableMainStorage(String availableMainStorage) {
            pendingAvailableMainStorage = availableMainStorage;
            return this;
        }

        public UserBuilder withTotalMainStorage(String totalMainStorage) {
            pendingTotalMainStorage = totalMainStorage;
            return this;
        }

        public UserBuilder withAvailableRam(String availableRam) {
            pendingAvailableRam = availableRam;
            return this;
        }

        public UserBuilder withTotalRam(String totalRam) {
            pendingTotalRam = totalRam;
            return this;
        }

        public UserBuilder withLastLoginDateTime(String lastLoginDateTime) {
            pendingLastLoginDateTime = lastLoginDateTime;
            return this;
        }

        public UserBuilder withLastDataUpdate(String lastDataUpdate) {
            pendingLastDataUpdate = lastDataUpdate;
            return this;
        }

        public UserBuilder withCountry(String country) {
            pendingCountry = country;
            return this;
        }

        public UserBuilder withIsLogin(String isLogin) {
            pendingIsLogin = isLogin;
            return this;
        }

        public UserBuilder withSimCart(String simCart) {
            pendingSimCart = simCart;
            return this;
        }

        /**
         * These are set only through googleId, deviceModel, manufacturer and screenSize below,
         * which have no with form.
         */
        public String pendingGoogleId;
        public String pendingDeviceModel;
        public String pendingManufacturer;
        public String pendingScreenSize;

        /**
         * Short aliases each forward to the with method for the same pending field. Mixing email
         * and withEmail on one builder keeps whichever ran last.
         */
        public UserBuilder email(String value) {
            return withEmail(value);
        }

        public UserBuilder token(String value) {
            return withToken(value);
        }

        /**
         * deviceId writes pendingDeviceUuid, so the value ends up in the User's deviceUuid field,
         * key device_uuid.
         */
        public UserBuilder deviceId(String value) {
            return withDeviceUuid(value);
        }

        public UserBuilder deviceName(String value) {
            return withDeviceName(value);
        }

        public UserBuilder deviceType(String value) {
            return withDeviceType(value);
        }

        /**
         * installSource writes pendingInstallFrom, the value for install_from.
         */
        public UserBuilder installSource(String value) {
            return withInstallFrom(value);
        }

        /**
         * sdkVersion and osVersion both write pendingOsVersion, so the later call wins. For
         * example, sdkVersion("30") then osVersion("11") leaves "11".
         */
        public UserBuilder sdkVersion(String value) {
            return withOsVersion(value);
        }

        public UserBuilder osVersion(String value) {
            return withOsVersion(value);
        }

        public UserBuilder fcmToken(String value) {
            return withFcmToken(value);
        }

        /**
         * appVersion writes pendingVersionCode, so the value lands in the User's versionCode
         * field.
         */
        public UserBuilder appVersion(String value) {
            return withVersionCode(value);
        }

        public UserBuilder loginType(String value) {
            return withLoginType(value);
        }

        public UserBuilder availableMainStorage(String value) {
            return withAvailableMainStorage(value);
        }

        public UserBuilder totalMainStorage(String value) {
            return withTotalMainStorage(value);
        }

        public UserBuilder availableRam(String value) {
            return withAvailableRam(value);
        }

        public UserBuilder totalRam(String value) {
            return withTotalRam(value);
        }

        public UserBuilder lastLoginDateTime(String value) {
            return withLastLoginDateTime(value);
        }

        public UserBuilder lastDataUpdate(String value) {
            return withLastDataUpdate(value);
        }

        public UserBuilder country(String value) {
            return withCountry(value);
        }

        /**
         * loggedIn writes pendingIsLogin, which becomes the User's isLogin text.
         */
        public UserBuilder loggedIn(String value) {
            return withIsLogin(value);
        }

        public UserBuilder simCart(String value) {
            return withSimCart(value);
        }

        public UserBuilder googleId(String value) {
            pendingGoogleId = value;
            return this;
        }

        public UserBuilder deviceModel(String value) {
            pendingDeviceModel = value;
            return this;
        }

        public UserBuilder manufacturer(String value) {
            pendingManufacturer = value;
            return this;
        }

        public UserBuilder screenSize(String value) {
            pendingScreenSize = value;
            return this;
        }

        /**
         * userId has no with form; apart from direct assignment, it is the only way to set
         * pendingUserId.
         */
        public UserBuilder userId(String value) {
            pendingUserId = value;
            return this;
        }

        /**
         * Creates a new, separate User on each call from the current pending values. Calling build
         * twice gives two objects that share the same terms list and isTermsEnded array.
         */
        public User build() {
            return new User(this);
        }

    }

}
