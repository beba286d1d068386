/*
 * Scans device storage for junk in six groups and lets the user delete what they select. The
 * groups are other apps' external cache folders, thumbnail files, APK archives of packages that
 * are already installed, empty files and folders, temp files and log files. onCreate binds the
 * views, creates the item lists and adapters, then starts four background scans that fill those
 * shared lists. Each update method then runs on the UI thread, sums its group, shows the size and
 * adds it to totalJunkSize. onCleanClick deletes the selected entries, subtracts their sizes and
 * shows the freed amount, and onBackPressed hands the remaining total back to the caller.
 */
package com.sellanor.turbovpnsecurevpnproxy.junk.junkClean;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.files.storage.StorageInfo;
import app.ui.ToolbarClickListener;
import app.ui.BaseActivity;
import app.junk.clean.ApkScanCallable;
import app.junk.clean.ApkScanConsumer;
import app.junk.clean.CleanAnimatorListener;
import app.junk.clean.CacheHeaderClickListener;
import app.junk.clean.CacheScanCallable;
import app.junk.clean.CacheScanConsumer;
import app.junk.clean.CleanStartClickListener;
import app.junk.clean.EmptyFilesHeaderClickListener;
import app.junk.clean.LogFilesHeaderClickListener;
import app.junk.clean.FacebookBannerAdListener;
import app.junk.clean.ObsoleteHeaderClickListener;
import app.junk.clean.JunkCleanCountRunnable;
import app.junk.clean.StorageScanCallable;
import app.junk.clean.StorageScanConsumer;
import app.junk.clean.TempFilesHeaderClickListener;
import app.junk.clean.ThumbnailHeaderClickListener;
import app.junk.clean.ThumbnailScanCallable;
import app.junk.clean.ThumbnailScanConsumer;
import app.files.adapter.FileListAdapter;
import app.files.model.FileItem;

import com.airbnb.lottie.LottieAnimationView;
import com.daasuu.cat.CountAnimationTextView;
import com.facebook.ads.NativeBannerAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.junk.apps.JunkCompleteActivity;
import com.sellanor.turbovpnsecurevpnproxy.junk.views.RotateLoading;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds every list, adapter and view for the six junk groups as public fields, so the scan
 * callables, consumers and listeners built in onCreate all work on this one instance.
 */
public class JunkCleanActivity extends BaseActivity {
    public AppCompatImageView backButton;
    public CountAnimationTextView cleanSizeText;
    public Button cleanButton;
    public RecyclerView cacheAppsList;
    public FileListAdapter cacheAdapter;
    /**
     * Filled by scanCacheDirectories with one entry per other app whose external cache folder has
     * content; each entry's path is the app's source archive, while size holds the measured cache
     * folder size.
     */
    public List<FileItem> cacheItems;
    public ImageView cacheArrow;
    public LinearLayout cacheLayout;
    public ImageView cacheEmptyView;
    public RotateLoading cacheProgress;
    public TextView cacheSizeText;
    public RelativeLayout deleteLayout;
    public ImageView emptyFilesArrow;
    public ImageView emptyFilesEmptyView;
    public LinearLayout emptyFilesLayout;
    public RecyclerView emptyFilesList;
    public FileListAdapter emptyFilesAdapter;
    public List<FileItem> emptyFilesItems;
    public RotateLoading emptyFilesProgress;
    public TextView emptyFilesSizeText;
    /**
     * Hidden by onCleanClick once deletion starts, when deleteLayout is shown in its place.
     */
    public LinearLayout contentLayout;

    public LinearLayout thumbnailLayout, obsoleteFilesLayout, logFilesLayout, tempFilesLayout, spareLayout;
    public ImageView obsoleteApkEmptyView;
    public RotateLoading obsoleteApkProgress;
    public TextView obsoleteApkSizeText;
    public RecyclerView obsoleteAppsList;
    public FileListAdapter obsoleteAppsAdapter;
    public List<FileItem> obsoleteAppsItems;
    public ImageView obsoleteArrow;
    public ImageView tempFilesArrow;
    public ImageView tempFilesEmptyView;
    public RecyclerView tempFilesList;
    public FileListAdapter tempFilesAdapter;
    public List<FileItem> tempFilesItems;
    public RotateLoading tempFilesProgress;
    public TextView tempFilesSizeText;
    public ImageView thumbnailArrow;
    public ImageView thumbnailEmptyView;
    public RecyclerView thumbnailList;
    public FileListAdapter thumbnailAdapter;
    public List<FileItem> thumbnailItems;
    public RotateLoading thumbnailProgress;

    public TextView thumbnailSizeText;
    public ImageView logFilesArrow;
    public ImageView logFilesEmptyView;
    public RecyclerView logFilesList;
    public FileListAdapter logFilesAdapter;
    public List<FileItem> logFilesItems;
    public RotateLoading logFilesProgress;
    public TextView logFilesSizeText;
    public File storageRoot;
    public AppCompatTextView titleText;
    public TextView unitText;
    public LottieAnimationView loadAnimation;

