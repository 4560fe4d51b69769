/*
 * Decodes a File into a resource that wraps that same File, ignoring the requested width, height
 * and options; handles accepts every source.
 */
package app.fileloader;

import java.io.File;

import app.options.Options;
import app.options.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class FileModelLoader implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(File source, int width, int height, Options options) {
        return new FileResource(source);
    }

    @Override
    public boolean handles(File source, Options options) {
        return true;
    }
}
