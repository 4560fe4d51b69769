/*
 * Serves one small SVG from the JDK's HttpServer on the loopback interface and points the
 * app.server.url property at it. It then loads the SVG through GlideHelper into an ImageView with
 * a listener that records either the loaded drawable or the failure. After waiting for one of the
 * two, it checks the decoded picture's size and that Glide put the same drawable into the view.
 * The finally block restores the old property and stops the server, so later tests see the URL
 * they had before.
 */
package svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.PictureDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.dev.dotthree.mojtaba.arashniia.AccountRig;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class GlideHelperTest {

    /**
     * Ac_Book's cover request (GlideHelper.with(activity), a URL under Stringer.dlUrl(), a listener, into an
     * ImageView) for an SVG, which the app's module decodes and transcodes to a PictureDrawable. Without disk
     * cache ALL: Glide has no encoder to cache a decoded SVG.
     */
    @Test
    public void loadsAnSvgCoverThroughTheAppsGlideApi() throws Exception {
        // The SVG declares 40 by 30, which are the picture sizes asserted at the end.
        byte[] svg = ("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"40\" height=\"30\">"
                + "<rect width=\"40\" height=\"30\" fill=\"#3366cc\"/></svg>").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back through getAddress() when
        // the URL is built. A backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // This path has to match the URL the load below builds from Stringer.dlUrl() plus
        // "images/cover.svg", or the request would get a 404.
        server.createContext("/dl/images/cover.svg", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/svg+xml");
            // The length given is the exact byte count, so the response body is fixed-length and
            // complete once these bytes are written.
            exchange.sendResponseHeaders(200, svg.length);
            exchange.getResponseBody().write(svg);
            exchange.close();
        });
        server.start();
        // A null old value means the property was unset, so the finally block clears it instead of
        // setting it.
        String oldUrl = System.getProperty("app.server.url");
        // The trailing slash matters, since the later parts of the URL are appended straight onto
        // this base.
        System.setProperty("app.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ImageView cover = new ImageView(activity);
            // Fixed 80 by 60 layout params give Glide's view target a size to resolve, so the
            // request can start.
            activity.setContentView(cover, new ViewGroup.LayoutParams(80, 60));
            // AtomicReference holds values the Glide callbacks set and the waiting test thread
            // then reads.
            AtomicReference<PictureDrawable> loaded = new AtomicReference<>();
            AtomicReference<GlideException> failed = new AtomicReference<>();

            GlideHelper.with(activity)
                    .as(PictureDrawable.class)
                    .load(Stringer.dlUrl() + "images/" + "cover.svg")
                    .listener(new RequestListener<PictureDrawable>() {
                        @Override
                        public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            loaded.set(resource);
                            // Returning false lets Glide go on and set the drawable on the
                            // ImageView, which the assertSame below depends on.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target,
                                                    boolean isFirstResource) {
                            failed.set(e);
                            // Returning false here lets Glide go on with its own failure handling.
                            // The recorded exception ends the wait and makes assertNull fail with
                            // the cause.
                            return false;
                        }
                    })
                    .into(cover);
            // Waits for either outcome, so a failed load ends the wait instead of only timing out.
            AccountRig.waitFor(() -> loaded.get() != null || failed.get() != null);

            assertNull(failed.get());
            assertEquals(40, loaded.get().getPicture().getWidth());
            assertEquals(30, loaded.get().getPicture().getHeight());
            assertSame(loaded.get(), cover.getDrawable());
        } finally {
            if (oldUrl == null) System.clearProperty("app.server.url");
            else System.setProperty("app.server.url", oldUrl);
            server.stop(0);
        }
    }
}
