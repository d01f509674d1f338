/*
 * list holds the 32 cell texts and status a 0/1 mark for each cell, both in row-major order over 4
 * columns. TableAdapter draws the grid from them, taps flip status, and onRBtnClick turns the
 * marked cells back into codes. The codes passed in are placed through OptionUtils.getChoose2, and
 * onRBtnClick does the reverse arithmetic.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.OptionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 空闲时间: a 4 x 8 grid (上午/中午/下午 x 周一…周日). The free_time codes come in as "content"
 * (comma list, 周一上午 1 … 周日下午 21), taps mark or unmark a slot, "确定" returns the marked
 * codes as "content".
 */
public class ChoosePtTimeActivity extends BaseActivity {

    @BindView(R.id.gridView_choosePtTime)
    GridView gridViewChoosePtTime;

    /**
     * Stays "" without an extra, and then no slot starts marked.
     */
    private String content = "";
    private List<String> list = new ArrayList<>();
    /**
     * Same index as list; 1 marks a chosen slot, 0 any other cell.
     */
    private List<Integer> status = new ArrayList<>();
    /**
     * Reads list and status live, so addData fills them before setAdapter is called.
     */
    private TableAdapter adapter = new TableAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pt_time);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            content = bundle.getString("content", "");
        }
        setBackBtn();
        setTitle("空闲时间");
        setTitleR("确定");
        addData();
        gridViewChoosePtTime.setAdapter(adapter);
        gridViewChoosePtTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 holds the headers and column 0 the day names; only slots can be marked.
                if (position > 4 && position % 4 != 0) {
                    // 1 - x turns 0 into 1 and 1 into 0. Position 6 is row 1, column 2, which is
                    // 周一中午.
                    status.set(position, 1 - status.get(position));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void addData() {
        // Row 0: a blank corner cell, then the three slot headers.
        String[] headerStrings = {"", "上午", "中午", "下午"};
        String[] dataStrings = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (String header : headerStrings) {
            list.add(header);
            status.add(0);
        }
        for (String day : dataStrings) {
            for (int j = 0; j < 4; j++) {
                list.add(j == 0 ? day : " ");
                status.add(0);
            }
        }
        // Each code is placed through getChoose2; code 4 (周二上午) gives day 2 and slot 1, which is
        // cell 9. A piece that is not a number throws NumberFormatException, and a code above 21
        // points past cell 31.
        if (!"".equals(content)) {
            for (String code : content.split(",")) {
                status.set(OptionUtils.getChoose2(Integer.parseInt(code)), 1);
            }
        }
    }

    @Override
    public void onRBtnClick() {
        StringBuilder codes = new StringBuilder();
        // Starts at 5, the first slot cell. Row-major order yields the codes in ascending order,
        // and cell 9 turns back into (2 - 1) * 3 + 1 = 4.
        for (int i = 5; i < status.size(); i++) {
            if (status.get(i) == 1) {
                // Inverse of OptionUtils.getChoose2: row 1..7 is the day, column 1..3 the slot.
                codes.append(codes.length() > 0 ? "," : "").append((i / 4 - 1) * 3 + i % 4);
            }
        }
        Intent intent = new Intent();
        // Sends "" when nothing is marked.
        intent.putExtra("content", codes.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each list entry becomes one cell; GridView lays them out in rows of four.
     */
    class TableAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are reused, so text, background and mark are all set again below; otherwise a
            // recycled cell would keep its old state.
            if (convertView == null) {
                convertView = View.inflate(ChoosePtTimeActivity.this, R.layout.item_gridview_choosetime, null);
            }
            TextView tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            tv_item.setText(list.get(position));
            // position / 4 is the row: row 0 is blue, odd rows grey and even rows white, giving
            // stripes.
            if (position < 4) {//第一行的背景
                tv_item.setBackgroundColor(Color.parseColor("#95c5ef"));
            } else if (position / 4 % 2 == 1) {
                tv_item.setBackgroundColor(Color.parseColor("#EAEBEB"));
            } else {
                tv_item.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // The tick is shown only for marked cells.
            convertView.findViewById(R.id.tv_choose).setVisibility(status.get(position) == 1 ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
