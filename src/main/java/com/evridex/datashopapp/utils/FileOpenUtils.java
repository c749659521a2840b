/*
 * Builds an ACTION_VIEW intent that opens a file in an app able to show its MIME type.
 */
package com.evridex.datashopapp.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class FileOpenUtils {

    /**
     * 按扩展名打开文件的 Intent；扩展名不认识时返回 null。
     */
    public static Intent openFileIntent(File file) {
        String name = file.getName();
        // Takes the text after the last dot and lowercases it, so "Report.PDF" gives "pdf"; a name
        // without a dot is used whole.
        String ext = name.substring(name.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type);
        return intent;
    }
}
