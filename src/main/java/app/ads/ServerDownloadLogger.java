package app.ads;

import android.util.Log;

import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;

/**
 * Logger handed to the download manager of a server pick; its lines go to the log under the
 * country screen's tag.
 */
public class ServerDownloadLogger implements c.e.a.l {

    public ServerDownloadLogger(SelectCountryActivity activity) {
    }

    @Override
    public void a(String message) {
        // Every message is logged unfiltered, at debug level, under the shared TAG.
        Log.d(SelectCountryActivity.TAG, message);
    }
}
