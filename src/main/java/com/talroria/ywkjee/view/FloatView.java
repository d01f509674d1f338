/*
 * A Button created from code with only a Context, drawn with the launcher mipmap image as its
 * background.
 */
package com.talroria.ywkjee.view;

import android.content.Context;
import android.widget.Button;

import com.talroria.ywkjee.R;

public class FloatView extends Button
{
    public FloatView(Context context)
    {
        super(context);
        this.setBackgroundResource(R.mipmap.ic_launcher);
    }
}
