/*
 * Robolectric tests of the junk cleaner. They use files written under the external storage root,
 * packages installed in the shadow package manager and a media provider of the test's own. Each
 * test sets up files, opens JunkCleanActivity and waits for its scans to end. It then checks each
 * category's items and sizes, which files cleaning removes or keeps, and the freed size shown on
 * the next screen.
 */
package com.sellanor.turbovpnsecurevpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.usage.StorageStatsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.model.FileItem;
import app.files.storage.StorageInfo;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainActivity;
import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanerTest {
    /** MediaStore's files table: the indexed paths; a selection keeps names LIKE its argument. No cursor while down. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; setUp clears both fields
         * before each test.
         */
        static final List<File> indexed = new ArrayList<>();
        static boolean down;
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String sort) {
            // While down, every query returns null instead of a cursor.
            if (down) return null;
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            for (File f : indexed)
                if (args == null || f.getName().contains(args[0].replace("%", ""))) c.addRow(new Object[]{f.getPath()});
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    Application app;
    File root;

    @Before
    public void setUp() throws Exception {
        AppHost.reset();
        app = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Media.indexed.clear();
        Media.down = false;
        // Registered under the media authority, so MediaStore queries reach Media.
        Robolectric.setupContentProvider(Media.class, "media");
        // Two files that are not junk: one in this app's own external cache and one music file.
        // The first test checks that both survive cleaning.
        file(app.getExternalCacheDir() + "/keep.bin", 10);
        file("Music/song.mp3", 10);
    }

    File file(String path, int size) throws Exception {
        // Relative paths go under the storage root and absolute ones stay as given; a size of 0
        // makes an empty file.
        File f = path.startsWith("/") ? new File(path) : new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    /** Copies the app's own built resources.ap_: an archive of an installed package. */
    File apk(String path) throws Exception {
        Properties config = new Properties();
        config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.copy(new File(config.getProperty("android_resource_apk")).toPath(), f.toPath());
        return f;
    }

    /** Installs a 1234-byte app and returns its cache folder, holding a 400-byte file if one is named. */
    File install(String pkg, int flags, String cacheFile) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        // The 1234-byte archive lies beside the root, not under it, so no scan of the root sees
        // it.
        info.applicationInfo.publicSourceDir = file(root.getParent() + "/" + pkg + ".apk", 1234).getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // The cache folder is this app's external cache path with its package name swapped for
        // pkg. It exists only if a file is written into it or the caller creates it.
        File cache = new File(app.getExternalCacheDir().getPath().replace(app.getPackageName(), pkg));
        if (cacheFile != null) file(cache + "/" + cacheFile, 400);
        return cache;
    }

    static JunkCleanActivity scanned(Intent intent) {
        JunkCleanActivity a = (JunkCleanActivity) AppHost.start(intent);
        // The sum of the four progress visibilities reaches 4 × GONE, which is 32, only when each
        // one is GONE, since no visibility value exceeds GONE's 8.
        assertTrue(AppHost.await(() -> a.cacheProgress.getVisibility() + a.thumbnailProgress.getVisibility()
                + a.obsoleteApkProgress.getVisibility() + a.emptyFilesProgress.getVisibility() == 4 * View.GONE, 5000));
        return a;
    }

    static String texts(Activity a, int... ids) {
        StringJoiner out = new StringJoiner(" ");
        for (int id : ids) out.add(((TextView) a.findViewById(id)).getText());
        return out.toString();
    }

    Set<String> paths(List<FileItem> items) {
        Set<String> out = new TreeSet<>();
        // Paths under the root become relative, e.g. DCIM/.thumbnails/t1.jpg; other items, such as
        // app caches, are named by package.
        for (FileItem i : items) out.add(i.path.startsWith(root.getPath()) ? i.path.substring(root.getPath().length() + 1) : i.packageName);
        return out;
    }

    static Set<String> set(String... s) { return new TreeSet<>(Arrays.asList(s)); }

    static String cleanResult(JunkCleanActivity clean) {
        clean.findViewById(R.id.tvClean).performClick();
        // Clicking clean must start the result screen within 5 s; that screen's subtitle holds the
        // freed size.
        return texts(AppHost.start(AppHost.nextStarted(clean, 5000)), R.id.tvSubTital);
    }

    @Test
    public void junkShortcutCleansFoundFilesAndShowsFreedSize() throws Exception {
        // Junk of every kind: a 400-byte cache of another app, a real archive in Download, and
        // log, temp, empty and thumbnail files of 100, 200, 0 and 300 bytes.
        File cache = install("com.other.app", 0, "c.bin"), apk = apk("Download/app.apk");
        File log = file("x.log", 100), tmp = file("x.tmp", 200), empty = file("zero.dat", 0), thumb = file("DCIM/.thumbnails/t1.jpg", 300);
        // Only the archive and the thumbnail folder are indexed for media queries.
        Media.indexed.addAll(Arrays.asList(apk, thumb.getParentFile()));
        long apkSize = apk.length();
        StorageVolume volume = new StorageVolumeBuilder("primary", root, "Internal", Process.myUserHandle(), "mounted").setIsPrimary(true).build();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(volume);
        shadowOf(app.getSystemService(StorageStatsManager.class)).setStorageDeviceFreeAndTotalBytes(UUID.fromString(volume.getUuid()), 3L << 30, 8L << 30);

        Activity main = AppHost.start(new Intent(app, MainActivity.class));
        // The junk button on main opens a home screen, and its junk tile opens the cleaner.
        main.findViewById(R.id.btn_junk).performClick();
        Activity home = AppHost.start(AppHost.nextStarted(main, 2000));
        assertTrue(AppHost.await(() -> texts(home, R.id.tvFreeSpace).equals("3 GB"), 3000));
        // 5 GB is total minus free, 8 − 3, and 62.0% is the used share expected for 5 of 8.
        assertEquals("62.0% 5 GB", texts(home, R.id.tvUsedSpace, R.id.tvQuickCleanSpace));
        home.findViewById(R.id.frmJunk).performClick();
        JunkCleanActivity clean = scanned(AppHost.nextStarted(home, 2000));

        assertEquals("400 B " + StorageInfo.formatSize(apkSize) + " 300 B 200 B 100 B", texts(clean, R.id.cacheSize,
                R.id.obsoleteApkSize, R.id.thumbnailFilesSize, R.id.tempFilesSize, R.id.logFilesSize));
        // zero.dat is listed as empty and adds 0 B to the freed total.
        assertEquals(set("zero.dat"), paths(clean.emptyFilesItems));
        String result = cleanResult(clean);
        // Every listed file is gone after cleaning, while the music file and the app's own cache
        // file remain.
        for (File f : new File[]{cache, apk, log, tmp, empty, thumb}) assertFalse(f.getPath(), f.exists());
        assertTrue(new File(root, "Music/song.mp3").exists() && new File(app.getExternalCacheDir(), "keep.bin").exists());
        assertEquals(StorageInfo.formatSize(400 + apkSize + 300 + 200 + 100) + " Junk files Clean", result);
    }

    @Test
    public void eachScanPicksOnlyItsOwnKindOfFile() throws Exception {
        // Only a non-system app with a cache file should count; the system app and the app with an
        // empty cache folder stay out of the cache list.
        install("com.a.cached", 0, "c.bin");
        install("com.b.system", ApplicationInfo.FLAG_SYSTEM, "c.bin");
        File emptyCache = install("com.c.emptycache", 0, null);
        emptyCache.mkdirs();
        File thumbs = file("DCIM/.thumbnails/t1.jpg", 300).getParentFile(), photos = file("DCIM/Camera/photo.jpg", 10).getParentFile();
        File notApk = new File(root, "Download/app.zip");
        Files.copy(apk("Download/app.apk").toPath(), notApk.toPath());
        // Indexed: the thumbnail and camera folders, the real archive, the same archive renamed
        // .zip, and a 50-byte .apk that is not an archive.
        Media.indexed.addAll(Arrays.asList(thumbs, photos, new File(root, "Download/app.apk"), notApk, file("Download/broken.apk", 50)));
        for (String name : new String[]{"DCIM/.thumbnails/zero.jpg", "zero.dat", "Docs/Sub/zero2.bin"}) file(name, 0);
        for (String name : new String[]{"DCIM/.thumbnails/.hidden.jpg", "DCIM/.thumbnails/sub/inner.jpg", "a.tmp", "b.temp", "c.log",
                ".hidden.log", "Docs/d.log", "Docs/e.tmp", "Docs/Sub/f.log"}) file(name, 20);
        new File(root, "EmptyDir").mkdirs();
        new File(root, "Docs/Sub/Inner").mkdirs();

        JunkCleanActivity clean = scanned(new Intent(app, JunkCleanActivity.class));

        // Expected thumbnails: only non-hidden files directly in .thumbnails. Obsolete apps: only
        // the real .apk. Temp and log files: any depth, but no hidden ones. Empty: every zero-byte
        // file and empty folder, including zero.jpg, which is left out of thumbnails, and the
        // empty cache folder.
        assertEquals(set("com.a.cached"), paths(clean.cacheItems));
        assertEquals(set("DCIM/.thumbnails/t1.jpg"), paths(clean.thumbnailItems));
        assertEquals(set("Download/app.apk"), paths(clean.obsoleteAppsItems));
        assertEquals(set("a.tmp", "b.temp", "Docs/e.tmp"), paths(clean.tempFilesItems));
        assertEquals(set("c.log", "Docs/d.log", "Docs/Sub/f.log"), paths(clean.logFilesItems));
        assertEquals(set("zero.dat", "EmptyDir", "Docs/Sub/zero2.bin", "Docs/Sub/Inner", "DCIM/.thumbnails/zero.jpg", emptyCache.getName()),
                paths(clean.emptyFilesItems));
    }

    @Test
    public void deselectedFileIsKeptAndLeftOutOfTheFreedSize() throws Exception {
        File kept = file("kept.log", 50), gone = file("gone.log", 100);
        JunkCleanActivity clean = scanned(new Intent(app, JunkCleanActivity.class));
        // Opening the log group lists both files. A long click then a click on kept.log leaves it
        // out of the cleaning.
        clean.findViewById(R.id.logFilesLayout).performClick();
        RecyclerView list = clean.findViewById(R.id.logFilesList);
        assertTrue(AppHost.await(() -> list.getChildCount() == 2, 2000));
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.fileName)).getText().toString().equals("kept.log")) {
                row.performLongClick();
                row.performClick();
            }
        }
        // Only gone.log's 100 bytes count toward the freed size.
        assertEquals("100 B Junk files Clean", cleanResult(clean));
        assertTrue(kept.exists());
        assertFalse(gone.exists());
    }

    @Test
    public void nothingToCleanShowsZero() throws Exception {
        install("com.d.nocache", 0, null);
        // With the media provider down, queries get no cursor, and the only other app has no
        // cache.
        Media.down = true;
        JunkCleanActivity clean = scanned(new Intent(app, JunkCleanActivity.class));
        for (int id : new int[]{R.id.cacheSizeEmptyView, R.id.thumbnailFilesEmptyView, R.id.obsoleteApkEmptyView,
                R.id.tempFilesEmptyView, R.id.logFilesEmptyView, R.id.emptyFilesEmptyView})
            assertEquals(View.VISIBLE, clean.findViewById(id).getVisibility());
        assertEquals("0", texts(clean, R.id.junkTotalSize));
        // With nothing found, the cleaner moves on to the result screen by itself, without a clean
        // click, and shows 0.
        assertEquals("0 Junk files Clean", texts(AppHost.start(AppHost.nextStarted(clean, 2000)), R.id.tvSubTital));
    }
}
