/*
 * Lists purchased resume summaries in a RecyclerView through the refresh library's base adapter,
 * one card for each element of the backing list. onCreateViewHolder inflates a card and keeps its
 * views in the holder. onBindViewHolder fills the card from one entry and installs a click handler
 * that starts ResumeActivity with that entry's resume id. reloadAll, insert, remove and clear
 * change the caller's list in place, and setData replaces it.
 */
package com.talroria.ywkjee.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.Util.DensityUtil;
import com.talroria.ywkjee.activity.ResumeActivity;
import com.talroria.ywkjee.model.BuyPOJO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecyclerViewBuyAdapter extends BaseRecyclerAdapter<MyRecyclerViewBuyAdapter.SimpleAdapterViewHolder> {

	/**
	 * Kept by reference, so changes made here are visible to whoever passed the list in.
	 */
	private List<BuyPOJO.DataBean> list;

	private Context context;
	/**
	 * Both heights are set once at construction by DensityUtil.dip2px, from 150 and 100.
	 */
	private int largeCardHeight;
	private int smallCardHeight;

	public MyRecyclerViewBuyAdapter(List<BuyPOJO.DataBean> list, Context context) {
		this.list = list;
		this.context = context;
		largeCardHeight = DensityUtil.dip2px(context, 150);
		smallCardHeight = DensityUtil.dip2px(context, 100);
	}

	@Override
	public void onBindViewHolder(SimpleAdapterViewHolder holder, int i, boolean isItem) {
		// Declared final so the click handler can capture the entry this card is bound to now.
		final BuyPOJO.DataBean data = list.get(i);

		//加载图片
		String sex;
		// The male label is chosen only for the exact string "1"; every other value, null
		// included, gives the female label.
		if("1".equals(list.get(i).getSex())){
			sex = "男";
		}else {
			sex = "女";
		}
		// An avatar name that is not empty is fetched from the upload path; an empty one uses a
		// bundled image picked from the sex label. Either way, the image goes through
		// CircleTransform.
		if (!"".equals(list.get(i).getAvatar())){
			Picasso.with(context).load("https://www.recruit-portal.example/upload/"+list.get(i).getAvatar()).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
		}else {
			int resourceId = sex.equals("男") ? R.mipmap.avatar_m:R.mipmap.avatar_f;
			Picasso.with(context).load(resourceId).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
		}
		holder.textView_resume_name.setText(list.get(i).getName());
		// Builds a " | "-separated line from the sex label, age with its suffix, education name
		// and home address name; for example, sex "1" and age 30 begin with the male label and 30.
		holder.textView_resume_data.setText(sex+" | "+list.get(i).getAge()+"岁 | "+list.get(i).getEducation_name()+" | "+list.get(i).getHomeaddress_name());
		holder.textView_resume_time.setText(list.get(i).getTime());
		holder.textView_resume_intention.setText("意向: "+list.get(i).getIntentionjobs());

		/*
		* 点击查看简历
		* */
		holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
			// A fresh listener replaces the old one on every bind, so a recycled card opens the
			// resume it currently shows.
			@Override
			public void onClick(View v) {
				Log.i("====>","item点击了");
				String resume_id = data.getResume_id();
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The resume id is the only extra taken from the entry; job id, title, have_nor
				// and from are constants.
				bundle.putString("resume_id",resume_id);
				bundle.putString("job_id","");
				bundle.putString("job_title","");
				bundle.putString("have_nor","1");
				bundle.putString("from","NEWS");
				intent.putExtras(bundle);//传递消息
				// The stored context must be able to start activities; a context that is not an
				// activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
				intent.setClass(context, ResumeActivity.class);
				context.startActivity(intent);
			}
		});

	}

	@Override
	public int getAdapterItemViewType(int position) {
		return 0;
	}

	@Override
	public int getAdapterItemCount() {
		return list.size();
	}

	@Override
	public SimpleAdapterViewHolder getViewHolder(View view) {
		// Holders built here pass isItem false, which leaves all their view fields null.
		return new SimpleAdapterViewHolder(view, false);
	}

	public void setData(List<BuyPOJO.DataBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);
		SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
		return vh;
	}

	public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

		private RelativeLayout relativeLayout_receiver_resume;
		private ImageView imageView_resume_avatar;
		private TextView textView_resume_name;
		private TextView textView_resume_data;
		private TextView textView_resume_time;
		private TextView textView_resume_intention;
		private TextView textView_resume_status;
		public int position;

		public SimpleAdapterViewHolder(View itemView, boolean isItem) {
			super(itemView);

			// View lookups happen only for item holders; for any other holder, every field remains
			// null.
			if (isItem) {
				relativeLayout_receiver_resume = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_receiver_resume);
				imageView_resume_avatar = (ImageView) itemView.findViewById(R.id.imageView_resume_avatar);
				textView_resume_name = (TextView) itemView.findViewById(R.id.textView_resume_name);
				textView_resume_data = (TextView) itemView.findViewById(R.id.textView_resume_data);
				textView_resume_time = (TextView) itemView.findViewById(R.id.textView_resume_time);
				textView_resume_intention = (TextView) itemView.findViewById(R.id.textView_resume_intention);
				textView_resume_status = (TextView) itemView.findViewById(R.id.textView_resume_status);

			}
		}

	}

	/**
	 * 下拉刷新，上提加载所需方法
	 */
	public void reloadAll(List<BuyPOJO.DataBean> totaList, boolean isClear) {
		// With isClear true the list is emptied before appending, making this a replace; with
		// false, the page is added after the existing entries. totaList must not be null.
		if (isClear) {
			list.clear();
		}
		list.addAll(totaList);
		notifyDataSetChanged();
	}


	public void insert(BuyPOJO.DataBean data, int position) {
		// Hands the backing list to the base adapter's helper of the same name, as remove and
		// clear below also do.
		insert(list, data, position);
	}

	public void remove(int position) {
		remove(list,position);
	}

	public void clear() {
		clear(list);
	}

	public BuyPOJO.DataBean getItem(int position) {
		// A position at or beyond the size yields null instead of an exception, but negative
		// positions still throw.
		return position<list.size()?list.get(position):null;
	}

}
