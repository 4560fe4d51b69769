/*
 * Declares the app's HTTP calls for Retrofit; ApiClient.getService supplies the implementation.
 * Retrofit resolves each @Url argument: a full URL replaces the base URL, and a relative one is
 * resolved against it. @Body methods send JSON through the Gson converter, @FormUrlEncoded methods
 * send their @Field values as a form body, and @GET methods send no body. Every call except
 * generateToken, getMainPage and get is parsed into the shared ApiResponse type.
 */
package api;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.Tables.Packages.MainPageTbl;

import java.util.List;

import app.model3.ApiResponse;
import app.model3.AuthToken;
import app.model3.Country;
import app.model3.TokenRequest;
import app.model3.User;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Every call of the app. The endpoint comes first, as the full URL from Stringer.
 */
public interface ApiService {

    @POST
    Call<ApiResponse> requestToken(@Url String url, @Body TokenRequest request);

    @POST
    Call<ApiResponse> logout(@Url String url);

    @POST
    Call<ApiResponse> updateProfile(@Url String url, @Body User user);

    /**
     * Returns an AuthToken rather than ApiResponse, so the reply must match that type's fields.
     */
    @FormUrlEncoded
    @POST
    Call<AuthToken> generateToken(@Url String url, @Field("env") String env);

    @GET
    Call<ApiResponse> getBooks(@Url String url);

    @GET
    Call<ApiResponse> getFileManagerPackages(@Url String url);

    @GET
    Call<ApiResponse> getStorePackages(@Url String url);

    @GET
    Call<ApiResponse> getTranscript(@Url String url);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> getItemsOfSection504(@Url String url, @Field("section_id") String sectionId, @Field("device_type") String deviceType, @Field("renamed_files") String renamedFiles);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> getItemsOfSection600(@Url String url, @Field("section_id") String sectionId, @Field("device_type") String deviceType, @Field("renamed_files") String renamedFiles);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> getItemsBySectionId(@Url String url, @Field("section_id") String sectionId, @Field("device_type") String deviceType, @Field("renamed_files") String renamedFiles);

    @GET
    Call<ApiResponse> getDailyLessons(@Url String url);

    /**
     * Parsed straight into the Room table type MainPageTbl instead of the ApiResponse wrapper.
     */
    @GET
    Call<MainPageTbl> getMainPage(@Url String url);

    @GET
    Call<ApiResponse> getSubTranscript(@Url String url);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> getSectionsByPackageId(@Url String url, @Field("package_id") String packageId, @Field("device_type") String deviceType, @Field("renamed_files") String renamedFiles);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> submitConsult(@Url String url, @Field("name") String name, @Field("role") String role, @Field("reason") String reason, @Field("email") String email, @Field("phone") String phone, @Field("device") String device, @Field("description") String description);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> applyDiscount(@Url String url, @Field("user_id") String userId, @Field("code") String code, @Field("pack_code") String packCode);

    /**
     * The callbackLink argument goes out under the form name "callback".
     */
    @FormUrlEncoded
    @POST
    Call<ApiResponse> payOrder(@Url String url, @Field("pack_code") String packCode, @Field("discount_code") String discountCode, @Field("callback") String callbackLink);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> requestDownload(@Url String url, @Field("file_id") String fileId, @Field("file_type") String fileType, @Field("renamed_files") String renamedFiles);

    @GET
    Call<ApiResponse> getUserInfo(@Url String url);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> checkVersion(@Url String url, @Field("device_type") String deviceType);

    @GET
    Call<ApiResponse> getUserProfile(@Url String url);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> sendRequestSMS(@Url String url, @Field("phone") String phone);

    /**
     * Sends the same single phone field as sendRequestSMS and sendVoiceCallRequest; the url alone
     * decides which action the server takes.
     */
    @FormUrlEncoded
    @POST
    Call<ApiResponse> post(@Url String url, @Field("phone") String phone);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> sendVoiceCallRequest(@Url String url, @Field("phone") String phone);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> codeValidation(@Url String url, @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> verifyPhone(@Url String url, @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> loginWithNameAndPhone(@Url String url, @Field("name") String name, @Field("phone") String phone, @Field("device_uuid") String deviceUuid);

    @GET
    Call<ApiResponse> getFileNames(@Url String url);

    /**
     * Typed as List<Country>, so the server must reply with a JSON array at the top level.
     */
    @GET
    Call<List<Country>> get(@Url String url);

    /**
     * A Long field is sent as its toString() text; a null bookId is left out of the form.
     */
    @FormUrlEncoded
    @POST
    Call<ApiResponse> getWords(@Url String url, @Field("book_id") Long bookId);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> quickLoginRequest(@Url String url, @Field("device_uuid") String deviceUuid);

    /**
     * Unlike quickLoginRequest, which sends a form, this sends the whole User as a JSON body.
     */
    @POST
    Call<ApiResponse> quickLogin(@Url String url, @Body User user);

    @GET
    Call<ApiResponse> getAppSettings(@Url String url);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> getDownloadInfo(@Url String url, @Field("pack_code") String packCode, @Field("item_id") String itemId, @Field("renamed_files") String renamedFiles);

    /**
     * A primitive long cannot be null, so chapter_id is always sent.
     */
    @FormUrlEncoded
    @POST
    Call<ApiResponse> getChapter(@Url String url, @Field("chapter_id") long chapterId);

    @GET
    Call<ApiResponse> fetchPackages(@Url String url);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> getSubscription(@Url String url, @Field("pack_code") String packCode, @Field("item_id") String itemId, @Field("renamed_files") String renamedFiles);

    @FormUrlEncoded
    @POST
    Call<ApiResponse> getVideoLink(@Url String url, @Field("pack_code") String packCode, @Field("item_id") String itemId, @Field("renamed_files") String renamedFiles);

    @GET
    Call<ApiResponse> fetchTerms(@Url String url);
}
