/*
 * Checks that the home fragment of Ac_Main fills its packages, daily and library lists from the
 * server that AccountRig.readyMain points the app at. It then checks that tapping the first
 * package starts AcSections with a termCode extra. The server is started before the test and
 * stopped after it.
 */
package com.dev.dotthree.mojtaba.arashniia.View.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.AcSections;
import com.dev.dotthree.mojtaba.arashniia.View.Activity.Ac_Main;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FragHomeTest {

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

    /** Packages, daily lessons and the library row (its placeholder + the server's books) fill; a package opens its sections. */
    @Test
    public void packagesGridComesFromTheServerAndOpensSections() throws Exception {
        Ac_Main main = Robolectric.buildActivity(Ac_Main.class).setup().get();
        FragHome home = (FragHome) main.homeFragment;
        // All three adapters are set asynchronously, so the counts are read only after each
        // adapter exists.
        AccountRig.waitFor(() -> home.rv_frag_home.getAdapter() != null && home.rv_daily.getAdapter() != null && home.rv_library.getAdapter() != null);

        assertEquals(4, home.rv_frag_home.getAdapter().getItemCount());
        assertEquals(2, home.rv_daily.getAdapter().getItemCount());
        // Five library items: the placeholder plus four books from the server.
        assertEquals(5, home.rv_library.getAdapter().getItemCount());
        // Measuring and laying out the RecyclerView with no window makes it bind its view holders.
        // Without this, findViewHolderForAdapterPosition(0) would return null and the click below
        // could not happen.
        home.rv_frag_home.measure(0, 0);
        home.rv_frag_home.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder first = home.rv_frag_home.findViewHolderForAdapterPosition(0);
        first.itemView.performClick();
        // The intent is read from the application's shadow, which records started activities
        // instead of launching them.
        Intent sections = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(AcSections.class.getName(), sections.getComponent().getClassName());
        assertEquals(true, sections.hasExtra("termCode"));
    }
}
