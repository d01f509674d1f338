// Stand-in for the baiiu filter DropDownMenu: a small working replacement written from its callers in this app.
package com.baiiu.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;

/**
 * A row of headers, one per menu, over a content area. The views written inside this one in a
 * layout become the content. Clicking a header shows its menu view over the content; clicking it
 * again, clicking the dimmed area or close() hides it.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout headers;
    private final FrameLayout body;
    private final FrameLayout popup;
    private View[] menus = new View[0];
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headers = new LinearLayout(context);
        headers.setBackgroundColor(0xffffffff);
        body = new FrameLayout(context);
        popup = new FrameLayout(context);
        popup.setBackgroundColor(0x88000000);
        popup.setVisibility(GONE);
        popup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        body.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(headers, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 2) {
            View child = getChildAt(2);
            removeViewAt(2);
            body.addView(child, body.getChildCount() - 1);
        }
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        headers.removeAllViews();
        for (View menu : menus) {
            popup.removeView(menu);
        }
        menus = new View[adapter.getMenuCount()];
        for (int i = 0; i < menus.length; i++) {
            final int position = i;
            TextView header = new TextView(getContext());
            header.setText(adapter.getMenuTitle(i));
            header.setGravity(Gravity.CENTER);
            header.setSingleLine(true);
            header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            header.setTextColor(0xff333333);
            header.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current == position) {
                        close();
                    } else {
                        show(position);
                    }
                }
            });
            headers.addView(header, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            menus[i] = adapter.getView(i, popup);
            if (menus[i].getParent() == null) {
                popup.addView(menus[i], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            menus[i].setClickable(true);
            menus[i].setVisibility(GONE);
        }
    }

    private void show(int position) {
        close();
        current = position;
        menus[position].setVisibility(VISIBLE);
        ((TextView) headers.getChildAt(position)).setTextColor(0xff0f88eb);
        popup.setVisibility(VISIBLE);
    }

    public void close() {
        if (current >= 0) {
            menus[current].setVisibility(GONE);
            ((TextView) headers.getChildAt(current)).setTextColor(0xff333333);
        }
        current = -1;
        popup.setVisibility(GONE);
    }

    public void setPositionIndicatorText(int position, String text) {
        ((TextView) headers.getChildAt(position)).setText(text);
    }
}
