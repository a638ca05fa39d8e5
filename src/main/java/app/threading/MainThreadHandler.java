/*
 * Android Handler that runs on the looper it is given and also records the process main looper,
 * whichever looper it uses.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public final Looper mainLooper;

    public MainThreadHandler(Looper looper) {
        super(looper);
        // Holds the main looper even when the handler was built for a background looper.
        mainLooper = Looper.getMainLooper();
    }

    public MainThreadHandler(Looper looper, Callback callback) {
        super(looper, callback);
        mainLooper = Looper.getMainLooper();
    }
}
