/*
 * Provides static byte and array helpers, plus thin wrappers over MediaMetadataRetriever and
 * android.system.Os calls that pass errors through to the caller.
 */
package app.util;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.FileDescriptor;

public abstract class BytesUtils {

  public static String toHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder(bytes.length * 2);
    for (int i = 0; i < bytes.length; i++) {
      // %02x on a Byte prints its unsigned value, so {0x0A, -1} becomes "0aff"; each byte always
      // yields two lowercase hex digits.
      sb.append(String.format("%02x", bytes[i]));
    }

    return sb.toString();
  }

  public static long[] toLongArray(Object obj) {
    if (obj instanceof int[]) {
      int[] list = (int[]) obj;
      long[] temp = new long[list.length];
      for (int i = 0; i < list.length; i++) {
        temp[i] = list[i];
      }

      return temp;
    }

    // A long[] is returned as the same array, while an int[] is widened into a new array. Any
    // other type, including null, yields null.
    if(obj instanceof long[]) return (long[]) obj;

    return null;
  }

  public static void closeQuietly(Closeable closeable) {
    if(closeable == null) return;
    try {
      closeable.close();
    } catch (RuntimeException e) {
      // Unchecked exceptions from close are rethrown to the caller.
      throw e;
    } catch (Exception e) {
      // checked exceptions on close are ignored
    }
  }


  public static boolean startsWith(byte[] bytes, byte[] prefix) {
    if(bytes == null || prefix == null) return false;

    // An empty prefix matches any non-null array; for example, {1,2,3} starts with {1,2} but not
    // with {2}.
    if(bytes.length < prefix.length) return false;

    for(int i = 0; i<prefix.length; i ++) {
      if(bytes[i] != prefix[i]) return false;
    }

    return true;
  }

  public static abstract class MediaRetrieverCompat {

    public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
      retriever.setDataSource(dataSource);
    }

  }

  public static abstract class OsCompat {

    public static void close(FileDescriptor fd) throws ErrnoException {
      Os.close(fd);
    }

    public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
      return Os.lseek(fd, offset, whence);
    }

    public static FileDescriptor dup(FileDescriptor oldFd) throws ErrnoException {
      return Os.dup(oldFd);
    }
    
  }
}
