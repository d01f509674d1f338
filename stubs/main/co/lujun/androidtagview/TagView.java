// Stand-in for androidtagview: a small working replacement written from its callers in this app.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * One tag of a TagContainerLayout: a rounded, outlined text.
 */
public class TagView extends AppCompatTextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    private final boolean cross;
    private float lastTouchX;

    public TagView(Context context, String text, boolean cross) {
        super(context);
        this.cross = cross;
        float dp = getResources().getDisplayMetrics().density;
        setTag(text);
        setText(cross ? text + "  \u00d7" : text);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xff666666);
        setPadding((int) (10 * dp), (int) (4 * dp), (int) (10 * dp), (int) (4 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(12 * dp);
        bg.setColor(0xfff5f5f5);
        bg.setStroke((int) dp, 0xffdddddd);
        setBackground(bg);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastTouchX = event.getX();
        return super.onTouchEvent(event);
    }

    /** Whether the last tap was on the cross (the tag's right end). */
    boolean crossTouched() {
        return cross && lastTouchX > getWidth() - getTextSize() * 2 - getPaddingRight();
    }
}