    public TextView junkTotalUnitText;
    public TextView totalSizeText;
    // Totals start at the smallest positive double; a total equal to it means nothing is left
    public double totalJunkSize = 4.9E-324d;
    /**
     * Has the same bit pattern as the starting totals, so a total that still equals it has had
     * only zeros added. For example, 4.9E-324 + 0 stays 4.9E-324, but 4.9E-324 + 1024 rounds to
     * exactly 1024.0.
     */
    public static final double EPSILON = Double.longBitsToDouble(1);

    public NativeBannerAd nativeBannerAd;
    public LinearLayout bannerAdView;
    public LinearLayout adEmptyView;
    public LinearLayout smallBannerLayout;
    public String adLayoutType = "small_native";

    public c.h.b.b.a.b0.b_2 nativeAd;
    public static final int NONE = 0;
    /**
     * Snapshot of totalJunkSize taken when cleaning starts; the freed amount is this minus what
     * remains, and the completion subtitle also formats this value.
     */
    public double initialJunkSize = 4.9E-324d;

    /**
     * Sorts a file into the temp list or the log list by the text after the last dot in its
     * absolute path. For example, "/x/report.tmp" gives ".tmp" and goes to tempFilesItems,
     * "/x/app.log" goes to logFilesItems, and any other suffix adds nothing.
     */
    public void collectTempOrLogFile(File file) {
        // A path with no dot at all falls through and nothing is collected.
        if (file.getAbsolutePath().lastIndexOf(".") != -1) {
            String substring1 = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
            // ".temp" and ".tmp" are matched exactly and case-sensitively, so ".TMP" is ignored.
            if (!substring1.equals(".temp") && !substring1.equals(".tmp")) {
                if (substring1.equals(".log")) {
                    FileItem fileItem = new FileItem();
                    fileItem.name = file.getName();
                    fileItem.path = file.getPath();
                    this.logFilesItems.add(fileItem);
                    return;
                }
                return;
            }
            FileItem fileItem2 = new FileItem();
            fileItem2.name = file.getName();
            fileItem2.path = file.getPath();
            this.tempFilesItems.add(fileItem2);
            return;
        }

    }

    /**
     * Deletes depth-first: children go before their parent, because File.delete cannot remove a
     * directory that still has entries. It stops at the first child that fails and returns false,
     * leaving the rest of the tree in place.
     */
    public boolean deleteRecursively(File file) {
        String[] names = file.list();
        // list() returns null for a plain file or an unreadable folder, so both skip straight to
        // deleting the entry itself.
        if (file.isDirectory() && names != null) {
            for (String str : names) {
                if (!deleteRecursively(new File(file, str))) {
                    return false;
                }
            }
        }
        // The result is true only if every descendant and then this entry were removed.
        return file.delete();
    }

    /**
     * Adds up the byte lengths of every file under the given path, recursing into subfolders; a
     * plain file returns its own length.
     */
    public long sizeRecursively(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles() is null when a folder cannot be read, so such a folder counts as 0 bytes
        // rather than failing.
        if (files != null) {
            for (File child : files) {
                size += sizeRecursively(child);
            }
        }
        return size;
    }

