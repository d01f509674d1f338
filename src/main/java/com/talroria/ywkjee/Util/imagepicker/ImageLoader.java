/*
 * Contract for image loading: draw a path into an ImageView at a given width and height for an
 * activity, and clear the memory cache.
 */
package com.talroria.ywkjee.Util.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片加载器的接口,所有的框架都要实现这个接口,才能加载图片
 */
public interface ImageLoader extends Serializable {

    void displayImages(Activity activity, String path, ImageView imageView, int width, int height);

    //清除内存缓存
    void clearMemoryCache();
}
