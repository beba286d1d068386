package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;
import com.sellanor.turbovpnsecurevpnproxy.model.Server;

import java.io.File;

/**
 * Completion listener for a server download. Only e(...) acts; the other four overrides do
 * nothing.
 */
public class ServerDownloadListener extends c.e.a.a_2 {


    public final SelectCountryActivity countryActivity;
    public final ProgressDialog progressDialog;
    public final Server server;

    public ServerDownloadListener(SelectCountryActivity activity, ProgressDialog pd, Server serverData) {
        this.countryActivity = activity;
        this.progressDialog = pd;
        this.server = serverData;
    }

    @Override
    public void a(int i2, int i3, String str) {
    }

    @Override
    public void b(int i2, long j2, long j3) {
    }

    @Override
    public void c(int i2) {
    }

    @Override
    public void d(int i2, long j2) {
    }

    @Override
    public void e(int i2, String str) {
        final File basePath = new File(str);
        // The dialog is dismissed only while the activity is not finishing. The result is set and
        // the activity finished in either case.
        if (!countryActivity.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        Intent returnIntent = new Intent();
        // The chosen server goes back under the "server" extra, as the JSON from toJson(...).
        returnIntent.putExtra("server", new com.google.gson.Gson().toJson(server));

        countryActivity.setResult(Activity.RESULT_OK, returnIntent);
        countryActivity.finish();
    }
}
