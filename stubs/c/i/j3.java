// Stand-in for the OneSignal push SDK under the shrunk name the app calls (j3 = OneSignal).
// It only keeps the log levels and the app id; no push service is contacted.
package c.i;

import android.content.Context;

public class j3 {
    public static int g_4;
    public static int f;
    public static Context appContext;
    public static String appId;

    // initWithContext
    public static void z(Context context) {
        appContext = context.getApplicationContext();
    }

    // setAppId
    public static void O(String id) {
        appId = id;
    }
}
