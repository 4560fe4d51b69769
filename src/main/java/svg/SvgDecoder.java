/*
 * Parses a raw input stream into an AndroidSVG document and wraps it as a Glide resource. Its SVG
 * output is the input type that SvgDrawableTranscoder accepts.
 */
package svg;

import androidx.annotation.NonNull;

import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

import com.caverock.androidsvg.SVG;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.SimpleResource;

/**
 * Decodes an SVG document from an input stream.
 */
public class SvgDecoder implements ResourceDecoder <InputStream, SVG> {
    @Override
    public boolean handles(
            @NonNull InputStream source,
            @NonNull Options options) {
        // Claims every stream without inspecting it, so non-SVG data is rejected only when parsing
        // fails in decode.
        return true;
    }

    @Override
    public Resource <SVG> decode(
            @NonNull InputStream source,
            int width,
            int height,
            @NonNull Options options) throws IOException {
        try {
            // The width and height requested are not used; the whole document is parsed as it is.
            SVG svg = SVG.getFromInputStream(source);
            return new SimpleResource <>(svg);
        } catch (SVGParseException ex) {
            // Parse failures become IOException, the one checked exception decode declares, with
            // the parse error kept as the cause.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }
}
