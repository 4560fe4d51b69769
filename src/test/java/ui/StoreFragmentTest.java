package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.CourseRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.ProductAdapter;

@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    private AccountRig rig;

    @Before
    public void startServer() throws Exception {
        rig = new AccountRig();
        AccountRig.readyMain(rig.server);
    }

    @After
    public void stopServer() {
        rig.stop();
    }

    /**
     * A logged-in user's store lists the server's packages, none bought; buying one shows its price,
     * a wrong discount code is refused and a valid one lowers the price, and paying opens the
     * payment page, after which the package is still not bought.
     */
    @Test
    public void buyDialogAppliesADiscountAndPayingLeavesThePackageUnpaid() throws Exception {
        rig.loginUser("09120000031", "Sara");
        // setup runs the activity to its resumed state, and window focus is given as the system
        // would give it.
        Ac_Main main = Robolectric.buildActivity(Ac_Main.class).setup().windowFocusChanged(true).get();
        main.bottomNavigation.setSelectedItemId(R.id.item_store);
        StoreFragment store = (StoreFragment) main.storeFragment;
        // CourseRig.row waits until the adapter has this position, then measures and lays the list
        // out at 1080 by 4000 so a holder exists for row 0.
        ProductAdapter.ProductViewHolder row = (ProductAdapter.ProductViewHolder) CourseRig.row(store.rv_store, 0);
        ProductAdapter adapter = (ProductAdapter) store.rv_store.getAdapter();
        assertEquals(4, adapter.getItemCount());

        row.subtitle.performClick();
        assertTrue(adapter.dialog.isShowing());
        // The price is shown in the dialog in Persian digits with its unit.
        assertEquals("۵۰۰ هزار تومان", adapter.priceText.getText().toString());
        adapter.codeInput.requestFocus();
        adapter.codeInput.setText("WRONG");
        adapter.actionButton.performClick();
        // The refusal is shown only as a toast, so the test polls the latest toast text.
        AccountRig.waitFor(() -> "کد تخفیف اشتباه است".equals(AccountRig.latestToast()));
        adapter.codeInput.requestFocus();
        adapter.codeInput.setText("WELCOME");
        adapter.actionButton.performClick();
        // The input is disabled once a code is accepted, which marks the end of the discount
        // request. The lowered price then shows as a bare number in Persian digits.
        AccountRig.waitFor(() -> !adapter.codeInput.isEnabled());
        assertEquals("۴۰۰۰۰۰", adapter.priceText.getText().toString());

        adapter.actionButton.performClick();
        // The payment page opens asynchronously, so peek waits without consuming the intent that
        // getNextStartedActivity takes next.
        AccountRig.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith(rig.server.url + "pay?"));
        store.fetchStorePackages();
        // The new fetch installs a new adapter, so waiting for the adapter to change shows the
        // fresh list has arrived.
        AccountRig.waitFor(() -> store.rv_store.getAdapter() != adapter);
        // No item ids in the new adapter means that, after paying, the package is still not
        // bought.
        assertEquals(0, ((ProductAdapter) store.rv_store.getAdapter()).itemIds.size());
    }
}
