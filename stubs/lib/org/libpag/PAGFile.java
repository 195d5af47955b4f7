/*
 * Stand-in for libpag (org.libpag), written for this project: a PAG animation file, known here by
 * its path only (libpag's native decoder does not load on the JVM, so nothing is read).
 */
package org.libpag;

import android.content.res.AssetManager;

public class PAGFile {
    private final String mPath;

    private PAGFile(String path) {
        mPath = path;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        // Never null here; libpag returns null when loading fails.
        return new PAGFile("assets://" + fileName);
    }

    public static PAGFile Load(String path) {
        return new PAGFile(path);
    }

    public String path() {
        return mPath;
    }
}
