package com.dev.dotthree.mojtaba.arashniia.View.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Test rig for the course screens: the intent a package tile gives, the screens opened from list
 * rows, waiting on the main looper.
 */
public final class CourseRig {

    private CourseRig() {
    }

    /** What RV_Packages starts for the seed package with this code. */
    public static Intent packageIntent(StandInServer server, String packCode) {
        for (JsonElement e : server.seed.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("pack_code").getAsString().equals(packCode))
                return new Intent(ApplicationProvider.getApplicationContext(), AcSections.class)
                        .putExtra("termCode", packCode)
                        .putExtra("packageFaName", p.get("mobile_name").getAsString())
                        .putExtra("packageEnName", p.get("mobile_name_eng").getAsString())
                        .putExtra("packageIcon", server.url + p.get("mobile_icon").getAsString())
                        .putExtra("packageColor1", p.get("color1").getAsString())
                        .putExtra("packageColor2", p.get("color2").getAsString());
        }
        throw new AssertionError(packCode);
    }

    /** Starts the activity an intent names, as the system would, its window in focus. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        try {
            Picasso.get();
        } catch (IllegalStateException noProvider) { // Robolectric did not run PicassoProvider.onCreate
            Picasso.setSingletonInstance(new Picasso.Builder(ApplicationProvider.getApplicationContext()).build());
        }
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** The row at this position, once the list has it. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the view and returns the activity it started. */
    public static Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = ApplicationProvider.getApplicationContext();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Package tile, then the first (free) section: the lesson list's intent. */
    public static Intent itemsIntent(StandInServer server, String packCode) throws Exception {
        AcSections sections = open(packageIntent(server, packCode));
        return click(row(sections.recyclerView, 1).itemView);
    }

    /** Runs the main looper until the condition holds (server answers and downloads arrive on other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
