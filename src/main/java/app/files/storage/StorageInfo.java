/*
 * Reports figures for the device's main storage as strings, chosen by an int code: raw byte counts
 * or a formatted "first / total" pair. getStorageInfo reads StorageStatsManager for the primary
 * volume on API 26 and above. It falls back to getInternalStorageInfo, which uses StatFs on the
 * data directory. formatSize separately turns a byte count into text with 1024-based units.
 */
package app.files.storage;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.format.Formatter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.UUID;

public class StorageInfo {
    // param: 1001 total, 1002 free, 1003 used, 1004 free / total, 1005 used / total
    public static String getInternalStorageInfo(Context context,int param) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Block counts times block size give bytes. Used space is all blocks minus the blocks
        // available to the app.
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        long totalBlocks = stat.getBlockCountLong();
        long used = totalBlocks - availableBlocks;
        long availableSize = availableBlocks * blockSize;
        long totalSize = totalBlocks * blockSize;
        long usedSize = used * blockSize;
        switch (param) {
            case 1001:
                return String.valueOf(totalSize);

            case 1002:
                return String.valueOf(availableSize);

            case 1003:
                return String.valueOf(usedSize);

            case 1004:
                // The first figure uses the full format and the total uses the short format.
                return Formatter.formatFileSize(context, availableSize) + " / " +
                        Formatter.formatShortFileSize(context, totalSize);

            case 1005:
                return Formatter.formatFileSize(context, usedSize) + " / " +
                        Formatter.formatShortFileSize(context, totalSize);

            default:
                // Any unknown code gives an empty string.
                return "";
        }
    }

    /**
     * @param context context used for the system services and formatting. <br>
     * @param param same codes as {@link StorageInfo#getInternalStorageInfo(Context, int)} <br>
     * @return the requested figure for the primary storage volume; below API level 26, or when
     * the stats can't be read, it calls {@link StorageInfo#getInternalStorageInfo(Context, int)}
     */
    public static String getStorageInfo(Context context,int param) {
        // Get Default Internal storage if API is less than 26
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return getInternalStorageInfo(context,param);
        else {
            StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            // If either system service is unavailable, the method falls through to the final "".
            if (storageManager != null && storageStatsManager != null) {
                for (StorageVolume storageVolume : storageManager.getStorageVolumes()) {
                    String uuidStr = storageVolume.getUuid();
                    // Only the primary volume is measured; every other volume is skipped.
                    if (storageVolume.isPrimary()) {
                        // The StorageStatsManager calls need a UUID object, and a volume with no
                        // UUID string is measured as the default internal volume.
                        UUID uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                        long usedSize;
                        try {
                            final long free_size = storageStatsManager.getFreeBytes(uuid);
                            final long total_size = storageStatsManager.getTotalBytes(uuid);
                            usedSize = storageStatsManager.getTotalBytes(uuid) - storageStatsManager.getFreeBytes(uuid);
                            switch (param) {
                                case 1001:
                                    return String.valueOf(total_size);

                                case 1002:
                                    return String.valueOf(free_size);

                                case 1003:
                                    return String.valueOf(usedSize);

                                case 1004:
                                    return Formatter.formatFileSize(context, free_size) + " / " + Formatter.formatShortFileSize(context, total_size);

                                case 1005:
                                    return Formatter.formatFileSize(context, usedSize) + " / " + Formatter.formatShortFileSize(context, total_size);

                                default:
                                    // An unknown code breaks out of the switch, and the method
                                    // ends by returning "".
                                    break;
                            }
                        } catch (Exception e) {
                            // Any exception while reading the stats, such as an IOException from
                            // getFreeBytes, switches to the StatFs figures for the same code.
                            return getInternalStorageInfo(context,param);
                        }
                    }
                }
            }
        }

        return "";
    }

    public static String formatSize(long v) {
        // Zero and negative sizes return "0" with no unit.
        if (v <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // digitGroups is the whole part of log base 1024 of v. For example, 1536 gives 1.058,
        // which truncates to 1, and 1023 gives 0.
        int digitGroups = (int) (Math.log10(v) / Math.log10(1024));
        // The pattern keeps at most one decimal and groups thousands. So 1536 becomes 1536/1024 =
        // 1.5, shown as "1.5 kB", and 1023 becomes "1,023 B".
        return new DecimalFormat("#,##0.#").format(v / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
