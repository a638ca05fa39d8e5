package app.work;

import android.util.Log;

/**
 * A logging system for WorkManager.
 *
 */
public abstract class Logger {

  // The shared Logger instance.
  public static Logger sLogger;
  /**
   * Maximum number of characters of the given tag that are kept after the prefix.
   *
   */
  public static final int MAX_TAG_LENGTH = 20;

  /**
   * A tag prefix prepended to every tag.
   */
  static final String TAG_PREFIX = "WM-";

  /**
   * Retrieve an instance of {@link Logger}.
   *
   * @return The shared {@link Logger}; a logcat logger at DEBUG level is created
   *         on first use if none was set.
   */
  public static synchronized Logger getLogger( ) {
    // Created lazily under the class lock, so concurrent first calls get one shared instance at
    // DEBUG level.
    if (sLogger == null) {
      sLogger = new LogcatLogger(android.util.Log.DEBUG);
    }
    return sLogger;
  }

  /**
   * Sets this instance's {@link Logger}. This overrides any pre-existing
   * {@link Logger} if there is one.
   *
   * @param logger The {@link Logger}
   */
  public static synchronized void setLogger(Logger logger) {
    // Passing null makes the next getLogger call create a fresh logcat logger.
    sLogger = logger;
  }

  /** Constructor for instances of subclasses. */
  public Logger(int loggingLevel) {
  }

  /**
   * Sends a {@link android.util.Log#VERBOSE} message.
   *
   * @param tag Used to identify the source of a log message.
   * @param message The message to send
   * @param throwables Optional {@link Throwable} instances; only the first one is logged
   */
  public abstract void verbose(String tag, String message, Throwable... throwables);

  /**
   * Sends a {@link android.util.Log#DEBUG} message.
   *
   * @param tag Used to identify the source of a log message.
   * @param message The message to send
   * @param throwables Optional {@link Throwable} instances; only the first one is logged
   */
  public abstract void debug(String tag, String message, Throwable... throwables);

  /**
   * Sends a {@link android.util.Log#INFO} message.
   *
   * @param tag Used to identify the source of a log message.
   * @param message The message to send
   * @param throwables Optional {@link Throwable} instances; only the first one is logged
   */
  public abstract void info(String tag, String message, Throwable... throwables);

  /**
   * Sends a {@link android.util.Log#WARN} message.
   *
   * @param tag Used to identify the source of a log message.
   * @param message The message to send
   * @param throwables Optional {@link Throwable} instances; only the first one is logged
   */
  public abstract void warning(String tag, String message, Throwable... throwables);

  /**
   * Sends a {@link android.util.Log#ERROR} message.
   *
   * @param tag Used to identify the source of a log message.
   * @param message The message to send
   * @param throwables Optional {@link Throwable} instances; only the first one is logged
   */
  public abstract void error(String tag, String message, Throwable... throwables);

  /**
   * Prepends {@link #TAG_PREFIX} to the tag, keeping at most {@link #MAX_TAG_LENGTH}
   * characters of the given tag.
   *
   * @param tag The tag
   * @return the prefixed {@link Logger} tag
   */
  public static String createTag(String tag) {
    // A null tag throws. The result keeps at most 20 characters of the tag after the prefix. For
    // example, "ABCDEFGHIJKLMNOPQRSTUVWXY" (25 characters) gives "WM-ABCDEFGHIJKLMNOPQRST". A
    // 20-character tag is kept whole.
    int length = tag.length();
    // 23 is the 3-character prefix plus MAX_TAG_LENGTH, the longest possible result.
    StringBuilder prefixedTag = new StringBuilder(23);
    prefixedTag.append(TAG_PREFIX);
    if (length >= MAX_TAG_LENGTH) {
      prefixedTag.append(tag.substring(0, MAX_TAG_LENGTH));
    } else {
      prefixedTag.append(tag);
    }
    return prefixedTag.toString();
  }

  // Logger that writes to logcat, skipping messages below the logging level
  public static class LogcatLogger extends Logger {
    /**
     * Messages whose android.util.Log priority is below this level are dropped. With the default
     * DEBUG level, verbose output is skipped.
     */
    public int mLoggingLevel;

    public LogcatLogger(int loggingLevel) {
      super(loggingLevel);
      mLoggingLevel = loggingLevel;
    }

    @Override
    public void verbose(String tag, String message, Throwable... throwables) {
      if (mLoggingLevel <= android.util.Log.VERBOSE) {
        // A null or empty varargs array logs without a throwable. Only the first throwable is
        // passed on and the rest are ignored.
        if (throwables == null || throwables.length < 1) {
          Log.v(tag, message);
        } else {
          Log.v(tag, message, throwables[0]);
        }
      }
    }

    @Override
    public void debug(String tag, String message, Throwable... throwables) {
      if (mLoggingLevel <= android.util.Log.DEBUG) {
        if (throwables == null || throwables.length < 1) {
          Log.d(tag, message);
        } else {
          Log.d(tag, message, throwables[0]);
        }
      }
    }

    @Override
    public void info(String tag, String message, Throwable... throwables) {
      if (mLoggingLevel <= android.util.Log.INFO) {
        if (throwables == null || throwables.length < 1) {
          Log.i(tag, message);
        } else {
          Log.i(tag, message, throwables[0]);
        }
      }
    }

    @Override
    public void warning(String tag, String message, Throwable... throwables) {
      if (mLoggingLevel <= android.util.Log.WARN) {
        if (throwables == null || throwables.length < 1) {
          Log.w(tag, message);
        } else {
          Log.w(tag, message, throwables[0]);
        }
      }
    }

    @Override
    public void error(String tag, String message, Throwable... throwables) {
      // Errors are dropped only when the level is set above ERROR.
      if (mLoggingLevel <= android.util.Log.ERROR) {
        if (throwables == null || throwables.length < 1) {
          Log.e(tag, message);
        } else {
          Log.e(tag, message, throwables[0]);
        }
      }
    }
  }

}
