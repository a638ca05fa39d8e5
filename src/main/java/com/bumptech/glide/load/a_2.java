/*
 * Runs a list of ImageHeaderParser objects over one image source to find its orientation, its
 * image type, or whether it has JPEG MPF data. The source can be a ByteBuffer, an InputStream or a
 * ParcelFileDescriptorRewinder. Each public entry point wraps its source in a one-parser callback
 * (k_2, l_2 or j_2) that queries the parser and then puts the source back at its start. It hands
 * that callback to d, h or l, which try the parsers in list order and stop at the first answer.
 * Restoring the source after each query is what lets a later parser read the same header bytes
 * again.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2 {
    /**
     * Asks one parser a yes/no question; l uses it and stops at the first true.
     */
    public interface j_2 {
        boolean a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Asks one parser for an image type; h uses it and stops at the first type that is not
     * UNKNOWN.
     */
    public interface l_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Asks one parser for an orientation; d uses it and stops at the first value that is not -1.
     */
    public interface k_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Orientation lookup on a ByteBuffer; a null buffer returns -1 before any parser runs.
     */
    public static int c(final List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(parsers, new k_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    // The rewind sits in finally so the buffer is restored even when
                    // getOrientation throws, and the next parser in d reads from the start, not
                    // from where this one stopped.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    public static int b(final List<ImageHeaderParser> parsers, final InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        final InputStream markableInputStream;
        if (inputStream == null) {
            return -1;
        }
        // A stream without mark support is wrapped in a RecyclableBufferedInputStream that draws
        // on the array pool, so the reset below has a mark to return to; a stream that already
        // supports marking is used as is.
        if (inputStream.markSupported()) {
            markableInputStream = inputStream;
        } else {
            markableInputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Marks once, before any parser reads, with a read limit of 5242880; every reset returns
        // here, and under InputStream rules a reset may fail if a parser reads past that limit.
        markableInputStream.mark(5242880);
        return d(parsers, new k_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markableInputStream, byteArrayPool);
                } finally {
                    // Resetting in finally returns the stream to the mark even after an exception,
                    // so each parser sees the same starting bytes.
                    markableInputStream.reset();
                }
            }
        });
    }

    /**
     * Descriptor variant: each parser call opens its own buffered FileInputStream over the
     * descriptor instead of sharing one marked stream.
     */
    public static int a(final List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return d(parsers, new k_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                int orientation;
                try {
                    // rewindAndGet runs before the stream is opened, so reading starts at the
                    // file's beginning even if an earlier parser moved the descriptor.
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = parser.getOrientation(stream, byteArrayPool);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                // The same cleanup runs on success: the buffer goes back to the pool and the
                // descriptor is rewound for the next parser or reader.
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    // Returns the first result other than -1, or -1 if no parser gives one.
    public static int d(List<ImageHeaderParser> parsers, k_2 parser) throws IOException {
        int size = parsers.size();
        // Example: for three parsers returning -1, 6 and 3, the loop returns 6 at the second
        // parser and never calls the third; an empty list returns -1.
        for (int i = 0; i < size; i++) {
            // An IOException from any parser leaves the loop at once, and later parsers are not
            // tried.
            int result = parser.a(parsers.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Type lookup on a ByteBuffer; a null buffer gives UNKNOWN with no parser called.
     */
    public static ImageHeaderParser.ImageType g(final List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(parsers, new l_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    // Returns the first type other than UNKNOWN, or UNKNOWN if no parser gives one.
    public static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, l_2 parser) throws IOException {
        int size = parsers.size();
        // Example: if the first parser gives UNKNOWN and the second gives some type T, T is
        // returned; an empty list or all-UNKNOWN results give UNKNOWN.
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = parser.a(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Stream variant of the type lookup; it uses the same wrap, mark and reset scheme as b, with
     * getType in place of getOrientation.
     */
    public static ImageHeaderParser.ImageType f(final List<ImageHeaderParser> parsers, final InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        final InputStream markableInputStream;
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (inputStream.markSupported()) {
            markableInputStream = inputStream;
        } else {
            markableInputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        markableInputStream.mark(5242880);
        return h(parsers, new l_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markableInputStream);
                } finally {
                    markableInputStream.reset();
                }
            }
        });
    }

    /**
     * Descriptor variant of the type lookup; it follows the same open, parse, release and rewind
     * cycle as a.
     */
    public static ImageHeaderParser.ImageType e(final List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return h(parsers, new l_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                ImageHeaderParser.ImageType type;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = parser.getType(stream);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return type;
            }
        });
    }

    /**
     * MPF check on a ByteBuffer; a null buffer is false, and the buffer is rewound after each
     * parser.
     */
    public static boolean k(final List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return false;
        }
        return l(parsers, new j_2() {
            @Override
            public boolean a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.hasJpegMpf(byteBuffer, byteArrayPool);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    // Returns true as soon as any parser gives true.
    public static boolean l(List<ImageHeaderParser> parsers, j_2 parser) throws IOException {
        int size = parsers.size();
        // Short-circuit OR: results false then true return true at the second parser; an empty
        // list or all-false results give false.
        for (int i = 0; i < size; i++) {
            if (parser.a(parsers.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stream variant of the MPF check, using the same mark and reset scheme as b.
     */
    public static boolean j(final List<ImageHeaderParser> parsers, final InputStream inputStream, final ArrayPool byteArrayPool) throws IOException {
        final InputStream markableInputStream;
        if (inputStream == null) {
            return false;
        }
        if (inputStream.markSupported()) {
            markableInputStream = inputStream;
        } else {
            markableInputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        markableInputStream.mark(5242880);
        return l(parsers, new j_2() {
            @Override
            public boolean a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.hasJpegMpf(markableInputStream, byteArrayPool);
                } finally {
                    markableInputStream.reset();
                }
            }
        });
    }

    /**
     * Descriptor variant of the MPF check; each parser gets a freshly opened stream, which is
     * released afterwards, and the descriptor is rewound whether the parser returns or throws.
     */
    public static boolean i(final List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
        return l(parsers, new j_2() {
            @Override
            public boolean a(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                boolean result;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    result = parser.hasJpegMpf(stream, byteArrayPool);
                } catch (Throwable th) {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                stream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return result;
            }
        });
    }
}
