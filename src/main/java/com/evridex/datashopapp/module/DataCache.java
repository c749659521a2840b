/*
 * get makes the directory if needed and returns a new instance on every call. put writes an
 * absolute expiry time in milliseconds and then the object, and getAsObject reads them back in
 * that same order.
 */
package com.evridex.datashopapp.module;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 文件缓存：每个 key 一个文件（在 cache/DataCache 目录下），存对象和过期时间。
 * 过期或读不出来的条目按不存在处理并删除。
 */
public class DataCache {
    private final File dir;

    private DataCache(File dir) {
        this.dir = dir;
    }

    public static DataCache get(Context context) {
        File dir = new File(context.getCacheDir(), "DataCache");
        dir.mkdirs();
        return new DataCache(dir);
    }

    // saveTime 单位为秒
    public void put(String key, Serializable value, int saveTime) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            // For example, saveTime 60 stores now plus 60000 ms; the long factor keeps large
            // saveTime values from overflowing int.
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write may leave a partial file behind, so it is deleted rather than read
            // later.
            remove(key);
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // An entry is returned up to and including its expiry millisecond; after that, or on
            // any read error, control falls through to the delete below.
            if (System.currentTimeMillis() <= in.readLong()) {
                return in.readObject();
            }
        } catch (Exception e) {
            // 读不出来的条目当作过期
        }
        remove(key);
        return null;
    }

    public boolean remove(String key) {
        return new File(dir, key).delete();
    }
}
