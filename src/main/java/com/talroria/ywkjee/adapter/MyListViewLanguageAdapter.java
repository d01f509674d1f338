/*
 * Lists a resume's language entries, one row per ResumeLangBean, and reuses rows through a
 * ViewHolder tag as the collect adapter does. Each row shows the language name and a second line
 * built from a proficiency label and a level name. getView picks one of four formats depending on
 * which of those two parts is empty. reloadAll changes the shared list and triggers a redraw.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.model.ResumePOJO;

import java.util.List;

public class MyListViewLanguageAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private List<ResumePOJO.DataBean.ResumeLangBean> list = null;

    public MyListViewLanguageAdapter(Context context, List<ResumePOJO.DataBean.ResumeLangBean> list) {
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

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
        ResumePOJO.DataBean.ResumeLangBean data = list.get(position);
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            // This is the item_listview_language2 layout, which MyListViewSkillAdapter also
            // inflates.
            convertView = inflater.inflate(R.layout.item_listview_language2, parent, false);
            ButterKnife.bind(mHolder, convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        String degree = "";
        // Degrees 1, 2 and 3 map to three proficiency labels; any other number leaves degree
        // empty.
        if(data.getDegree() == 1){
            degree = "入门";
        }
        else if(data.getDegree() == 2){
            degree = "熟练";
        }
        else if(data.getDegree() == 3){
            degree = "精通";
        }
        mHolder.itemListViewData.setText(data.getLanguage_name());
        // For example, degree 2 with level name "advanced" gives "  |  熟练  |  advanced", and
        // degree 0 with an empty level name gives an empty line. Every branch sets the text, so a
        // recycled row never keeps the previous entry's line.
        if(!"".equals(degree)){
            if(!"".equals(data.getLevel_name())){
                mHolder.itemListViewData2.setText("  |  "+degree+"  |  "+data.getLevel_name());
            }
            else{
                mHolder.itemListViewData2.setText("  |  "+degree);
            }
        }
        else{
            if(!"".equals(data.getLevel_name())){
                mHolder.itemListViewData2.setText("  |  "+data.getLevel_name());
            }
            else{
                mHolder.itemListViewData2.setText("");
            }
        }
        return convertView;
    }

    /**
     * ListView 重载统一接口
     *
     * @param totaList
     * @param isClear
     */
    public void reloadAll(List<ResumePOJO.DataBean.ResumeLangBean> totaList, boolean isClear) {
        if (isClear)
            list.clear();
        // This appends to the list the caller passed to the constructor, since the adapter keeps
        // no copy.
        list.addAll(totaList);
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.item_listView_data)
        TextView itemListViewData;
        @BindView(R.id.item_listView_data2)
        TextView itemListViewData2;
    }

}
