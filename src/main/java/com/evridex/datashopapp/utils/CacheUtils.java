/*
 * Measures and deletes the app's cache and files directories, and formats byte counts as
 * 1024-based text. clearCache and getCacheSizeText include the external cache directory only when
 * external storage reports MEDIA_MOUNTED, so the size shown covers the same cache directories that
 * get deleted. getFileSize walks directories recursively, and the two format methods turn its byte
 * total into K/M/G/T text.
 */
package com.evridex.datashopapp.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
    public static boolean isSdCardMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        // deleteRecursively removes files only. Directories, including the ones it empties, are
        // left in place.
        deleteRecursively(context.getCacheDir());
        deleteRecursively(context.getFilesDir());

        if (CacheUtils.isSdCardMounted()) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * Sizes only the internal files directory. clearCache empties that directory of files, so
     * after clearCache this reports 0K.
     */
    public static String getFilesSizeText(Context context) throws Exception {
        long size = getFileSize(context.getFilesDir());
        return formatSizeTwoDecimals(size);
    }

    /**
     * 获取缓存的大小
     */
    public static String getCacheSizeText(Context context) throws Exception {
        long size = getFileSize(context.getCacheDir());
        if (CacheUtils.isSdCardMounted()) {
            size += getFileSize(context.getExternalCacheDir());
        }

        return formatSizeTwoDecimals(size);
    }

    /**
     * 取得文件(夹)大小
     */
    public static long getFileSize(File f) throws Exception {
        // A null argument yields 0. A directory adds only the lengths of the files beneath it,
        // never any size for the directory entries themselves.
        long size = 0;
        if (f != null) {
            try {
                if (f.isFile()) {
                    size += f.length();
                } else if (f.isDirectory()) {
                    File[] flist = f.listFiles();
                    for (File f2 : flist) {
                        if (f2.isDirectory()) {
                            size = size + getFileSize(f2);
                        } else {
                            size = size + f2.length();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * 递归删除
     */
    private static void deleteRecursively(File file) {
        // A null path does nothing. A directory is descended into, and only regular files are
        // deleted; the boolean result of delete is ignored.
        if (file != null && file.isDirectory()) {
            File files[] = file.listFiles();
            if (files != null && files.length > 0) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }
        if (file != null && file.isFile()) {
            file.delete();
        }
    }

    /**
     * 提供（相对于1024进率）的一位小数的文件大小格式
     */
    public static String formatSizeOneDecimal(double fileSize) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1024;
        // anything under 1024 bytes gives 0K. Example: 1536 bytes gives kiloByte 1.5 and megaByte
        // about 0.0015, so the result is 1.5K.
        double kiloByte = fileSize / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes BigDecimal round the printed decimal digits
            // rather than the exact binary expansion of the double, so HALF_UP acts on the digits
            // a reader sees.
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
    }

    /**
     * 提供（相对于1024进率）的两位小数的文件大小格式
     */
    public static String formatSizeTwoDecimals(double fileSize) {
        // Uses the same ladder as formatSizeOneDecimal, but with two decimals and KB/MB/GB/TB
        // suffixes; under 1024 bytes it still returns 0K. Example: 5242880 bytes gives kiloByte
        // 5120 and megaByte 5.0, so the result is 5.00MB.
        double kiloByte = fileSize / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
