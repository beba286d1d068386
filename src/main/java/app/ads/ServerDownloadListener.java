/*
 * Listener for a download tied to one chosen server; of its five overrides, only e acts. When e
 * runs, it closes the progress dialog if the activity is still alive and the dialog is showing. It
 * then returns the server as the activity's result and finishes SelectCountryActivity.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.sellanor.turbovpnsecurevpnproxy.activity.SelectCountryActivity;
import com.sellanor.turbovpnsecurevpnproxy.model.Server;


public class ServerDownloadListener extends c.e.a.a_2 {


    public final SelectCountryActivity countryActivity;
    public final ProgressDialog progressDialog;
    public final Server server;

    public ServerDownloadListener(SelectCountryActivity activity, ProgressDialog progressDialog, Server server) {
        this.countryActivity = activity;
        this.progressDialog = progressDialog;
        this.server = server;
    }

    @Override
    public void a(int id, int code, String message) {
    }

    @Override
    public void b(int id, long written, long total) {
    }

    @Override
    public void c(int id) {
    }

    @Override
    public void d(int id, long total) {
    }

    @Override
    public void e(int id, String path) {
        // progressDialog may be null. It is dismissed only while the activity is not finishing and
        // the dialog is showing.
        if (!countryActivity.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        Intent returnIntent = new Intent();
        // The chosen server goes back under the "server" extra, as the JSON from toJson(...).
        returnIntent.putExtra("server", new com.google.gson.Gson().toJson(server));

        // RESULT_OK with this intent reaches whichever activity started SelectCountryActivity for
        // a result, and finish() then delivers it.
        countryActivity.setResult(Activity.RESULT_OK, returnIntent);
        countryActivity.finish();
    }
}
