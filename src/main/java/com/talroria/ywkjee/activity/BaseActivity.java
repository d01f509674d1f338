/*
 * Base screen that puts a shared title bar above each subclass's layout. onCreate replaces the
 * window content with a vertical LinearLayout, inflates activity_base_back into it and looks up
 * the bar's views, and the overridden setContentView methods then add the subclass layout below
 * the bar. Subclasses fill the bar with setTitle, the setTitleR* methods and setBackBtn, and react
 * to taps by overriding onRBtnClick, onR2BtnClick, onR3BtnClick and onBackClick, which do nothing
 * here. A subclass must call super.onCreate before setContentView, since parentLinearLayout is
 * created there.
 */
package com.talroria.ywkjee.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talroria.ywkjee.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Vertical container holding the title bar and then the subclass layout; null until onCreate
     * runs.
     */
    private LinearLayout parentLinearLayout;
    /**
     * 标题
     */
    private TextView title;
    /**
     * 右键文字
     */
    private TextView baseTitleRight;
    /**
     * 右键2文字
     */
    private TextView baseTitleRight2;


    /**
     * 右键3文字
     */
    private TextView baseTitleRight3;
    private RelativeLayout backLayout;
    private ImageView back;

    /**
     * Runtime class name, so in a subclass it reads e.g. "BankCardActivity".
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * 标题
     */
    protected void setTitle(String msg) {
        // This overloads Activity.setTitle(CharSequence), and a String argument selects it; it
        // shows text only once initToolbar has found the title view.
        if (title != null) {
            title.setText(msg);
            title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 右键文字
     */
    protected void setTitleR(String msg) {
        if (baseTitleRight != null) {
            baseTitleRight.setText(msg);
            baseTitleRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 右键Iconfont Icon
     *
     * @param msg  icon code
     * @param size icon size
     */
    protected void setTitleRIconfont(String msg, int unit, float size) {

        // The icon font is loaded from assets on every call; unit is a TypedValue unit such as
        // COMPLEX_UNIT_SP, passed on to setTextSize with size.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");

        if (baseTitleRight != null) {
            baseTitleRight.setText(msg);
            baseTitleRight.setVisibility(View.VISIBLE);
            baseTitleRight.setTextSize(unit, size);
            baseTitleRight.setTypeface(iconfont);
        }
    }


    /**
     * 右键size
     */
    protected void setTitleRSize(int unit, float size) {
        if (baseTitleRight != null) {
            baseTitleRight.setTextSize(unit, size);
        }
    }


    /**
     * 右键2文字
     */
    protected void setTitleR2(String msg) {
        if (baseTitleRight2 != null) {
            baseTitleRight2.setText(msg);
            baseTitleRight2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 右键2Iconfont Icon
     *
     * @param msg  icon code
     * @param size icon size
     */
    protected void setTitleR2Iconfont(String msg, int unit, float size) {

        // Same as setTitleRIconfont, applied to the second right button.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");

        if (baseTitleRight2 != null) {
            baseTitleRight2.setText(msg);
            baseTitleRight2.setVisibility(View.VISIBLE);
            baseTitleRight2.setTextSize(unit, size);
            baseTitleRight2.setTypeface(iconfont);
        }
    }

    /**
     * 右键3文字
     */
    protected void setTitleR3(String msg) {
        if (baseTitleRight3 != null) {
            baseTitleRight3.setText(msg);
            baseTitleRight3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 右键3Iconfont Icon
     *
     * @param msg  icon code
     * @param size icon size
     */
    protected void setTitleR3Iconfont(String msg, int unit, float size) {

        // Same as setTitleRIconfont, applied to the third right button.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");

        if (baseTitleRight3 != null) {
            baseTitleRight3.setText(msg);
            baseTitleRight3.setVisibility(View.VISIBLE);
            baseTitleRight3.setTextSize(unit, size);
            baseTitleRight3.setTypeface(iconfont);
        }
    }

    /**
     * 右键事件
     */
    public void onRBtnClick() {
    }

    /**
     * 右键2事件
     */
    public void onR2BtnClick() {
    }

    /**
     * 右键3事件
     */
    public void onR3BtnClick() {
    }

    /**
     * 返回事件
     */
    public void onBackClick() {
    }

    /**
     * set back button
     */
    protected void setBackBtn() {
        if (backLayout != null) {
            backLayout.setVisibility(View.VISIBLE);
            // Replaces the listener from initToolbar, so after this the back area finishes the
            // screen and an overridden onBackClick is no longer called.
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }
    }

    /**
     * 仅显示BackIcon 控制显示状态
     */
    protected void setBackIcon() {
        // Shows the back area but keeps its current listener, by default the onBackClick hook.
        if (backLayout != null) {
            backLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 重新设置Back Click Listener (controller will auto set VISIBLE while set Listener)
     */
    protected void setBackClickListener(View.OnClickListener l) {
        if (backLayout != null) {
            backLayout.setVisibility(View.VISIBLE);
            backLayout.setOnClickListener(l);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be inflated first so initToolbar's findViewById calls can find the
        // bar's views.
        initContentView(R.layout.activity_base_back);
        initToolbar();
    }

    private void initContentView(int layoutResID) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Clears whatever the content frame already held before the container is added.
        viewGroup.removeAllViews();
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        viewGroup.addView(parentLinearLayout);
        LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            // The bar's own title and up arrow are hidden; text shows through base_Title instead.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        back = findViewById(R.id.base_backIcon);
        backLayout = findViewById(R.id.base_backLayout);
        title = findViewById(R.id.base_Title);
        baseTitleRight = findViewById(R.id.base_titleRight);
        baseTitleRight2 = findViewById(R.id.base_titleRight2);
        baseTitleRight3 = findViewById(R.id.base_titleRight3);

        // These views are used without null checks, unlike in the setters, so activity_base_back
        // must contain all of these ids.
        baseTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRBtnClick();
            }
        });

        baseTitleRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onR2BtnClick();
            }
        });

        baseTitleRight3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onR3BtnClick();
            }
        });

        // By default the back area calls onBackClick, which is empty here, so it does nothing
        // until a subclass overrides it or calls setBackBtn or setBackClickListener.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // 子类布局加到标题栏下方的parentLinearLayout中
        LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true);
    }


    @Override
    public void setContentView(View view) {
        // Adds the view below the title bar; parentLinearLayout is null before onCreate.
        parentLinearLayout.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        parentLinearLayout.addView(view, params);
    }


    /**
     * dip转为PX
     */
    public static int dip2px(Context context, float dipValue) {
        float fontScale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; e.g. density
        // 1.5 and 15 dip gives 22.5 + 0.5 = 23.
        return (int) (dipValue * fontScale + 0.5f);
    }
}
