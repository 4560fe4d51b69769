package ui;

import static org.junit.Assert.assertEquals;



import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.ProductAdapter;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        AccountRig.readyMain(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The store tab lists the server's store packages; nothing shows as bought that the server did not sell. */
    @Test
    public void listsTheStorePackagesNoneBought() throws Exception {
        Ac_Main main = Robolectric.buildActivity(Ac_Main.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.item_store);
        StoreFragment store = (StoreFragment) main.storeFragment;
        AccountRig.waitFor(() -> store.rv_store.getAdapter() != null);

        ProductAdapter adapter = (ProductAdapter) store.rv_store.getAdapter();
        assertEquals(4, adapter.getItemCount());
        assertEquals(0, adapter.itemIds.size());
    }
}
