/*
 * Builds a name from the context's package name plus ".provider", so a package x.y gives
 * x.y.provider.
 */
package com.talroria.ywkjee.Util.imagepicker.util;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context){
        return context.getPackageName() + ".provider";
    }
}
