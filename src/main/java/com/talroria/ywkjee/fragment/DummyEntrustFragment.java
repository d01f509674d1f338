/*
 * Shows a paged list of entries for one status value, loaded by POST requests carrying a Bearer
 * token and fed into a RecyclerView wrapped by an XRefreshView. The status string comes from the
 * fragment arguments and the token from SPUtils. The url field is rewritten before every request:
 * page one for the first load, a pull-down or a tap on the empty panel, and the server's
 * next_page_url for a pull-up. When a reply arrives, the REFRESH or LOADMORE value in status
 * decides whether the header or the footer is stopped and which flag reloadAll gets. The last
 * parsed result keeps the next-page link.
 */
package com.talroria.ywkjee.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.adapter.MyRecyclerViewEntrustJobAdapter;
import com.talroria.ywkjee.model.EntrustJobPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DummyEntrustFragment extends Fragment {
	Unbinder unbinder;
	@BindView(R.id.recyclerView_show)
	RecyclerView recyclerViewShow;
	@BindView(R.id.xrefreshview)
	XRefreshView xrefreshview;
	@BindView(R.id.frameLayout_position_nodata)
	FrameLayout frameLayoutPositionNodata;
	@BindView(R.id.frameLayout_anim)
	FrameLayout frameLayoutAnim;
	@BindView(R.id.relativeLayout_position_nodata)
	RelativeLayout relativeLayoutPositionNodata;

	private Activity mContext;
	/**
	 * Target of the next request; doPostEntrustJob reads it when called, so every caller assigns
	 * it first.
	 */
	private String url = "";
	private String api_token = "";
	private int REFRESH = 0;//下拉刷新
	private int LOADMORE = 1;//上拉加载更多
	/**
	 * Records which pull started the request; the reply and error callbacks read it to choose
	 * stopRefresh or stopLoadMore and the reloadAll flag.
	 */
	private int status = REFRESH;
	/**
	 * Last accepted page, kept so onLoadMore can follow its next_page_url; null until the first
	 * accepted reply.
	 */
	private EntrustJobPOJO result;
	/**
	 * Handed to the adapter once in onActivityCreated; rows then change only through reloadAll.
	 */
	private List<EntrustJobPOJO.DataBean> totalList = new ArrayList<>();
	private List<EntrustJobPOJO.DataBean> listCollect = new ArrayList<>();//新建的空List数据
	private LinearLayoutManager linearLayoutManager;//设置recyclerView布局样式
	private MyRecyclerViewEntrustJobAdapter recyclerViewEntrustJobAdapter;
	private String entrust_status = "";

	//带参数创建实例
	public static DummyEntrustFragment getInstance(String entrust_status) {
		DummyEntrustFragment fragment = new DummyEntrustFragment();
		Bundle bundle = new Bundle();
		bundle.putString("entrust_status", entrust_status);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Precondition: the fragment must be built by getInstance, otherwise getArguments()
		// returns null and this call throws.
		entrust_status = getArguments().getString("entrust_status");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dummy_entrust, container, false);
		// Binding must come before initView, which uses the bound views; the Unbinder is released
		// in onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		// Captured before initData because SPUtils.get needs a context.
		mContext = getActivity();

		initData();
		initView();

		return view;
	}

	private void initData() {
		url = "https://www.jobsite.example/api/v1/demand?page=1";
		// Falls back to an empty string when no token is saved.
		api_token = (String) SPUtils.get(mContext, "api_token", "");
	}

	private void initView() {
		// Turns on the pull-up footer; whether more pages can load is switched later through
		// setLoadComplete.
		xrefreshview.setPullLoadEnable(true);
		recyclerViewShow.setHasFixedSize(true);
		linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
		recyclerViewShow.setLayoutManager(linearLayoutManager);
		recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
	}

	/**
	 * Runs after onCreateView, so the bound views and mContext already exist; it wires the adapter
	 * and listener, then sends the first page request while status is still REFRESH.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//显示动画
		frameLayoutAnim.setVisibility(View.VISIBLE);
		//设置RecyclerView的适配器
		recyclerViewEntrustJobAdapter = new MyRecyclerViewEntrustJobAdapter(totalList, mContext);
		recyclerViewShow.setAdapter(recyclerViewEntrustJobAdapter);

		// 设置是否自动加载更多
		xrefreshview.setAutoLoadMore(false);
		// 设置刷新完成以后，headerview固定的时间
		xrefreshview.setPinnedTime(1000);
		// 允许横向滑动
		xrefreshview.setMoveForHorizontal(true);
		recyclerViewEntrustJobAdapter.setCustomLoadMoreView(new XRefreshViewFooter(mContext));
		// 设置刷新和加载更多的监听
		xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

			@Override
			public void onRefresh(boolean isPullDown) {
				url = "https://www.jobsite.example/api/v1/demand?page=1";
				doPostEntrustJob();
				status = REFRESH;
				// A new first page reopens loading more, undoing a setLoadComplete(true) left by
				// an earlier last page.
				xrefreshview.setLoadComplete(false);
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				// Continues only from a parsed page with a link; for example, after page one
				// reports page two's URL, a pull-up posts to that URL in LOADMORE mode.
				if (result != null && result.getNext_page_url() != null) {
					url = result.getNext_page_url();
					doPostEntrustJob();
					status = LOADMORE;
				} else {
					xrefreshview.setLoadComplete(true);
					Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
				}
			}
		});

		/***请求委托需求列表数据***/
		doPostEntrustJob();
	}

	/***请求委托需求列表数据***/
	private void doPostEntrustJob() {
		OkHttpUtils.post()
				.url(url)
				.addHeader("Accept", "application/json")
				.addHeader("Authorization", "Bearer " + api_token)
				.addParams("status", entrust_status)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// ButterKnife's unbind sets bound fields to null, so a reply arriving
						// after onDestroyView is dropped here instead of touching released views.
						if (xrefreshview == null)
							return;
						stopPull();
						frameLayoutAnim.setVisibility(View.GONE);
						Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(String response, int id) {
						Log.i("----->", response + "");
						if (xrefreshview == null)
							return;
						// Only a response ParseJson accepts is parsed; otherwise the loading
						// animation is hidden and the pull stopped.
						Boolean getJson = ParseJson.parse(mContext, response);
						if (getJson) {
							frameLayoutAnim.setVisibility(View.GONE);
							//解析数据
							Gson gson = new Gson();
							result = gson.fromJson(response, EntrustJobPOJO.class);
							listCollect = result.getData();
							// The server may mark the last page with null, an empty string or the
							// text "null"; any of the three stops further loading.
							if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url()))
								xrefreshview.setLoadComplete(true);
							// An empty refresh clears the rows and shows the no-data panel; an
							// empty later page only shows a toast.
							if (listCollect.size() > 0) {
								frameLayoutPositionNodata.setVisibility(View.GONE);
								if (status == REFRESH) {
									xrefreshview.stopRefresh();
									// The flag is true for a first page and false for a later
									// page.
									recyclerViewEntrustJobAdapter.reloadAll(listCollect, true);
								} else if (status == LOADMORE) {
									xrefreshview.stopLoadMore();
									recyclerViewEntrustJobAdapter.reloadAll(listCollect, false);
								}
							} else {
								stopPull();
								if (status == REFRESH) {
									recyclerViewEntrustJobAdapter.reloadAll(listCollect, true);
									frameLayoutPositionNodata.setVisibility(View.VISIBLE);
								} else if (status == LOADMORE)
									Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
							}
						} else {
							frameLayoutAnim.setVisibility(View.GONE);
							stopPull();
						}
					}

				});
	}

	/**
	 * Ends whichever pull animation matches the current status; used for failures, rejected
	 * replies and empty pages.
	 */
	private void stopPull() {
		if (status == REFRESH)
			xrefreshview.stopRefresh();
		else if (status == LOADMORE)
			xrefreshview.stopLoadMore();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({R.id.relativeLayout_position_nodata, R.id.imageView_position_nodata, R.id.textView_position_nodata})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			//列表为空时点击重新加载
			case R.id.relativeLayout_position_nodata:
				// Tapping the empty panel restarts from page one in REFRESH mode and shows the
				// loading animation again.
				url = "https://www.jobsite.example/api/v1/demand?page=1";
				doPostEntrustJob();
				status = REFRESH;
				frameLayoutAnim.setVisibility(View.VISIBLE);
				break;
		}
	}
}
