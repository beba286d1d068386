/*
 * Backs a list of the device's launcher activities and marks which packages are selected. The
 * constructor starts a background task that queries the package manager and reads the stored
 * selections; onPostExecute then copies the results into a sorted list that getCount, getItem and
 * getView read. A stored boolean decides which preference file supplies the selections.
 * setSelected updates the static selectedPackages set, stages each change in prefsEditor, and
 * writes the whole set as JSON to a separate preference file.
 */
package app.allowedapps;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import com.sellanor.turbovpnsecurevpnproxy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppListAdapter extends BaseAdapter {

    /**
     * Static, so it is shared by every adapter instance and outlives the screen. loadApps fills it
     * from the stored locks and setSelected keeps it up to date.
     */
    public static HashSet<String> selectedPackages = new HashSet<>();
    public final Context context;
    public final PackageManager packageManager;
    public final LayoutInflater inflater;
    /**
     * Filled by loadApps on the background thread. Being a HashSet, it keeps only the first of any
     * entries that AppEntry.equals treats as equal: two launcher activities from one package give
     * a single entry.
     */
    public final Set<AppEntry> appItems;
    /**
     * Editor for the same preference file that loadApps reads when the state flag is true;
     * setSelected stages its puts and removals here.
     */
    public final SharedPreferences.Editor prefsEditor;
    /**
     * Replaced as a whole in onPostExecute and empty until then, so getCount returns 0 before
     * loading finishes.
     */
    public List<AppEntry> visibleItems;
    public boolean pendingRefresh;


    public AppListAdapter(Context context, d.a.a.b_2 selectedProfile) {
        this.context = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        packageManager = context.getPackageManager();
        appItems = new HashSet<>();
        visibleItems = new ArrayList<>();
        String prefs_name = "com.twinone.locker.prefs.apps";

        prefsEditor = context.getSharedPreferences(prefs_name, Context.MODE_PRIVATE).edit();
        // Loading runs off the main thread, and the list stays empty until onPostExecute swaps in
        // the results.
        new LoadAppsTask().execute((Void[]) null);


    }


    public synchronized void loadApps() {

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        // Only activities with the launcher category are returned, so apps without a launcher
        // entry are never listed.
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = packageManager.queryIntentActivities(mainIntent, 0);

        for (ResolveInfo info : apps) {
            // The hosting app's own launcher activities are left out.
            if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                // Every entry gets kind 1, so compareTo orders these entries only by selection and
                // label.
                appItems.add(
                        new AppEntry(info.loadLabel(packageManager).toString(), info.activityInfo, 1)
                );
            }
        }

        Set<String> selectedApps;
        SharedPreferences prefs;
        boolean state1;
        prefs = context.getSharedPreferences("statesave",
                Context.MODE_PRIVATE);
        // The flag defaults to true when it has never been written, which selects the apps
        // preference file.
        state1 = prefs.getBoolean("state", true);
        if (state1) {
            // Only the key names are used: any stored key counts as selected, whatever its value.
            selectedApps = context.getSharedPreferences("com.twinone.locker.prefs.apps",
                    Context.MODE_PRIVATE)
                    .getAll().keySet();


        } else {
            selectedApps = context.getSharedPreferences("com.twinone.locker.prefs.default",
                    Context.MODE_PRIVATE)
                    .getAll().keySet();


        }
        selectedApps = new HashSet<>(selectedApps);
        // Loaded selections are added to the static set and nothing is removed from it, so
        // packages from earlier loads stay.
        selectedPackages.addAll(selectedApps);
        for (AppEntry appEntry : appItems) {
            // Entries whose package has no stored key become unselected, overriding AppEntry's
            // default of true.
            appEntry.selected = selectedApps.contains(appEntry.packageName);
        }
    }


    /**
     * Each package is added or removed in both the static set and prefsEditor. The full set is
     * then serialized and committed synchronously under MyObject, once per package: with three
     * packages it is written three times, and the last write holds the final set. An empty
     * argument list writes nothing.
     */
    public void setSelected(boolean selected, String... packageNames) {
        for (String pkg : packageNames) {
            if (selected) {
                selectedPackages.add(pkg);
                prefsEditor.putBoolean(pkg, true);
            } else {
                selectedPackages.remove(pkg);
                prefsEditor.remove(pkg);
            }
            SharedPreferences prefs = context.getSharedPreferences(
                    "AppsUpdate", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            Gson gson = new Gson();
            String json = gson.toJson(selectedPackages);
            edit.putString("MyObject", json);
            edit.commit();
        }
    }


    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            loadApps();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Published and sorted on the main thread. The order comes from AppEntry.compareTo:
            // kind first, then selected entries, then label.
            visibleItems = new ArrayList<>(appItems);
            Collections.sort(visibleItems);
            notifyDataSetChanged();

            if (pendingRefresh) {
                pendingRefresh = false;

            }

        }

    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts are used: entries with a package name get the app row (type 0) and the
        // others get the category row (type 1), so a recycled view always has the matching layout.
        return 2;
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int i) {
        return visibleItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return visibleItems.get(position).hasPackageName() ? 0 : 1;
    }

    /**
     * convertView is reused when it is given, which relies on getItemViewType to hand back a view
     * of the same layout.
     */
    public View getView(int i, View convertView, ViewGroup parent) {
        View view;
        boolean isApp = visibleItems.get(i).hasPackageName();
        if (isApp) {
            AppEntry appEntry = visibleItems.get(i);
            if (convertView == null) {
                view = this.inflater.inflate(
                        R.layout.applist_item_app, parent, false);
            } else {
                view = convertView;
            }

            ImageView selected = view.findViewById(R.id.applist_item_image);
            // The check image is set both ways because a recycled row may still show the previous
            // entry's state.
            selected.setVisibility(!appEntry.selected ? View.GONE : View.VISIBLE);


            // label and icon are loaded lazily and cached on the entry
            if (appEntry.label == null) {
                appEntry.label = (String) appEntry.info.loadLabel(packageManager);
            }
            ((TextView) view.findViewById(R.id.listName)).setText(appEntry.label);
            ImageView listicon = view.findViewById(R.id.listIcon);
            Drawable drawable;
            if (appEntry.icon == null) {
                PackageItemInfo info = appEntry.info;
                if (info == null) {
                    drawable = null;
                } else {
                    appEntry.icon = info.loadIcon(packageManager);
                    drawable = appEntry.icon;
                }
            } else {
                drawable = appEntry.icon;
            }
            if (drawable == null) {
                listicon.setVisibility(View.GONE);
            } else {
                // The drawable is applied as the view's background, not its image source.
                listicon.setBackground(drawable);
            }


        } else {
            // Category rows show only the label; they have no icon and no selection mark.
            AppEntry appEntry = visibleItems.get(i);
            if (convertView == null) {
                view = this.inflater.inflate(
                        R.layout.applist_item_category, parent, false);
            } else {
                view = convertView;
            }

            ((TextView) view.findViewById(R.id.listName)).setText(appEntry.label);

        }

        return view;
    }
}
