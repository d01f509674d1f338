/*
 * Shows a message as a short toast in the given context.
 */
package com.talroria.ywkjee.Util;

import android.content.Context;
import android.widget.Toast;

public class ToastUitls {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
