/*
 * Data for one image folder: its name, path, cover image and image list; two folders are equal
 * when both path and name match, ignoring case.
 */
package com.talroria.ywkjee.Util.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图片文件夹的数据对象
 */
public class ImageFolder implements Serializable {

    public String name;
    public String path;
    public ImageItem cover;
    public ArrayList<ImageItem> images;

    public ImageFolder() {
    }

    @Override
    public boolean equals(Object o) {
        // An argument of another type fails the cast; the stack trace is printed and identity
        // comparison decides, which returns false.
        try {
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(
                    other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
