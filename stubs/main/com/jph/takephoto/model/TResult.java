// Stand-in for TakePhoto: a small working replacement written from its callers in this app.
package com.jph.takephoto.model;

import java.util.ArrayList;

/**
 * The images of one pick.
 */
public class TResult {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
