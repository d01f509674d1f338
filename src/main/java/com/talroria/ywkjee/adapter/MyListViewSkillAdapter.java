/*
 * Lists a resume's skills, one row per ResumeSkillBean, in the same two-line layout that the
 * language adapter uses. Rows are reused through a ViewHolder kept in the view's tag. Each call
 * writes the skill name and, when the degree is known, a proficiency suffix. reloadAll changes the
 * shared list and redraws.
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

public class MyListViewSkillAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private List<ResumePOJO.DataBean.ResumeSkillBean> list = null;

    public MyListViewSkillAdapter(Context context, List<ResumePOJO.DataBean.ResumeSkillBean> list) {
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
        // The position doubles as the id, so an id does not follow its entry after a reload.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResumePOJO.DataBean.ResumeSkillBean data = list.get(position);
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview_language2, parent, false);
            ButterKnife.bind(mHolder, convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        String degree = "";
        // Only degrees 1 to 3 get a label; for example, degree 3 shows "  |  精通", while degree 0
        // or 4 shows nothing.
        if(data.getDegree() == 1){
            degree = "入门";
        }
        else if(data.getDegree() == 2){
            degree = "熟练";
        }
        else if(data.getDegree() == 3){
            degree = "精通";
        }
        mHolder.itemListViewData.setText(data.getSkillname());
        if(!"".equals(degree)){
            mHolder.itemListViewData2.setText("  |  "+degree);
        }
        else{
            // Clearing the second line here keeps a recycled row from showing an earlier skill's
            // degree.
            mHolder.itemListViewData2.setText("");
        }
        return convertView;
    }

    /**
     * ListView 重载统一接口
     *
     * @param totaList
     * @param isClear
     */
    public void reloadAll(List<ResumePOJO.DataBean.ResumeSkillBean> totaList, boolean isClear) {
        // With isClear true the old entries are removed before the new ones are added; otherwise
        // the new ones are appended at the end.
        if (isClear)
            list.clear();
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
