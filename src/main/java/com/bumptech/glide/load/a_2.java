/*
 * Asks a list of ImageHeaderParser instances, in list order, for an image's orientation or type,
 * taking the input as an InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder. Each public
 * entry point wraps its input in a g_2 or h_2 callback and hands it to d (orientation, where -1
 * means no answer) or h (type, where UNKNOWN means no answer). Both loops stop at the first parser
 * that gives an answer. Stream entry points mark the stream once and reset it after every parser,
 * so each parser sees the same bytes. Descriptor entry points open a fresh stream for each parser
 * and call the rewinder's a() again afterwards.
 */
package com.bumptech.glide.load;

import a3.b_2;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import g3.v_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {
    /**
     * Callback that runs one parser and yields an orientation; d treats a result of -1 as this
     * parser having no answer.
     */
    public interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Callback that runs one parser and yields an image type; h treats UNKNOWN as this parser
     * having no answer.
     */
    public interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * A null stream returns -1 without consulting any parser. Streams without mark support are
     * wrapped in v_2, backed by arrayPool, so the mark and reset below can work.
     */
    public static int b(List<ImageHeaderParser> list, InputStream inputStream, b_2 arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new v_2(inputStream, arrayPool);
        }
        final InputStream markedStream = inputStream;
        // Mark the stream so it can be reset after each parser has read from it.
        inputStream.mark(5242880);
        final b_2 pool = arrayPool;
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    int orientation = imageHeaderParser.d(markedStream, pool);
                    return orientation;
                } finally {
                    // The reset sits in finally, so even a parser that throws leaves the stream at
                    // the mark; the exception still propagates out of d and skips the remaining
                    // parsers.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Same flow as b but for the image type; a null stream yields UNKNOWN.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> list, InputStream inputStream, b_2 arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new v_2(inputStream, arrayPool);
        }
        final InputStream markedStream = inputStream;
        // Mark the stream so it can be reset after each parser has read from it.
        inputStream.mark(5242880);
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.b(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * For each parser, wraps a new FileInputStream on the descriptor from the rewinder's a() in
     * v_2, reads the orientation, closes the stream and calls a() again. The failure path runs the
     * same close and a() before rethrowing.
     */
    public static int a(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final b_2 arrayPool) throws IOException {
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                int orientation;
                try {
                    inputStream = new v_2(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), arrayPool);
                    orientation = imageHeaderParser.d(inputStream, arrayPool);
                } catch (Throwable e) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // Runs on failure as well, so a() is called after every attempt whatever its
                    // outcome.
                    parcelFileDescriptorRewinder.a();
                    throw e;
                }
                try {
                    // A failed close is swallowed so that an orientation already read is still
                    // returned.
                    inputStream.close();
                } catch (IOException ignored) {
                }
                parcelFileDescriptorRewinder.a();
                return orientation;
            }
        });
    }

    /**
     * A null buffer gives -1. Nothing here resets the buffer between parsers, so each parser
     * receives the same buffer object.
     */
    public static int c(List<ImageHeaderParser> list, ByteBuffer byteBuffer, b_2 arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        final ByteBuffer buffer = byteBuffer;
        final b_2 pool = arrayPool;
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.c(buffer, pool);
            }
        });
    }

    /**
     * Returns the first result other than -1. For example, with parser results [-1, 6, 3] it
     * returns 6 and never calls the third parser. An empty list, or one where every parser gives
     * -1, returns -1.
     */
    public static int d(List<ImageHeaderParser> list, g_2 intParserAction) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int result = intParserAction.a(list.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * A null buffer gives UNKNOWN without consulting any parser.
     */
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.a(byteBuffer);
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN, in list order; an empty list, or one where every
     * parser answers UNKNOWN, returns UNKNOWN.
     */
    public static ImageHeaderParser.ImageType h(List<ImageHeaderParser> list, h_2 typeParserAction) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = typeParserAction.a(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same per-parser open, read, close and a() sequence as a, but reads the type, and the parser
     * is given the stream without the pool.
     */
    public static ImageHeaderParser.ImageType e(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final b_2 arrayPool) throws IOException {
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    inputStream = new v_2(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), arrayPool);
                    type = imageHeaderParser.b(inputStream);
                } catch (Throwable e) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    parcelFileDescriptorRewinder.a();
                    throw e;
                }
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                parcelFileDescriptorRewinder.a();
                return type;
            }
        });
    }
}
