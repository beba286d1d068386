/*
 * Click handler for a whole row, acting the same as the install-button handler: it passes the
 * adapter's context and the bound package name to openStore.
 */
package app.list;

import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp.MoreAppList;

public class MoreAppClickListener implements View.OnClickListener {
    public final MoreAppAdapter adapter;
    public final MoreAppList.MoreAppData appData;

    public MoreAppClickListener(MoreAppAdapter adapter, MoreAppList.MoreAppData appData) {
        this.adapter = adapter;
        this.appData = appData;
    }

    @Override
    public void onClick(View v) {
        adapter.openStore(adapter.context, appData.getPackageName());
    }
}
