/*
 * Data for one image: name, path, size, width, height, MIME type and add time; two items are equal
 * when the paths match, ignoring case, and the addTime values are the same.
 */
package com.talroria.ywkjee.Util.imagepicker.bean;

import java.io.Serializable;

/**
 * 图片对象
 */
public class ImageItem implements Serializable {

    public String name;       //图片的名字
    public String path;       //图片的路径
    public long size;       //图片的大小
    public int width;      //图片的宽度
    public int height;     //图片的高度
    public String mimeType;   //图片的类型
    public long addTime;      //图片的创建时间

    public ImageItem() {
    }

    @Override
    public boolean equals(Object o) {
        // For example, paths A.jpg and a.jpg with equal addTime are equal; an argument of another
        // type falls back to identity comparison and gives false.
        try {
            ImageItem other = (ImageItem) o;
            return this.path.equalsIgnoreCase(other.path) && this.addTime == other.addTime;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