    /**
     * Walks a folder tree and feeds the empty-items, temp and log lists. Children of the given
     * folder are checked for being empty or hidden, then folders one level down have their files
     * classified and their subfolders scanned again by recursion.
     */
    public void scanStorageDirectory(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                // Skips any entry whose path equals the external storage root, and any entry whose
                // name starts with a dot, together with everything beneath it.
                if (!file2.getPath().equalsIgnoreCase(new File(Environment.getExternalStorageDirectory(), "").getPath()) && !file2.getName().startsWith(".")) {
                    if (file2.isDirectory()) {
                        File[] listFiles2 = file2.listFiles();
                        // A folder that cannot be listed is neither treated as empty nor scanned.
                        if (listFiles2 == null) {
                            continue;
                        }
                        // Only a folder with at least one entry is descended into; a folder with
                        // zero entries is recorded as an empty item instead.
                        if (listFiles2.length > 0) {
                            for (File file3 : listFiles2) {
                                if (file3.isDirectory()) {
                                    scanStorageDirectory(file3.getAbsoluteFile());
                                } else {
                                    collectTempOrLogFile(file3);
                                }
                            }
                        } else {
                            FileItem fileItem = new FileItem();
                            fileItem.name = file2.getName();
                            fileItem.path = file2.getPath();
                            file2.isDirectory();
                            this.emptyFilesItems.add(fileItem);
                        }
                    } else {
                        // A file of zero bytes is recorded as empty and is still passed on, so an
                        // empty "x.log" appears both in the empty list and in the log list.
                        if (file2.length() <= 0) {
                            FileItem fileItem2 = new FileItem();
                            fileItem2.name = file2.getName();
                            fileItem2.path = file2.getPath();
                            file2.isDirectory();
                            this.emptyFilesItems.add(fileItem2);
                        }
                        collectTempOrLogFile(file2);
                    }
                }
            }
        }
    }


    /**
     * Shows the results of the storage scan: stops the temp, log and empty-files spinners, then
     * sums each of the three lists. For a non-empty list it shows the size, adds it to
     * totalJunkSize and hands the list to its adapter; for an empty list it shows the empty view
     * instead.
     */
    public void updateEmptyFilesUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JunkCleanActivity.this.tempFilesProgress.stop();
                JunkCleanActivity.this.tempFilesProgress.setVisibility(View.GONE);
                JunkCleanActivity.this.logFilesProgress.stop();
                JunkCleanActivity.this.logFilesProgress.setVisibility(View.GONE);
                JunkCleanActivity.this.emptyFilesProgress.stop();
                JunkCleanActivity.this.emptyFilesProgress.setVisibility(View.GONE);
                // This accumulator is used later for the log files; the temp files have their own,
                // d3.
                double d = 0.0d;

                if (JunkCleanActivity.this.emptyFilesItems.size() != 0) {
                    double d2 = 0.0d;
                    for (FileItem fileItem : JunkCleanActivity.this.emptyFilesItems) {
                        // Sizes are read from disk again here rather than stored during the scan,
                        // so a file changed in between is counted at its current length.
                        d2 += (double) new File(fileItem.path).length();
                    }
                    if (d2 != JunkCleanActivity.EPSILON) {
                        JunkCleanActivity.this.emptyFilesSizeText.setText(StorageInfo.formatSize((long) d2));
                    } else {
                        JunkCleanActivity.this.emptyFilesSizeText.setText("0 B");
                    }

                    // totalJunkSize is changed only inside UI-thread runnables and click handlers,
                    // so the additions from the several scans do not interleave.
                    JunkCleanActivity.this.totalJunkSize += d2;
                    JunkCleanActivity.this.emptyFilesAdapter.setItems(JunkCleanActivity.this.emptyFilesItems);
                    JunkCleanActivity.this.emptyFilesEmptyView.setVisibility(View.GONE);
                } else {
                    // The size label is hidden when the group is empty, so the "0 B" text set just
                    // before is not shown.
                    JunkCleanActivity.this.emptyFilesSizeText.setText("0 B");
                    JunkCleanActivity.this.emptyFilesSizeText.setVisibility(View.GONE);
                    JunkCleanActivity.this.emptyFilesEmptyView.setVisibility(View.VISIBLE);
                }

                double d3 = 0.0d;
                if (JunkCleanActivity.this.tempFilesItems.size() != 0) {
                    for (FileItem fileItem2 : JunkCleanActivity.this.tempFilesItems) {
                        d3 += (double) new File(fileItem2.path).length();
                    }
                    if (d3 != JunkCleanActivity.EPSILON) {
                        JunkCleanActivity.this.tempFilesSizeText.setText(StorageInfo.formatSize((long) d3));
                    } else {
                        JunkCleanActivity.this.tempFilesSizeText.setText("0 B");
                    }
                    JunkCleanActivity.this.totalJunkSize += d3;
                    JunkCleanActivity.this.tempFilesAdapter.setItems(JunkCleanActivity.this.tempFilesItems);
                    JunkCleanActivity.this.tempFilesEmptyView.setVisibility(View.GONE);
                } else {
                    JunkCleanActivity.this.tempFilesSizeText.setText("0 B");
                    JunkCleanActivity.this.tempFilesSizeText.setVisibility(View.GONE);
                    JunkCleanActivity.this.tempFilesEmptyView.setVisibility(View.VISIBLE);
                }

                if (JunkCleanActivity.this.logFilesItems.size() != 0) {
                    for (FileItem fileItem3 : JunkCleanActivity.this.logFilesItems) {
                        d += (double) new File(fileItem3.path).length();
                    }
                    if (d != JunkCleanActivity.EPSILON) {
                        JunkCleanActivity.this.logFilesSizeText.setText(StorageInfo.formatSize((long) d));
                    } else {
                        JunkCleanActivity.this.logFilesSizeText.setText("0 B");
                    }
                    JunkCleanActivity.this.totalJunkSize += d;
                    JunkCleanActivity.this.logFilesAdapter.setItems(JunkCleanActivity.this.logFilesItems);
                    JunkCleanActivity.this.logFilesEmptyView.setVisibility(View.GONE);
                } else {
                    JunkCleanActivity.this.logFilesSizeText.setText("0 B");
                    JunkCleanActivity.this.logFilesSizeText.setVisibility(View.GONE);
                    JunkCleanActivity.this.logFilesEmptyView.setVisibility(View.VISIBLE);
                }

                // formatSize also sets the unit label, so the number and its unit are updated
                // together.
                JunkCleanActivity.this.totalSizeText.setText(JunkCleanActivity.this.formatSize((long) JunkCleanActivity.this.totalJunkSize));
                // Nothing found means straight to the completion screen: if every sum added so far
                // was zero, the total still equals its starting value. The scans finish in no
                // fixed order, so this check sees only the groups whose update has already run.
                if (JunkCleanActivity.this.totalJunkSize == JunkCleanActivity.EPSILON) {
                    JunkCleanActivity.this.loadAnimation.playAnimation();
                    Intent intent = new Intent(JunkCleanActivity.this, JunkCompleteActivity.class);
                    intent.setFlags(268435456);
                    intent.putExtra("KEY_EXTRA_TITAL", "Junk Clean results");
                    // The subtitle is built from initialJunkSize, which keeps its starting value
                    // unless onCleanClick ran first, so here it formats as "0".
                    intent.putExtra("KEY_EXTRA_SUB_TITAL", JunkCleanActivity.this.formatSize((long) JunkCleanActivity.this.initialJunkSize) + " Junk files Clean");
                    JunkCleanActivity.this.startActivity(intent);
                    JunkCleanActivity.this.overridePendingTransition(R.anim.slide_top_start, R.anim.slide_top_end);
                    // Finishing removes this screen, so Back from the completion screen does not
                    // return to it.
                    JunkCleanActivity.this.finish();
                }
            }
        });


    }

    /**
     * Finds thumbnail files through MediaStore instead of walking the disk. Each matching row's
     * path is listed as a folder, and its visible, non-empty regular files are added to
     * thumbnailItems. It returns TRUE in every case, even when the query gives no cursor.
     */
    public Boolean scanThumbnailFiles() {
         Cursor query;

            // Selects rows from the external files collection whose media_type is 0 and whose
            // title contains ".thumbnails"; only the DATA column, the file path, is read.
            query = getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns.DATA}, "media_type=0 AND title LIKE ?", new String[]{"%.thumbnails%"}, null);
        if (query == null) {
            return Boolean.TRUE;
        }

        while (query.moveToNext()) {
            String string = query.getString(query.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            if (string != null) {
                File file = new File(string);
                // A row that points to a plain file, or to an unreadable folder, lists as null and
                // adds nothing.
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        // Keeps only entries that are not the storage root, not hidden, not
                        // folders and longer than zero bytes.
                        if (!file2.getPath().equalsIgnoreCase(new File(Environment.getExternalStorageDirectory(), "").getPath()) && !file2.getName().startsWith(".") && !file2.isDirectory() && file2.length() > 0) {
                            FileItem fileItem = new FileItem();
                            fileItem.name = file2.getName();
                            fileItem.path = file2.getPath();
                            file2.isDirectory();
                            this.thumbnailItems.add(fileItem);
                        }
                    }
                }
            }
        }
        // The cursor is closed only after the loop ends normally; the early return above is for a
        // null cursor, which needs no close.
        query.close();
        return Boolean.TRUE;
    }

    public void updateThumbnailUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JunkCleanActivity.this.thumbnailProgress.stop();
                JunkCleanActivity.this.thumbnailProgress.setVisibility(View.GONE);
                if (JunkCleanActivity.this.thumbnailItems.size() != 0) {
                    double d = 0.0d;
                    for (FileItem fileItem : JunkCleanActivity.this.thumbnailItems) {
                        d += (double) new File(fileItem.path).length();
                    }
                    if (d != JunkCleanActivity.EPSILON) {
                        JunkCleanActivity.this.thumbnailSizeText.setText(StorageInfo.formatSize((long) d));
                    } else {
                        JunkCleanActivity.this.thumbnailSizeText.setText("0 B");
                    }
                    JunkCleanActivity.this.totalJunkSize += d;
                    JunkCleanActivity.this.thumbnailAdapter.setItems(JunkCleanActivity.this.thumbnailItems);
                    JunkCleanActivity.this.thumbnailEmptyView.setVisibility(View.GONE);
                } else {
                    JunkCleanActivity.this.thumbnailSizeText.setVisibility(View.GONE);
                    JunkCleanActivity.this.thumbnailEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Measures the external cache folder of each installed, non-excluded app by taking this app's
     * own external cache path and swapping in the other package name. Apps whose folder is
     * missing, not a folder or empty are left out; the rest go into cacheItems with their total
     * size. It returns TRUE whether or not anything was found, including when this app has no
     * external cache folder.
     */
    public Boolean scanCacheDirectories() {
        File file;


            file = getExternalCacheDir();

        String cacheDirMessage = "externalCacheDir----" + file;

        if (file != null) {
            PackageManager packageManager = getPackageManager();
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo packageInfo = installedPackages.get(i);
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                String str = applicationInfo.packageName;
                // Packages whose application flags have the lowest bit set are skipped.
                if ((applicationInfo.flags & 1) != 0) {
                    continue;
                } else if (!str.equalsIgnoreCase(getPackageName())) {
                    FileItem fileItem = new FileItem();
                    String charSequence = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                    String str2 = packageInfo.applicationInfo.publicSourceDir;
                    fileItem.name = charSequence;
                    // The path stored here is the app's source archive and is not deleted;
                    // onCleanClick finds the cache folder again from packageName.
                    fileItem.path = str2;
                    fileItem.packageName = str;
                    // The other app's external cache dir, derived from ours by swapping the package name
                    File file2 = new File(file.getAbsolutePath().replace(getPackageName(), str));
                    // For example, if this app's cache is "<storage>/Android/data/<own
                    // package>/cache", another app "p" gives "<storage>/Android/data/p/cache"; it
                    // is used only if it exists as a folder.
                    if (!file2.exists() || !file2.isDirectory()) {
                        continue;
                    }
                    String[] cacheFiles = file2.list();
                    // list() being null or empty both mean there is nothing to clean, so no entry
                    // is added.
                    if (cacheFiles == null || cacheFiles.length == 0) {
                        continue;
                    }
                    // The size is measured once here and kept on the item; later totals and
                    // deletions use this stored value.
                    fileItem.size = sizeRecursively(file2);
                    this.cacheItems.add(fileItem);
                }
            }
        }

        return Boolean.TRUE;
    }

    /**
     * Shows the results of the cache scan on the UI thread: sums the sizes stored on the items,
     * shows them, adds the sum to totalJunkSize and fills the cache adapter, or shows the empty
     * view when no app qualified.
     */
    public void updateCacheUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JunkCleanActivity.this.cacheProgress.stop();
                JunkCleanActivity.this.cacheProgress.setVisibility(View.GONE);
                if (JunkCleanActivity.this.cacheItems.size() != 0) {
                    double d = 0.0d;
                    for (FileItem fileItem : JunkCleanActivity.this.cacheItems) {
                        if (fileItem != null) {
                            // Null entries are skipped in the sum, and unlike the file groups
                            // nothing is measured again here.
                            d += (double) fileItem.size;
                        }
                    }
                    if (d != JunkCleanActivity.EPSILON) {
                        JunkCleanActivity.this.cacheSizeText.setText(StorageInfo.formatSize((long) d));
                    } else {
                        JunkCleanActivity.this.cacheSizeText.setText("0 B");
                    }
                    JunkCleanActivity.this.totalJunkSize += d;
                    JunkCleanActivity.this.cacheAdapter.setItems(JunkCleanActivity.this.cacheItems);
                    JunkCleanActivity.this.cacheSizeText.setVisibility(View.VISIBLE);
                } else {
                    JunkCleanActivity.this.cacheSizeText.setVisibility(View.GONE);
                    JunkCleanActivity.this.cacheEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Collects APK files whose package is already installed on the device, since the installed app
     * makes the archive redundant. Each archive is parsed to read its package name, and then the
     * package manager is asked whether that package exists. It always returns TRUE, and it finds
     * nothing when read permission is missing.
     */
    public Boolean scanApkFiles() {
        Cursor query;
        // Clearing first means a second call replaces the list rather than appending duplicates.
        this.obsoleteAppsItems.clear();
        // The query runs only when the storage permission check returns 0, the granted value;
        // otherwise the cursor stays null and the list stays empty.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            // With no selection this reads the path of every row in the external files collection,
            // newest modification first, and filters by suffix in code.
            query = getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns.DATA}, null, null, "LOWER(date_modified) DESC");
        } else {
            query = null;
        }
        if (query != null) {
            // The suffix check loops over this array, so another archive suffix could be added
            // here; the match is case-sensitive, so ".APK" is not included.
            String[] strArr = {".apk"};
            if (query.moveToFirst()) {
                do {
                    try {
                        String string = query.getString(query.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                        if (string != null) {
                            int i = 0;
                            int length = strArr.length;
                            int i2 = 0;
                            while (true) {
                                if (i2 < length) {
                                    if (string.endsWith(strArr[i2])) {
                                        i = 1;
                                        break;
                                    } else {
                                        i2++;
                                    }
                                } else {
                                    break;
                                }
                            }
                            // i works as a found flag: it is set to 1 only when the path ends with
                            // one of the suffixes.
                            if (i != 0) {
                                FileItem fileItem = new FileItem();
                                try {
                                    File file = new File(string);
                                    fileItem.name = file.getName();
                                    fileItem.path = string;
                                    fileItem.size = file.length();
                                    // If the archive cannot be parsed, reading packageName throws,
                                    // and the catch below drops only this file.
                                    String str = getPackageManager().getPackageArchiveInfo(string, 0).packageName;
                                    fileItem.packageName = str;
                                    boolean installed = false;
                                    try {
                                        // getPackageInfo throws NameNotFoundException when the
                                        // package is not installed; such archives stay out of the
                                        // list.
                                        PackageInfo packageInfo = getPackageManager().getPackageInfo(str, 1);
                                        installed = true;
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    if (installed) {
                                        this.obsoleteAppsItems.add(fileItem);
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                } while (query.moveToNext());
            }
            query.close();
        }
        return Boolean.TRUE;
    }

    /**
     * Shows the results of the APK scan on the UI thread: stops the spinner, then either totals
     * and lists the archives or shows the empty view.
     */
    public void updateObsoleteApkUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JunkCleanActivity.this.obsoleteApkProgress.stop();
                JunkCleanActivity.this.obsoleteApkProgress.setVisibility(View.GONE);
                if (JunkCleanActivity.this.obsoleteAppsItems.size() != 0) {
                    long j = 0;
                    for (FileItem fileItem : JunkCleanActivity.this.obsoleteAppsItems) {
                        if (fileItem != null) {
                            j += fileItem.size;
                        }
                    }
                    // This group sums into a long and compares with 0, so an all-zero sum shows "0
                    // B" and adds nothing to the total.
                    if (j != 0) {
                        JunkCleanActivity.this.obsoleteApkSizeText.setText(StorageInfo.formatSize(j));
                    } else {
                        JunkCleanActivity.this.obsoleteApkSizeText.setText("0 B");
                    }
                    JunkCleanActivity junkCleanActivity = JunkCleanActivity.this;
                    junkCleanActivity.totalJunkSize = junkCleanActivity.totalJunkSize + ((double) j);
                    JunkCleanActivity.this.obsoleteAppsAdapter.setItems(JunkCleanActivity.this.obsoleteAppsItems);
                    JunkCleanActivity.this.obsoleteApkEmptyView.setVisibility(View.GONE);
                    return;
                }
                JunkCleanActivity.this.obsoleteApkSizeText.setVisibility(View.GONE);
                JunkCleanActivity.this.obsoleteApkEmptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Turns a byte count into a number in the largest 1024-based unit, and as a side effect writes
     * that unit to junkTotalUnitText, so it must run on the UI thread.
     */
    public String formatSize(long j) {
        // Zero or negative input returns "0" and leaves the unit label as it was; this is also
        // what happens to the near-zero starting total after the cast to long.
        if (j <= 0) {
            return "0";
        }
        double d = (double) j;
        // The exponent is the whole part of log base 1024. For example, 1536 gives about 1.06, so
        // 1, which is "KB", and 1536 / 1024 is shown as "1.5".
        int log10 = (int) (Math.log10(d) / Math.log10(1024.0d));
        this.junkTotalUnitText.setText(new String[]{"B", "KB", "MB", "GB", "TB"}[log10]);
        return new DecimalFormat("#,##0.#").format(d / Math.pow(1024.0d, (double) log10));
    }

    /**
     * Toggles the cache list. A visible list is always collapsed, but it is expanded only when
     * there are items, so an empty group never opens. The other five header handlers below follow
     * the same rule.
     */
    public void onCacheHeaderClick(View view) {
        if (this.cacheAppsList.getVisibility() == View.VISIBLE) {
            this.cacheAppsList.setVisibility(View.GONE);
            this.cacheArrow.setImageResource(R.drawable.ic_down_arrow);
        } else if (this.cacheItems.size() > 0) {
            this.cacheAppsList.setVisibility(View.VISIBLE);
            this.cacheArrow.setImageResource(R.drawable.ic_up_arrow);
        }
    }

    public void onObsoleteAppsHeaderClick(View view) {
        if (this.obsoleteAppsList.getVisibility() == View.VISIBLE) {
            this.obsoleteAppsList.setVisibility(View.GONE);
            this.obsoleteArrow.setImageResource(R.drawable.ic_down_arrow);
        } else if (this.obsoleteAppsItems.size() > 0) {
            this.obsoleteAppsList.setVisibility(View.VISIBLE);
            this.obsoleteArrow.setImageResource(R.drawable.ic_up_arrow);
        }
    }

    public void onTempFilesHeaderClick(View view) {
        if (this.tempFilesList.getVisibility() == View.VISIBLE) {
            this.tempFilesList.setVisibility(View.GONE);
            this.tempFilesArrow.setImageResource(R.drawable.ic_down_arrow);
        } else if (this.tempFilesItems.size() > 0) {
            this.tempFilesList.setVisibility(View.VISIBLE);
            this.tempFilesArrow.setImageResource(R.drawable.ic_up_arrow);
        }
    }

    public void onLogFilesHeaderClick(View view) {
        if (this.logFilesList.getVisibility() == View.VISIBLE) {
            this.logFilesList.setVisibility(View.GONE);
            this.logFilesArrow.setImageResource(R.drawable.ic_down_arrow);
        } else if (this.logFilesItems.size() > 0) {
            this.logFilesList.setVisibility(View.VISIBLE);
            this.logFilesArrow.setImageResource(R.drawable.ic_up_arrow);
        }
    }

    public void onThumbnailHeaderClick(View view) {
        if (this.thumbnailList.getVisibility() == View.VISIBLE) {
            this.thumbnailList.setVisibility(View.GONE);
            this.thumbnailArrow.setImageResource(R.drawable.ic_down_arrow);
        } else if (this.thumbnailItems.size() > 0) {
            this.thumbnailList.setVisibility(View.VISIBLE);
            this.thumbnailArrow.setImageResource(R.drawable.ic_up_arrow);
        }
    }

    public void onEmptyFilesHeaderClick(View view) {
        if (this.emptyFilesList.getVisibility() == View.VISIBLE) {
            this.emptyFilesList.setVisibility(View.GONE);
            this.emptyFilesArrow.setImageResource(R.drawable.ic_down_arrow);
        } else if (this.emptyFilesItems.size() > 0) {
            this.emptyFilesList.setVisibility(View.VISIBLE);
            this.emptyFilesArrow.setImageResource(R.drawable.ic_up_arrow);
        }
    }

    /**
     * Deletes the items selected in each adapter, subtracts their sizes from totalJunkSize, then
     * switches to the deleting view and shows how much was freed. It does nothing when the total
     * shows nothing was found.
     */
    public void onCleanClick(View view) {
        // Nothing happens unless the scans added some non-zero size; with only the starting value
        // the button has no effect.
        if (this.totalJunkSize > EPSILON) {
            // The snapshot must come before the subtractions, because the freed amount is worked
            // out as this value minus what remains.
            this.initialJunkSize = this.totalJunkSize;
            for (FileItem fileItem : this.tempFilesAdapter.selectedItems) {
                File file = new File(fileItem.path);
               // The length is read before delete because a deleted file reports 0; swapping these
               // two lines would leave the total unchanged.
               totalJunkSize -= (double) file.length();
                file.delete();
            }
            for (FileItem fileItem2 : this.logFilesAdapter.selectedItems) {
                File file2 = new File(fileItem2.path);
              totalJunkSize -= (double) file2.length();
                file2.delete();
            }
            for (FileItem fileItem3 : this.thumbnailAdapter.selectedItems) {
                File file3 = new File(fileItem3.path);
               totalJunkSize -= (double) file3.length();
                file3.delete();
            }
            for (FileItem fileItem4 : this.obsoleteAppsAdapter.selectedItems) {
                File file4 = new File(fileItem4.path);
                totalJunkSize -= (double) file4.length();
                file4.delete();
            }
            for (FileItem fileItem5 : this.emptyFilesAdapter.selectedItems) {
                File file5 = new File(fileItem5.path);
                totalJunkSize -= (double) file5.length();
                file5.delete();
            }
            // The cache deletion and the switch to the result view both depend on this folder
            // existing, since other apps' cache paths are built from it.
            File file6 = getExternalCacheDir();


            if (file6 != null) {
                ArrayList arrayList = new ArrayList();
                // Iterates over a copy of the selection while removing entries from cacheItems
                // inside the loop.
                arrayList.addAll(this.cacheAdapter.selectedItems);
                PackageManager packageManager = getPackageManager();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    FileItem fileItem6 = (FileItem) it.next();
                    // Rebuilds the app's cache path from its package name, the same way
                    // scanCacheDirectories did.
                    File file7 = new File(file6.getAbsolutePath().replace(getPackageName(), fileItem6.packageName));
                    if (file7.exists() && file7.isDirectory()) {
                       // Subtracts the size stored at scan time, not a fresh measurement, and only
                       // if the folder is still there.
                       totalJunkSize -= (double) fileItem6.size;
                        deleteRecursively(file7);
                    }
                    // The item is removed from cacheItems even if its folder had already
                    // disappeared.
                    this.cacheItems.remove(fileItem6);
                }
                this.contentLayout.setVisibility(View.GONE);
                this.deleteLayout.setVisibility(View.VISIBLE);
                this.cleanButton.setVisibility(View.GONE);
                // Shows the freed bytes. For example, with 5,000,000 at the start and 2,000,000
                // left it formats 3,000,000: log base 1024 is about 2.15, so "MB", and 3,000,000 /
                // 1,048,576 is shown as "2.9".
                this.totalSizeText.setText(formatSize((long) (this.initialJunkSize - this.totalJunkSize)));
                // The count runnable is posted to the current thread's looper, which is the UI
                // thread for a click, and starts after 100 ms.
                new Handler(Looper.myLooper()).postDelayed(new JunkCleanCountRunnable(this), 100L);
            }
        }
    }

    /**
     * Returns the remaining junk total to the calling activity as a double extra named
     * "totalJunkSize" with RESULT_OK, then closes as usual.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("totalJunkSize", totalJunkSize);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_junk_clean);

        smallBannerLayout = findViewById(R.id.small_banner_layout);
        adEmptyView = findViewById(R.id.ivEmptyAdsView);
        // The placement string is passed as it stands; the listener built next receives this
        // activity to handle the ad's callbacks.
        nativeBannerAd = new NativeBannerAd(this, "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID_");
        FacebookBannerAdListener nativeAdListener = new FacebookBannerAdListener(JunkCleanActivity.this);
        NativeBannerAd nativeBannerAd1 = nativeBannerAd;
        nativeBannerAd1.loadAd(nativeBannerAd1.buildLoadAdConfig().withAdListener(nativeAdListener).build());


        backButton = findViewById(R.id.iv_back);
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tv_tital);
        cacheAppsList = findViewById(R.id.cacheAppsList);
        cacheArrow = findViewById(R.id.cacheArrow);
        cacheLayout = findViewById(R.id.cacheLayout);
        cacheSizeText = findViewById(R.id.cacheSize);
        cacheEmptyView = findViewById(R.id.cacheSizeEmptyView);
        cacheProgress = findViewById(R.id.cacheSizeProgress);
        cleanSizeText = findViewById(R.id.cleanSize);
        findViewById(R.id.close);
        deleteLayout = findViewById(R.id.deleteLayout);
        emptyFilesArrow = findViewById(R.id.emptyFileArrow);
        emptyFilesEmptyView = findViewById(R.id.emptyFilesEmptyView);
        emptyFilesLayout = findViewById(R.id.emptyFilesLayout);
        emptyFilesList = findViewById(R.id.emptyFilesList);
        emptyFilesProgress = findViewById(R.id.emptyFilesProgress);
        emptyFilesSizeText = findViewById(R.id.emptyFilesSize);
        totalSizeText = findViewById(R.id.junkTotalSize);
        junkTotalUnitText = findViewById(R.id.junkTotalUnit);
        contentLayout = findViewById(R.id.linView1);
        loadAnimation = findViewById(R.id.load_animation);
        logFilesArrow = findViewById(R.id.logFilesArrow);
        logFilesEmptyView = findViewById(R.id.logFilesEmptyView);
        logFilesLayout = findViewById(R.id.logFilesLayout);
        logFilesList = findViewById(R.id.logFilesList);
        logFilesProgress = findViewById(R.id.logFilesProgress);
        logFilesSizeText = findViewById(R.id.logFilesSize);
        obsoleteApkEmptyView = findViewById(R.id.obsoleteApkEmptyView);
        obsoleteApkProgress = findViewById(R.id.obsoleteApkProgress);
        obsoleteApkSizeText = findViewById(R.id.obsoleteApkSize);
        obsoleteAppsList = findViewById(R.id.obsoleteAppsList);
        obsoleteArrow = findViewById(R.id.obsoleteArrow);
        obsoleteFilesLayout = findViewById(R.id.obsoleteFilesLayout);
        tempFilesArrow = findViewById(R.id.tempFilesArrow);
        tempFilesEmptyView = findViewById(R.id.tempFilesEmptyView);
        tempFilesLayout = findViewById(R.id.tempFilesLayout);
        tempFilesList = findViewById(R.id.tempFilesList);
        tempFilesProgress = findViewById(R.id.tempFilesProgress);
        tempFilesSizeText = findViewById(R.id.tempFilesSize);
        thumbnailArrow = findViewById(R.id.thumbnailFileArrow);
        thumbnailEmptyView = findViewById(R.id.thumbnailFilesEmptyView);
        thumbnailList = findViewById(R.id.thumbnailFilesList);
        thumbnailProgress = findViewById(R.id.thumbnailFilesProgress);
        thumbnailSizeText = findViewById(R.id.thumbnailFilesSize);
        thumbnailLayout = findViewById(R.id.thumnbnailsLayout);
        cleanButton = findViewById(R.id.tvClean);
        unitText = findViewById(R.id.unit);
        String string = getResources().getString(R.string.junk_clean);
        backButton.setOnClickListener(new ToolbarClickListener(this));
        this.titleText.setText(string);
        // The lists and adapters must exist before the scans are started below, because the
        // callables may run on worker threads at once and write into them.
        this.cacheItems = new ArrayList();
        this.obsoleteAppsItems = new ArrayList();
        this.tempFilesItems = new ArrayList();
        this.logFilesItems = new ArrayList();

        this.thumbnailItems = new ArrayList();

        this.emptyFilesItems = new ArrayList();

        this.cacheAdapter = new FileListAdapter(this);
        this.tempFilesAdapter = new FileListAdapter(this);
        this.logFilesAdapter = new FileListAdapter(this);

        this.thumbnailAdapter = new FileListAdapter(this);


        this.emptyFilesAdapter = new FileListAdapter(this);

        this.obsoleteAppsAdapter = new FileListAdapter(this);
        this.storageRoot = new File(Environment.getExternalStorageDirectory().toString());
        // Five spinners are started here; each one is stopped by the update method for its group.
        this.cacheProgress.start();
        this.tempFilesProgress.start();
        this.logFilesProgress.start();

        this.thumbnailProgress.start();

        this.emptyFilesProgress.start();


        // Each scan runs in the background and reports to its consumer when done
        Observable.fromCallable(new CacheScanCallable(this)).subscribeOn(Schedulers.io()).subscribe(new CacheScanConsumer(this));
        // subscribeOn(Schedulers.io()) runs each callable on an RxJava io thread, and with no
        // observeOn the consumer runs on that same worker thread. That is why every update method
        // wraps its view changes in runOnUiThread.
        Observable.fromCallable(new ThumbnailScanCallable(this)).subscribeOn(Schedulers.io()).subscribe(new ThumbnailScanConsumer(this));
        Observable.fromCallable(new ApkScanCallable(this)).subscribeOn(Schedulers.io()).subscribe(new ApkScanConsumer(this));
        Observable.fromCallable(new StorageScanCallable(this)).subscribeOn(Schedulers.io()).subscribe(new StorageScanConsumer(this));
        // Each result list gets its own vertical, non-reversed linear layout and its adapter; the
        // adapters can be filled later by the update methods.
        this.cacheAppsList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.cacheAppsList.setAdapter(this.cacheAdapter);
        this.obsoleteAppsList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.obsoleteAppsList.setAdapter(this.obsoleteAppsAdapter);
        this.tempFilesList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.tempFilesList.setAdapter(this.tempFilesAdapter);
        this.logFilesList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.logFilesList.setAdapter(this.logFilesAdapter);
        this.thumbnailList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.thumbnailList.setAdapter(this.thumbnailAdapter);
        this.emptyFilesList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.emptyFilesList.setAdapter(this.emptyFilesAdapter);
        // Each group header gets its own listener object, built with this activity so it can reach
        // the matching list and arrow.
        this.cacheLayout.setOnClickListener(new CacheHeaderClickListener(this));
        this.obsoleteFilesLayout.setOnClickListener(new ObsoleteHeaderClickListener(this));
        this.tempFilesLayout.setOnClickListener(new TempFilesHeaderClickListener(this));
        this.logFilesLayout.setOnClickListener(new LogFilesHeaderClickListener(this));
        this.thumbnailLayout.setOnClickListener(new ThumbnailHeaderClickListener(this));
        this.emptyFilesLayout.setOnClickListener(new EmptyFilesHeaderClickListener(this));
        // The clean button and the animation listener also receive this activity, so they can use
        // its shared fields and methods.
        this.cleanButton.setOnClickListener(new CleanStartClickListener(this));
        this.loadAnimation.addAnimatorListener(new CleanAnimatorListener(this));
        Bundle bundle2 = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("VPN_JunkCleanActivity", bundle2);
    }

    /**
     * The toolbar's home item behaves like Back, so it also returns the remaining total; every
     * other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
