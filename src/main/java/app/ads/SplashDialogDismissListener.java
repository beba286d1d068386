/*
 * Dismiss button handler for the splash screen's forced-upgrade dialog. Like the confirm handler,
 * it closes the dialog and then calls openUpdateLink.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.activity.SplashActivity;

import java.util.Objects;

public final class SplashDialogDismissListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;

    public SplashDialogDismissListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity activity = this.activity;
        Dialog forceUpgradeAppDialog = this.dialog;
        // A null activity throws here, before dismiss, leaving the dialog open.
        Objects.requireNonNull(activity);
        // The dialog is closed first; openUpdateLink runs after it.
        forceUpgradeAppDialog.dismiss();
        activity.openUpdateLink();
    }
}
