/*
 * Confirm button handler for the splash screen's forced-upgrade dialog: it dismisses the dialog
 * and then calls the activity's openUpdateLink.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.activity.SplashActivity;

import java.util.Objects;

public final class SplashDialogConfirmListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;

    public SplashDialogConfirmListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity activity = this.activity;
        Dialog forceUpgradeAppDialog = this.dialog;
        // A null activity throws here, before dismiss, so the dialog stays on screen in that case.
        Objects.requireNonNull(activity);
        // The dialog is closed before openUpdateLink runs.
        forceUpgradeAppDialog.dismiss();
        activity.openUpdateLink();
    }
}
