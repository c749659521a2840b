/*
 * Reads max and singlePic once; show then fills files and the adapter together, so a list position
 * maps straight to a File. A tap goes to show for a folder and to pick for a file. Picks pile up
 * in picked across folders until their count reaches max. current tracks the folder on screen, so
 * onBackPressed can step up as far as root.
 */
package com.evridex.selectfile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evridex.selectfile.bean.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lists the local files, folders first, starting at the external storage root. A tap on a folder
 * opens it, a tap on a file picks it; once "max" files are picked (default 1) the screen returns
 * them with result code 200 in the "file" extra, a list of FileItem. "singlePic" lists only images.
 * Back leaves a folder, and at the root closes with no result.
 */
public class LocalFileActivity extends Activity {
    /**
     * Used as the result code in place of RESULT_OK.
     */
    public static final int RESULT_FILE = 200;
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    /**
     * The starting folder, and the point where Back stops climbing.
     */
    private final File root = Environment.getExternalStorageDirectory();
    private final ArrayList<FileItem> picked = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private File current;
    private int max;
    private boolean singlePic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra("max", 1);
        singlePic = getIntent().getBooleanExtra("singlePic", false);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File f = files.get(position);
                if (f.isDirectory()) {
                    show(f);
                } else {
                    pick(f);
                }
            }
        });
        setContentView(listView);
        show(root);
    }

    private void show(File dir) {
        current = dir;
        setTitle(dir.getAbsolutePath());
        files.clear();
        // listFiles gives null for an unreadable folder or on an I/O error, and the list then
        // shows empty.
        File[] children = dir.listFiles();
        if (children != null) {
            List<File> dirs = new ArrayList<>();
            List<File> plain = new ArrayList<>();
            for (File f : children) {
                if (f.isHidden()) {
                    continue;
                }
                if (f.isDirectory()) {
                    dirs.add(f);
                } else if (!singlePic || isImage(f.getName())) {
                    plain.add(f);
                }
            }
            // File compares by path, which within one folder means by name; on Android the
            // comparison is case-sensitive, so upper-case names sort first.
            Collections.sort(dirs);
            Collections.sort(plain);
            files.addAll(dirs);
            files.addAll(plain);
        }
        adapter.clear();
        for (File f : files) {
            adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        }
    }

    private void pick(File f) {
        FileItem item = new FileItem();
        item.setName(f.getName());
        item.setPath(f.getAbsolutePath());
        item.setFileSize(f.length());
        // Anything whose extension is not in IMAGE_TYPES counts as a document.
        item.setFile(!isImage(f.getName()));
        picked.add(item);
        // With the default max of 1 the first tap returns at once. Tapping the same file twice
        // adds it twice.
        if (picked.size() >= max) {
            setResult(RESULT_FILE, new Intent().putParcelableArrayListExtra("file", picked));
            finish();
        }
    }

    private static boolean isImage(String name) {
        // Takes the text after the last dot. A name without a dot is used whole, because
        // lastIndexOf gives -1 and substring starts at 0; "README" gives "readme", which is not an
        // image.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return IMAGE_TYPES.contains(ext);
    }

    @Override
    public void onBackPressed() {
        // Climbs to the parent unless already at root; the null check covers folders at the top of
        // the file system.
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            show(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
