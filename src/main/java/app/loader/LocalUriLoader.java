/*
 * Turns a Uri model into load data only when y2.b_2.d accepts the requested width and height. The
 * load data is built from an s3.b_2 wrapping the uri and the result of y2.c_2.f. Any other size
 * gets null. Factory keeps a Context and creates a new loader on each call.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import d3.n_2;
import d3.o_2;
import d3.r_2;

import java.io.InputStream;

import app.options.g_2;

public class LocalUriLoader implements n_2<Uri, InputStream> {
        public final Context appContext;

        public LocalUriLoader(Context context) {
            // Keeping only the application context avoids holding a shorter-lived Activity context
            // alive for as long as the loader exists.
            appContext = context.getApplicationContext();
        }

        @Override
        public a_2<InputStream> b(Uri uri, int width, int height, g_2 options) {
            // only served for sizes accepted by the size check
            if (y2.b_2.d(width, height)) {
                return new a_2<>(new s3.b_2(uri),
                        y2.c_2.f(appContext, uri));
            }
            // Null tells the caller that this loader produces nothing for these dimensions.
            return null;
        }

        @Override
        public boolean a(Uri uri) {
            // Whether a uri is handled is decided by y2.b_2.a alone.
            return y2.b_2.a(uri);
        }

        public static class Factory implements o_2<Uri, InputStream> {
            public final Context context;



            public Factory(Context context) {
                this.context = context;
            }

            @Override
            public n_2<Uri, InputStream> a(
                    r_2 multiFactory) {
                return new LocalUriLoader(context);
            }

        }
    }
