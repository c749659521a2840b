/*
 * Opens a file in another app. It turns the file into a content Uri from the app's FileProvider,
 * guesses the MIME type from the extension, and sends an ACTION_VIEW intent that grants read
 * access to the receiving app.
 */
package com.renvolia.filedeal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class OpenFile {

    /**
     * 用其他应用打开文件；没有能打开它的应用时返回 false。
     */
    public static boolean openFile2(Context context, File file) {
        String name = file.getName();
        // Takes the text after the last dot, lowercased. A name with no dot makes lastIndexOf
        // return -1, so the whole name is used, e.g. "README" becomes "readme".
        String ext = name.substring(name.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // An unknown extension falls back to a wildcard type, so matching apps can still be found.
        if (type == null) {
            type = "*/*";
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".filedeal.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, type);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
