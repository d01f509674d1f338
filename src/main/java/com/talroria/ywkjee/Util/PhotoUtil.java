/*
 * Encodes a bitmap as PNG bytes in memory; PNG is lossless, so the quality 100 has no effect.
 */
package com.talroria.ywkjee.Util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class PhotoUtil {

    // Bitmap 转 byte[] (PNG), e.g. a WeChat share thumbnail
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling only after compress keeps the pixels readable while encoding; the caller must
        // not touch bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
