/*
 * Deletes a path depth-first, children before the parent; the result tells only whether the top
 * entry itself was removed.
 */
package com.ixnovik.sessenta.uitil;

import java.io.File;

public class DeleteDir {
    public boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
