/*
 * Turns a Uri model into load data built from s3.b_2 and y2.c_2.g, behind two checks. y2.b_2.d
 * must accept the requested dimensions, and the options must hold -1 under a0_2.d; if either check
 * fails, the result is null. Factory creates a new loader from its stored Context on each call.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import d3.n_2;
import d3.o_2;
import d3.r_2;

import g3.a0_2;

import java.io.InputStream;

import app.options.g_2;

public class MediaStoreUriLoader implements n_2<Uri, InputStream> {
        public final Context appContext;

        public MediaStoreUriLoader(Context context) {
            // Holding the application context avoids keeping a shorter-lived Activity context
            // alive through the loader.
            appContext = context.getApplicationContext();
        }

        @Override
        public a_2<InputStream> b(Uri uri, int width, int height, g_2 options) {
            // only served for accepted sizes when the option is -1
            if (y2.b_2.d(width, height) && hasUnsetLimit(options)) {
                return new a_2<>(new s3.b_2(uri),
                        y2.c_2.g(appContext, uri));
            }
            return null;
        }

        /**
         * Example: a stored value of -1 gives true, while 0, any other number, or no value at all
         * gives false.
         */
        public final boolean hasUnsetLimit(g_2 options) {
            Long l = options.c(a0_2.d);
            // The null check must come first, because comparing a null Long with -1 unboxes it and
            // throws NullPointerException.
            return l != null && l == -1;
        }

        @Override
        public boolean a(Uri uri) {
            // Whether a uri is handled is decided by y2.b_2.c alone, separately from the size and
            // option checks.
            return y2.b_2.c(uri);
        }

        public static class Factory implements o_2<Uri, InputStream> {
            public final Context context;

            public Factory(Context context) {
                this.context = context;
            }

            @Override
            public n_2<Uri, InputStream> a(
                    r_2 multiFactory) {
                return new MediaStoreUriLoader(context);
            }

        }
    }
