// Stand-in for TakePhoto: a small working replacement written from its callers in this app.
package com.jph.takephoto.model;

/**
 * One picked image. No compression is done, so the compress path is the copy in the cache dir.
 */
public class TImage {

    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
