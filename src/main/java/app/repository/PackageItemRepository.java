package app.repository;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.v_2;

import com.dev.dotthree.mojtaba.arashniia.Model.Repository.Room.Packages.PackagesDatabase;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import app.api.ApiClient;
import app.listener.RetryAction;
import app.auth.AuthManager;
import app.model3.ApiResponse;
import app.item.Item;
import app.items.db.VideoItem;
import ih.b_2;
import ih.d_2;

import java.util.List;

/**
 * Three independent item lists, each with its own DAO: 504 items in getPackageDao, 600 items in
 * getMainPageDao, VideoItem lists in getCategoryDao. Fetch and observe for a list share its
 * holder.
 */
public class PackageItemRepository {


    public Application application;

    public PackageItemRepository(Application application) {
        this.application = application;
    }

    public v_2<List<VideoItem>> itemsBySection = new v_2<>();
    public v_2<List<app.item2.Item>> itemsOfSection600 = new v_2<>();
    public v_2<List<Item>> itemsOfSection504 = new v_2<>();


    /**
     * Only rows of this section are deleted before the insert, so other sections stay untouched.
     */
    public void saveItemsOfSection504(List<Item> test504ItemTbls, String section) {

        PackagesDatabase.getInstance(application).getPackageDao().deleteBySectionId(section);
        PackagesDatabase.getInstance(application).getPackageDao().insertAll(test504ItemTbls);

    }

    public void saveItemsOfSection600(List<app.item2.Item> test600ItemTbls, String section) {

        PackagesDatabase.getInstance(application).getMainPageDao().deleteBySectionId(section);
        PackagesDatabase.getInstance(application).getMainPageDao().insertAll(test600ItemTbls);

    }

    public void saveItemsBySectionId(List<VideoItem> channelItems, String id) {

        PackagesDatabase.getInstance(application).getCategoryDao().deleteBySectionId(id);
        PackagesDatabase.getInstance(application).getCategoryDao().insertAll(channelItems);

    }


    /**
     * The first argument, id, is the section key used for the delete; kouse is only sent with the
     * request.
     */
    public v_2<List<Item>> fetchItemsOfSection504(String id, String kouse) {

        // SettingsStore is read at call time and sent as the string "yes" or "no"; a retry reads
        // it again.
        String renamed_files = app.auth.SettingsStore.isRenamedFiles() ? "yes" : "no";

        ApiClient.getService()
                .getItemsOfSection504(Stringer.getItemsOfSection504(), id, kouse, renamed_files)
                .M(new d_2<ApiResponse>() {
                    @Override
                    public void b(b_2<ApiResponse> call, ih.s<ApiResponse> response) {

                        if (response.d()) {

                            // getStatus() is checked on its own: anything but 200 is neither saved
                            // nor published, and the 401 branch is reached only when response.d()
                            // fails.
                            if (response.a().getStatus() == 200) {

                                saveItemsOfSection504(response.a().getItems504(), id);

                                itemsOfSection504.o(response.a().getItems504());
                            }

                        } else if (response.b() == 401) {
                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = () -> retry(id, kouse);
                            new AuthManager(action, application);
                        }

                    }

                    private void retry(String id, String kouse) {
                        fetchItemsOfSection504(id, kouse);
                    }

                    // On failure nothing is published and itemsOfSection504 keeps its last value.
                    @Override
                    public void a(b_2<ApiResponse> call, Throwable t) {
                    }
                });

        return itemsOfSection504;
    }


    /**
     * The value passed as kouse here is the section key the DAO filters on.
     */
    public v_2<List<Item>> observeItemsOfSection504(LifecycleOwner lifecycleOwner, String kouse) {

        PackagesDatabase.getInstance(application).getPackageDao()
                .getBySectionId(kouse)
                .observe(lifecycleOwner, cate -> {
                    setItemsOfSection504(cate);
                });

        return itemsOfSection504;
    }

    /**
     * Parameter order is (kouse, id), the reverse of the other two fetch methods, and the save key
     * is kouse; the retry keeps that order.
     */
    public v_2<List<app.item2.Item>> fetchItemsOfSection600(String kouse, String id) {

        String renamed_files = app.auth.SettingsStore.isRenamedFiles() ? "yes" : "no";

        ApiClient.getService()
                .getItemsOfSection600(Stringer.getItemsOfSection600(), kouse, id, renamed_files)
                .M(new d_2<ApiResponse>() {
                    @Override
                    public void b(b_2<ApiResponse> call, ih.s<ApiResponse> response) {

                        if (response.d()) {

                            // Same status check as for section 504: only 200 is stored and
                            // published.
                            if (response.a().getStatus() == 200) {

                                saveItemsOfSection600(response.a().getItems600(), kouse);

                                itemsOfSection600.o(response.a().getItems600());
                            }

                        }
                        else if (response.b() == 401) {


                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = () -> retry(kouse, id);
                            new AuthManager(action, application);

                        }

                    }

                    private void retry(String kouse, String id) {
                        fetchItemsOfSection600(kouse, id);
                    }

                    @Override
                    public void a(b_2<ApiResponse> call, Throwable t) {
                    }
                });

        return itemsOfSection600;
    }


    public v_2<List<app.item2.Item>> observeItemsOfSection600(LifecycleOwner lifecycleOwner, String id) {

        PackagesDatabase.getInstance(application).getMainPageDao()
                .getBySectionId(id)
                .observe(lifecycleOwner, cate -> {
                    setItemsOfSection600(cate);
                });

        return itemsOfSection600;
    }


    /**
     * Same flow as for section 504, with id as the delete key and results held in itemsBySection.
     */
    public v_2<List<VideoItem>> fetchItemsBySectionId(String id, String kouse) {

        String renamed_files = app.auth.SettingsStore.isRenamedFiles() ? "yes" : "no";

        ApiClient.getService()
                .getItemsBySectionId(Stringer.getItemsBySectionId(), id, kouse, renamed_files)
                .M(new d_2<ApiResponse>() {
                    @Override
                    public void b(b_2<ApiResponse> call, ih.s<ApiResponse> response) {

                        if (response.d()) {

                            if (response.a().getStatus() == 200) {

                                saveItemsBySectionId(response.a().getItems(), id);

                                itemsBySection.o(response.a().getItems());
                            }

                        }
                        else if (response.b() == 401) {

                            // 401: hand the request to AuthManager for a retry
                            RetryAction action = () -> retry(id, kouse);
                            new AuthManager(action, application);
                        }

                    }

                    private void retry(String id, String kouse) {
                        fetchItemsBySectionId(id, kouse);
                    }

                    @Override
                    public void a(b_2<ApiResponse> call, Throwable t) {
                    }
                });

        return itemsBySection;
    }


    public v_2<List<VideoItem>> observeItemsBySectionId(LifecycleOwner lifecycleOwner, String id) {

        PackagesDatabase.getInstance(application).getCategoryDao()
                .getBySectionId(id)
                .observe(lifecycleOwner, cate -> {
                    setItemsBySectionId(cate);
                });

        return itemsBySection;
    }



    /**
     * The raw List is accepted unchecked, so element types rest on what the DAO query returns.
     */
    private void setItemsOfSection504(List items) {
        itemsOfSection504.o(items);
    }

    private void setItemsOfSection600(List items) {
        itemsOfSection600.o(items);
    }

    private void setItemsBySectionId(List items) {
        itemsBySection.o(items);
    }


}
