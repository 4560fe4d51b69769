/*
 * Builds HTTP load data for a g_2 url, in the shape of a Glide model loader. Before fetching, the
 * url goes through urlCache when one is present; when the lookup returns null, the incoming url is
 * passed to urlCache.b and used unchanged. The timeout is read from options under timeoutOption
 * and handed, together with the url, to Glide's HttpUrlFetcher.
 */
package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import d3.g_2;
import d3.m_2;
import d3.n_2;
import d3.o_2;
import d3.r_2;

import java.io.InputStream;

import app.options.f_2;

public class CachedHttpStreamLoader implements n_2<g_2, InputStream> {
    /**
     * Uses the same key string as Glide's HttpGlideUrlLoader timeout option, with 2500 given as
     * the default value.
     */
    public static final f_2<Integer> timeoutOption = f_2.f("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
            2500);
    public final m_2<g_2, g_2> urlCache;

    public CachedHttpStreamLoader(m_2<g_2, g_2> urlCache) {
        this.urlCache = urlCache;
    }

    @Override
    public a_2<InputStream> b(g_2 url, int width, int height, x2.g_2 options) {
            // reuse an equal cached url if there is one, otherwise cache this one
            g_2 originalUrl = url;
            // With a null cache the lookup is skipped and the url is fetched exactly as given.
            if (urlCache != null) {
                url = urlCache.a(url, 0, 0);
                if (url == null) {
                    urlCache.b(originalUrl, 0, 0, originalUrl);
                    url = originalUrl;
                }
            }
            int timeout = options.c(timeoutOption).intValue();
            return new a_2<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean a(g_2 url) {
        // Accepts every url without checking it.
        return true;
    }

    public static class Factory implements o_2<g_2, InputStream> {
        /**
         * One cache per factory, shared by every loader this factory creates.
         */
        public final m_2<g_2, g_2> cache = new m_2<>(500L);

        @Override
        public n_2<g_2, InputStream> a(
                r_2 multiFactory) {
            return new CachedHttpStreamLoader(cache);
        }
    }

}
