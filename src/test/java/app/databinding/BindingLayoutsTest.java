/*
 * Loads each named binding class by reflection from app.databinding and calls its static
 * inflate(LayoutInflater, ViewGroup, boolean), with a fresh FrameLayout parent and attachToParent
 * false. Failures are collected rather than thrown, so one run reports every broken binding, and
 * the closing comparison with an empty list prints them all. A second test inflates
 * ProfileFormBinding directly and reads the tag of a checked radio button.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.dev.dotthree.mojtaba.arashniia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every view binding inflates the layout its id names and finds each view it looks up, of the
 * type it casts to (the include-only bindings through the layouts that include them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    private static final String[] BINDINGS = {
            "CardItemBinding", "CardItemBinding2", "CardItemBinding3", "CardRowBinding", "CardTitleBinding",
            "CollapsingTabBinding", "CollapsingTabsBinding", "FormBinding", "ImageItemBinding", "IncludedContentBinding",
            "ItemListBinding", "ItemPageBinding", "ListSearchBinding", "MaterialCardBinding", "PdfPlayerBinding",
            "PlayerCardBinding", "PlayerPageBinding", "PlayerPanelBinding", "ProfileFormBinding", "ProgressCardBinding",
            "ProgressItemBinding", "RecyclerListBinding", "ScrollDetailBinding", "ScrollDetailVariantBinding",
            "SettingCardItemBinding", "ShimmerLoadingBinding", "ShimmerTabsBinding", "SquareImageBinding",
            "SwipeRefreshListBinding", "TabsBinding", "TitledCardBinding"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The inflater is wrapped in AppTheme so the layouts can resolve their theme attributes;
        // the same inflater serves every binding.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        for (String name : BINDINGS) {
            try {
                Method inflate = Class.forName("app.databinding." + name)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // invoke takes a null receiver because inflate is static; a non-null return shows
                // the binding object was built.
                assertNotNull(inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false));
            } catch (Throwable t) {
                // Reflection wraps an exception thrown inside inflate in
                // InvocationTargetException, so its cause is recorded when present, to show the
                // real error, such as a view not found or a wrong cast.
                failed.add(name + ": " + (t.getCause() != null ? t.getCause() : t));
            }
        }
        // Comparing against an empty list makes a failure message list every failed binding with
        // its error.
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void supportFormReasonsCarryTheTagsSentAsTheReason() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        ProfileFormBinding binding = ProfileFormBinding.inflate(inflater, null, false);

        binding.radioFour.setChecked(true);
        // The checked id is resolved back to its view through the root, so that its tag, the value
        // sent as the reason, can be read.
        View checked = binding.getRoot().findViewById(binding.radioGroup.getCheckedRadioButtonId());
        assertEquals("tech", checked.getTag());
    }
}
