/*
 * Fetches, caches and republishes three kinds of section content, each with its own DAO and
 * LiveData: Item rows (504), app.item2.Item rows (600) and VideoItem rows. For each kind, the
 * fetch method sends the section arguments plus a renamed-files flag. When the HTTP reply succeeds
 * and its body status is 200, it replaces that section's stored rows and posts the list. The
 * matching observe method relays the DAO's per-section live query into the same field. A 401 hands
 * AuthManager a retry that repeats the fetch with the captured arguments.
 */
package app.repository;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.PackagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import app.item.Item;
import app.items.db.VideoItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class PackageItemRepository {


    public Application application;

    public PackageItemRepository(Application application) {
        this.application = application;
    }

    public MutableLiveData<List<VideoItem>> itemsBySection = new MutableLiveData<>();
    public MutableLiveData<List<app.item2.Item>> itemsOfSection600 = new MutableLiveData<>();
    public MutableLiveData<List<Item>> itemsOfSection504 = new MutableLiveData<>();


    /**
     * Scoped to one section: rows are removed by the section key, then the new list is inserted.
     * With the opposite order the fresh rows would be removed as well.
     */
    public void saveItemsOfSection504(List<Item> test504ItemTbls, String section) {

        PackagesDatabase.getInstance(application).getPackageDao().deleteBySectionId(section);
        PackagesDatabase.getInstance(application).getPackageDao().insertAll(test504ItemTbls);

    }

    /**
     * Same replace-one-section pattern, on the DAO that holds app.item2.Item rows.
     */
    public void saveItemsOfSection600(List<app.item2.Item> test600ItemTbls, String section) {

        PackagesDatabase.getInstance(application).getMainPageDao().deleteBySection(section);
        PackagesDatabase.getInstance(application).getMainPageDao().insertAll(test600ItemTbls);

    }

    /**
     * Same replace-one-section pattern for VideoItem rows, keyed by id.
     */
    public void saveItemsBySectionId(List<VideoItem> channelItems, String id) {

        PackagesDatabase.getInstance(application).getCategoryDao().deleteBySection(id);
        PackagesDatabase.getInstance(application).getCategoryDao().insertAll(channelItems);

    }


    public MutableLiveData<List<Item>> fetchItemsOfSection504(String id, String kouse) {

        // isRenamedFiles is read on every call, including each retry, so a setting changed between
        // a 401 and its retry goes out with the retry. The server receives the string "yes" or
        // "no".
        String renamed_files = app.auth.SettingsStore.isRenamedFiles() ? "yes" : "no";

        ApiClient.getService()
                .getItemsOfSection504(Stringer.getItemsOfSection504(), id, kouse, renamed_files)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        if (response.isSuccessful()) {

                            // getStatus() is checked on its own: anything but 200 is neither saved
                            // nor published, and the 401 branch is reached only when response.isSuccessful()
                            // fails.
                            if (response.body().getStatus() == 200) {

                                // Rows are stored under id, the first argument, not under kouse.
                                // Observers must query that same key to see them.
                                saveItemsOfSection504(response.body().getItems504(), id);

                                itemsOfSection504.postValue(response.body().getItems504());
                            }

                        } else if (response.code() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = () -> retry(id, kouse);
                            // id and kouse are captured, so the retry repeats exactly this
                            // request.
                            new AuthManager(action, application);
                        }

                    }

                    private void retry(String id, String kouse) {
                        fetchItemsOfSection504(id, kouse);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });

        return itemsOfSection504;
    }


    /**
     * The key passed here goes to getItemsBySectionId and has to equal the id a fetch stored rows
     * under for the cached rows to appear. Each call adds another lifecycle-bound observer feeding
     * itemsOfSection504.
     */
    public MutableLiveData<List<Item>> observeItemsOfSection504(LifecycleOwner lifecycleOwner, String kouse) {

        PackagesDatabase.getInstance(application).getPackageDao()
                .getItemsBySectionId(kouse)
                .observe(lifecycleOwner, cate -> {
                    setItemsOfSection504(cate);
                });

        return itemsOfSection504;
    }

    public MutableLiveData<List<app.item2.Item>> fetchItemsOfSection600(String kouse, String id) {

        String renamed_files = app.auth.SettingsStore.isRenamedFiles() ? "yes" : "no";

        // Arguments go to the service as kouse then id, the reverse of the 504 and VideoItem
        // fetches, and rows are stored under kouse.
        ApiClient.getService()
                .getItemsOfSection600(Stringer.getItemsOfSection600(), kouse, id, renamed_files)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        if (response.isSuccessful()) {

                            // Same body-status gate as the 504 fetch: a non-200 status means no
                            // save and no post.
                            if (response.body().getStatus() == 200) {

                                saveItemsOfSection600(response.body().getItems600(), kouse);

                                itemsOfSection600.postValue(response.body().getItems600());
                            }

                        }
                        else if (response.code() == 401) {


                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = () -> retry(kouse, id);
                            new AuthManager(action, application);

                        }

                    }

                    private void retry(String kouse, String id) {
                        fetchItemsOfSection600(kouse, id);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });

        return itemsOfSection600;
    }


    /**
     * Rows reach this observer only when id equals the kouse value that a fetch saved them under.
     */
    public MutableLiveData<List<app.item2.Item>> observeItemsOfSection600(LifecycleOwner lifecycleOwner, String id) {

        PackagesDatabase.getInstance(application).getMainPageDao()
                .getBySection(id)
                .observe(lifecycleOwner, cate -> {
                    setItemsOfSection600(cate);
                });

        return itemsOfSection600;
    }


    public MutableLiveData<List<VideoItem>> fetchItemsBySectionId(String id, String kouse) {

        String renamed_files = app.auth.SettingsStore.isRenamedFiles() ? "yes" : "no";

        ApiClient.getService()
                .getItemsBySectionId(Stringer.getItemsBySectionId(), id, kouse, renamed_files)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        if (response.isSuccessful()) {

                            // A successful HTTP reply with any other body status leaves both the
                            // VideoItem cache and itemsBySection unchanged.
                            if (response.body().getStatus() == 200) {

                                // Stored under id, the same key that observeItemsBySectionId
                                // queries by.
                                saveItemsBySectionId(response.body().getItems(), id);

                                itemsBySection.postValue(response.body().getItems());
                            }

                        }
                        else if (response.code() == 401) {

                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = () -> retry(id, kouse);
                            new AuthManager(action, application);
                        }

                    }

                    private void retry(String id, String kouse) {
                        fetchItemsBySectionId(id, kouse);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });

        // Returned immediately; the list is posted later from the callback, and onFailure leaves
        // the earlier value in place.
        return itemsBySection;
    }


    public MutableLiveData<List<VideoItem>> observeItemsBySectionId(LifecycleOwner lifecycleOwner, String id) {

        PackagesDatabase.getInstance(application).getCategoryDao()
                .getBySection(id)
                .observe(lifecycleOwner, cate -> {
                    setItemsBySectionId(cate);
                });

        return itemsBySection;
    }



    /**
     * With a raw List parameter, the element type is not checked on the way into the typed
     * LiveData.
     */
    private void setItemsOfSection504(List items) {
        itemsOfSection504.postValue(items);
    }

    private void setItemsOfSection600(List items) {
        itemsOfSection600.postValue(items);
    }

    private void setItemsBySectionId(List items) {
        itemsBySection.postValue(items);
    }


}
