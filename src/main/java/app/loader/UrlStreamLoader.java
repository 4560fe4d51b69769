/*
 * Adapts java.net.URL models to a loader for g_2 models. Each URL is wrapped in a new g_2, and the
 * request, with its width, height and options, is forwarded unchanged to the delegate. The
 * delegate is obtained from the multi-factory when Factory builds the loader.
 */
package app.loader;

import d3.g_2;
import d3.n_2;
import d3.o_2;
import d3.r_2;

import java.io.InputStream;
import java.net.URL;

public class UrlStreamLoader implements n_2<URL, InputStream> {
    public final n_2<g_2, InputStream> delegate;

    public UrlStreamLoader(n_2<g_2, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public a_2<InputStream> b(URL url, int width, int height,
                                                 x2.g_2 options) {
        return delegate.b(new g_2(url), width, height, options);
    }

    @Override
    public boolean a(URL url) {
        // Accepts every URL; the delegate's own check is never consulted, so any rejection can
        // only show up in what the delegate returns.
        return true;
    }

    public static class Factory implements o_2<URL, InputStream> {

        @Override
        public n_2<URL, InputStream> a(
                r_2 multiFactory) {
            // The delegate comes from multiFactory.d for the g_2 and InputStream pair, and is
            // fixed when the loader is built.
            return new UrlStreamLoader(multiFactory.d(g_2.class, InputStream.class));
        }

    }

}
