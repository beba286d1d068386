/*
 * Click handler for a row's install button. It opens the store page for the bound app's package
 * through the adapter's openStore, using the adapter's context.
 */
package app.list;

import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp.MoreAppList;

public class MoreAppButtonListener implements View.OnClickListener {
    public final MoreAppAdapter adapter;
    public final MoreAppList.MoreAppData appData;

    public MoreAppButtonListener(MoreAppAdapter adapter, MoreAppList.MoreAppData appData) {
        this.adapter = adapter;
        this.appData = appData;
    }

    @Override
    public void onClick(View v) {
        adapter.openStore(adapter.context, appData.getPackageName());
    }
}
