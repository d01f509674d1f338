/*
 * Shows a search screen with a text field, a fixed set of suggested keywords and the user's own
 * search history, and opens SearchdetailsActivity with the chosen keyword in a "keyword" extra.
 * The history is read from the "user" SharedPreferences as one comma-joined string in initData,
 * kept in listMySearch alongside the tags shown in tagcontainerLayoutMySearch, and written back in
 * onDestroy. A placeholder overlay, frameLayoutSearch, covers the field when it is empty and
 * unfocused; tapping it hides it, focuses the field and raises the keyboard.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.talroria.ywkjee.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchActivity extends AppCompatActivity {

    @BindView(R.id.search_backLayout)
    RelativeLayout searchBackLayout;
    @BindView(R.id.search_titleRight)
    TextView searchTitleRight;
    @BindView(R.id.editText_search_hint)
    EditText editTextSearchHint;
    @BindView(R.id.textView_search_icon)
    TextView textViewSearchIcon;
    @BindView(R.id.relativeLayout_search_top)
    RelativeLayout relativeLayoutSearchTop;
    @BindView(R.id.tagcontainerLayout_allSearch)
    TagContainerLayout tagcontainerLayoutAllSearch;
    @BindView(R.id.frameLayout_search)
    FrameLayout frameLayoutSearch;
    @BindView(R.id.relativeLayout_search_content)
    RelativeLayout relativeLayoutSearchContent;
    @BindView(R.id.tagcontainerLayout_mySearch)
    TagContainerLayout tagcontainerLayoutMySearch;
    @BindView(R.id.textView_search_icon2)
    TextView textViewSearchIcon2;

    /**
     * Fixed suggestions, filled once in initData.
     */
    private ArrayList<String> listAllSearch = new ArrayList<>();
    /**
     * Must stay index-aligned with the tags in tagcontainerLayoutMySearch, because a cross click
     * removes the same position from both.
     */
    private ArrayList<String> listMySearch = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Views must be bound before initData and initView, since both touch the bound layouts.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {

        SharedPreferences mySharedPosition = getSharedPreferences("user", Activity.MODE_PRIVATE);
        String searchArray = mySharedPosition.getString("searchArray","");

        // An empty stored string means no history and is skipped; otherwise "销售,会计" becomes the
        // two entries 销售 and 会计.
        if(!"".equals(searchArray)){
            String[] strs = searchArray.split(",");
            listMySearch.addAll(Arrays.asList(strs));
        }

        listAllSearch.add("销售");
        listAllSearch.add("外贸");
        listAllSearch.add("平面设计");
        listAllSearch.add("美工");
        listAllSearch.add("外贸业务员");
        listAllSearch.add("客服");
        listAllSearch.add("仓管");
        listAllSearch.add("会计");
        listAllSearch.add("人事");
        listAllSearch.add("采购");
        listAllSearch.add("设计");
        listAllSearch.add("司机");

        // Both tag layouts are filled from the lists only after the lists are complete.
        tagcontainerLayoutAllSearch.setTags(listAllSearch);
        tagcontainerLayoutAllSearch.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // A tapped suggestion is searched directly and is not added to the history.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", text);
                intent.putExtras(bundle);
                intent.setClass(SearchActivity.this, SearchdetailsActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });
        tagcontainerLayoutMySearch.setTags(listMySearch);
        tagcontainerLayoutMySearch.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", text);
                intent.putExtras(bundle);
                intent.setClass(SearchActivity.this, SearchdetailsActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // The same position is removed from the layout and from listMySearch, so onDestroy
                // saves exactly what is shown.
                tagcontainerLayoutMySearch.removeTag(position);
                listMySearch.remove(position);
            }
        });
    }

    private void initView() {
        // The icon TextViews draw glyphs from the bundled icon font and show them correctly only
        // once this typeface is applied.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewSearchIcon.setTypeface(iconfont);
        textViewSearchIcon2.setTypeface(iconfont);
        editTextSearchHint.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field loses focus while empty, the placeholder overlay comes back;
                // non-empty text keeps it hidden.
                if (!hasFocus) {
                    if ("".equals(editTextSearchHint.getText().toString())) {
                        frameLayoutSearch.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        frameLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayoutSearch.setVisibility(View.GONE);
                editTextSearchHint.requestFocus();
                showKeyboard();
            }
        });

        // Touching the top bar or the content area clears the field's focus, which triggers the
        // focus listener above; returning false leaves the touch to the views' other handling.
        relativeLayoutSearchTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextSearchHint.clearFocus();
                return false;
            }
        });

        relativeLayoutSearchContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextSearchHint.clearFocus();
                return false;
            }
        });

        // The screen opens with the overlay hidden and focus in the field, ready for typing.
        frameLayoutSearch.setVisibility(View.GONE);
        editTextSearchHint.requestFocus();
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Called right after requestFocus, so the keyboard opens for the now-focused field.
        imm.showSoftInput(editTextSearchHint, 0);
    }

    @OnClick({R.id.search_backLayout, R.id.search_titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_backLayout:
                onBackPressed();
                break;
            case R.id.search_titleRight:
                // Empty text opens SearchdetailsActivity with no keyword extra at all and records
                // nothing in the history.
                if ("".equals(editTextSearchHint.getText().toString())) {
                    editTextSearchHint.setText("");
                    Intent intent = new Intent();
                    intent.setClass(SearchActivity.this, SearchdetailsActivity.class);
                    startActivity(intent);
                } else {
                    // A keyword already in the history is not added again, so each entry appears
                    // once, but it still triggers the search.
                    if (!listMySearch.contains(editTextSearchHint.getText().toString())) {
                        tagcontainerLayoutMySearch.addTag(editTextSearchHint.getText().toString());
                        listMySearch.add(editTextSearchHint.getText().toString());
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", editTextSearchHint.getText().toString());
                    intent.putExtras(bundle);
                    intent.setClass(SearchActivity.this, SearchdetailsActivity.class);
                    startActivity(intent);
                    // The field is cleared after the search starts, so coming back to this screen
                    // shows an empty field.
                    editTextSearchHint.setText("");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The history is joined with commas and no trailing comma: [销售, 会计] becomes "销售,会计", and
        // an empty list stores "", which initData reads back as no history.
        StringBuilder searchStatus = new StringBuilder();
        for (int i = 0; i < listMySearch.size(); i++) {
            if (i == listMySearch.size() - 1) {
                searchStatus.append(listMySearch.get(i));
            } else {
                searchStatus.append(listMySearch.get(i)).append(",");
            }
        }

        SharedPreferences mySharedPosition = getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPosition.edit();
        editor.putString("searchArray", searchStatus.toString());
        // commit writes synchronously, so the saved history is stored before onDestroy returns.
        editor.commit();
    }
}
