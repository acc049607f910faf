package g.u.b.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the HMS task library's Task (kept under its obfuscated name). It is created
 * already finished, with a result or an exception; each listener added is posted to the main
 * thread and runs there once, the success listeners only on a result and the failure listeners
 * only on an exception.
 */
public class e_2<T> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final T result;
    private final Exception exception;

    public e_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public e_2<T> a(d_2<T> listener) {
        if (exception == null) {
            mainHandler.post(() -> listener.a(result));
        }
        return this;
    }

    public e_2<T> a(c_2 listener) {
        if (exception != null) {
            mainHandler.post(() -> listener.a(exception));
        }
        return this;
    }
}
