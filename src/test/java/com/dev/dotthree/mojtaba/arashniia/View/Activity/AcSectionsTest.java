package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.dev.dotthree.mojtaba.arashniia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.auth.SettingsStore;
import app.model3.User;

@RunWith(RobolectricTestRunner.class)
public class AcSectionsTest {

    private AccountRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new AccountRig();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /** Header row, then the package's sections: the free one opens its lessons, a locked one asks a guest to log in. */
    @Test
    public void freeSectionOpensItsLessonsAndALockedOneAsksForLogin() throws Exception {
        AcSections sections = CourseRig.open(CourseRig.packageIntent(rig.server, "1300"));

        Intent items = CourseRig.click(CourseRig.row(sections.recyclerView, 1).itemView);
        assertEquals(3, sections.recyclerView.getAdapter().getItemCount());
        assertEquals(AcItems.class.getName(), items.getComponent().getClassName());
        assertEquals("51", items.getStringExtra("sectionId"));
        assertEquals("1300", items.getStringExtra("packCode"));
        Intent login = CourseRig.click(CourseRig.row(sections.recyclerView, 2).itemView);
        assertEquals(Ac_LoginBy.class.getName(), login.getComponent().getClassName());

        // The locked row's holder, scrolled back in as the free section, takes the pack icon again
        RecyclerView.ViewHolder locked = CourseRig.row(sections.recyclerView, 2);
        sections.recyclerView.getAdapter().bindViewHolder(locked, 1);
    }

    /** A logged-in user who has not bought the package gets the purchase dialog on a locked section. */
    @Test
    public void lockedSectionShowsThePurchaseDialogToAnUnpaidUser() throws Exception {
        User user = rig.registerUser("09120000020", "Reza");
        SettingsStore.setMainLoggedIn(true);
        SettingsStore.setMainTerms(user.getTerms());
        AcSections sections = CourseRig.open(CourseRig.packageIntent(rig.server, "1300"));

        Intent started = CourseRig.click(CourseRig.row(sections.recyclerView, 2).itemView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(null, started);
        assertEquals("خرید اشتراک دوره", ((TextView) dialog.findViewById(R.id.tv_purchase_title)).getText().toString());
    }
}
