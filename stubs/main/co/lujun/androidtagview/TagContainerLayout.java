// Stand-in for androidtagview: a small working replacement written from its callers in this app.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays out one TagView per tag, left to right, starting a new line when the next tag does not fit.
 * The tags are copied: later changes to the list given to setTags do not reach the layout.
 */
public class TagContainerLayout extends ViewGroup {

    private TagView.OnTagClickListener listener;
    private final int spacing;
    /** app:enableCross: each tag shows a cross; a tap on it calls onTagCrossClick. */
    private final boolean enableCross;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
        enableCross = attrs != null
                && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "enableCross", false);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags != null) {
            for (String tag : tags) {
                addTag(tag);
            }
        }
    }

    public void addTag(String text) {
        final TagView tag = new TagView(getContext(), text, enableCross);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && tag.crossTouched()) {
                    listener.onTagCrossClick(indexOfChild(v));
                } else if (listener != null) {
                    listener.onTagClick(indexOfChild(v), tag.getTag().toString());
                }
            }
        });
        tag.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onTagLongClick(indexOfChild(v), tag.getTag().toString());
                }
                return true;
            }
        });
        addView(tag);
    }

    public void removeTag(int position) {
        removeViewAt(position);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int limit = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE / 2 : MeasureSpec.getSize(widthMeasureSpec);
        int[] size = place(limit, false);
        setMeasuredDimension(resolveSize(size[0], widthMeasureSpec), resolveSize(size[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /** Walks the tags line by line; returns the width and height used. */
    private int[] place(int width, boolean layout) {
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, right = x;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            if (layout) child.layout(x, y, x + w, y + h);
            right = Math.max(right, x + w);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
        return new int[]{right + getPaddingRight(), y + lineHeight + getPaddingBottom()};
    }
}
