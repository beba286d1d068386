// Stand-in for Google Mobile Ads' internal helpers (c.h.b.b.c.a_2): m(obj, msg) is a null check that
// throws NullPointerException(msg), H4(msg, e) logs a warning.
package c.h.b.b.c;

import android.util.Log;

public class a_2 {
    public static <T> T m(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void H4(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
