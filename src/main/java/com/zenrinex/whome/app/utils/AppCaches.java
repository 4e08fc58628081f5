/*
 * Maps each cache Type to a directory and file name under one cache root, so callers get a File or
 * path by enum instead of building paths. initEntries must run before any lookup: it resolves the
 * root once and registers every Type in ENTRIES, which the getters then read. Entries are keyed by
 * enum ordinal, and suffixed lookups return a new FileLocation with a changed name rather than
 * altering the registered one.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

/**
 * 缓存
 */

public class AppCaches {


    /**
     * 缓存类型
     */
    public enum Type {
        GALLERY_CAPTURE,
        GALLERY_CROP,
        AVATAR_IMAGE,
        AVATAR_CAPTURE,
        UPGRADE_APP,
    }

    private static final String GALLERY_DIR = "complex/gallery/";
    private static final String AVATAR_DIR = "member/avatarUrl/";
    private static final String UPGRADE_DIR = "app/upgrade/";
    private static final String GALLERY_CAPTURE_FILE = "capture.jpg";
    private static final String GALLERY_CROP_FILE = "crop.jpg";
    private static final String AVATAR_IMAGE_FILE = "avatar.png";
    private static final String AVATAR_CAPTURE_FILE = "capture.jpg";
    private static final String UPGRADE_APP_FILE = "app.apk";


    protected static final String CACHE_SUFFIX = "/cache/";
    protected static final String EXTERNAL_CACHE_FORMAT = "/Android/data/%s" + CACHE_SUFFIX;


    /**
     * 缓存文件
     */
    //缓存地址集合
    protected static final HashMap<Integer, FileUtils.FileLocation> ENTRIES = new HashMap<>();

    /**
     * The root is computed once here, so entries keep it even if external storage later becomes
     * writable or unwritable, while getCacheDir and clearCache decide again on each call.
     */
    public static void initEntries(Context context) {
        String base = getCacheDir(context);
        registerEntry(Type.GALLERY_CAPTURE, base, GALLERY_DIR, GALLERY_CAPTURE_FILE);
        registerEntry(Type.GALLERY_CROP, base, GALLERY_DIR, GALLERY_CROP_FILE);
        registerEntry(Type.AVATAR_IMAGE, base, AVATAR_DIR, AVATAR_IMAGE_FILE);
        registerEntry(Type.AVATAR_CAPTURE, base, AVATAR_DIR, AVATAR_CAPTURE_FILE);
        registerEntry(Type.UPGRADE_APP, base, UPGRADE_DIR, UPGRADE_APP_FILE);
    }

    /**
     * Writable external storage gives "<external root>/Android/data/com.zenrinex.whome/cache/",
     * otherwise "<filesDir>/cache/". The choice is made again on every call.
     */
    public static String getCacheDir(Context context) {
        if (FileUtils.canWriteExternalStorage(context)) {
            String packageName = context.getPackageName();
            return Environment.getExternalStorageDirectory().getAbsolutePath() +
                    String.format(EXTERNAL_CACHE_FORMAT, packageName);
        } else {
            return context.getFilesDir().getPath() + CACHE_SUFFIX;
        }
    }

    /**
     * Appends path to the storage root with no separator, so path needs a leading slash; for
     * example "/logs" gives "<filesDir>/logs" when external storage is not writable.
     */
    public static String getStoragePath(Context context, String path) {
        if (FileUtils.canWriteExternalStorage(context)) {

            return Environment.getExternalStorageDirectory().getAbsolutePath() + path;
        } else {
            return context.getFilesDir().getPath() + path;
        }
    }

    public static File getFile(Enum res) {
        return getEntry(res).getFile();
    }

    public static File getFile(Enum res, String name) {
        return getEntry(res, name).getFile();
    }

    public static File getFile(Enum res, int index) {
        return getEntry(res, index).getFile();
    }

    /**
     * Returns null for a key never registered, so the getFile and path helpers throw
     * NullPointerException if initEntries has not run. Any enum is accepted and only its ordinal
     * is used, so a constant of another enum with the same ordinal gets the same entry.
     */
    public static FileUtils.FileLocation getEntry(Enum res) {
        return ENTRIES.get(res.ordinal());
    }

    public static FileUtils.FileLocation getEntry(Enum res, String suffix) {
        FileUtils.FileLocation location = ENTRIES.get(res.ordinal());
        FileUtils.FileLocation target = new FileUtils.FileLocation(location);
        // The suffix goes after the extension: GALLERY_CAPTURE with index 2 gives the name
        // "capture.jpg_2" in the gallery directory.
        target.fileName = location.fileName + "_" + suffix;
        return target;
    }

    public static FileUtils.FileLocation getEntry(Enum res, int index) {
        return getEntry(res, String.valueOf(index));
    }

    public static String getPath(Enum res) {
        return getEntry(res).directory;
    }

    public static String getName(Enum res) {
        return getEntry(res).fileName;
    }

    public static String getEntryPath(Enum res) {
        return getEntry(res).getFullPath();
    }

    public static String getEntryPath(Enum res, int index) {
        return getEntry(res, index).getFullPath();
    }

    public static void clearCache(Context context) {
        FileUtils.deleteRecursively(getCacheDir(context));
    }


    protected static void registerEntry(Enum key, String base, final String subDir,
                                        final String fileName) {
        ENTRIES.put(key.ordinal(), new FileUtils.FileLocation(base + subDir, fileName));
    }

}
