package com.talroria.ywkjee.view.doubleGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A filter panel of two grids and a confirm button; DoubleGridView_ViewBinding fills the fields
 * from ids grid_top, grid_bottom and bt_confirm.
 */
public class DoubleGridView extends LinearLayout {

    /**
     * Package-private so the generated binding in this package can assign them. Making them
     * private would break that binding.
     */
    GridViewInScrollView mTopGrid;
    GridViewInScrollView mBottomGrid;
    Button bt_confirm;

    public DoubleGridView(Context context) {
        super(context);
    }

    public DoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
