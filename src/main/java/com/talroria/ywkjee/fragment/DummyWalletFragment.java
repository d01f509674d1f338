/*
 * Shows a paged wallet log for one type value in a RecyclerView inside an XRefreshView, loaded by
 * POST requests that carry a Bearer token from SPUtils. The type string comes from the fragment
 * arguments and is sent as the "type" form parameter. The url field holds page one for the first
 * load, a pull-down or a tap on the empty panel, and the server's next_page_url for a pull-up. The
 * status field, REFRESH or LOADMORE, tells the callbacks whether to stop the header or the footer
 * and which flag reloadAll gets. The last parsed result keeps the link to the next page.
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
import com.talroria.ywkjee.adapter.MyRecyclerViewWalletAdapter;
import com.talroria.ywkjee.model.WalletPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * description:钱包明细页面
 */
public class DummyWalletFragment extends Fragment {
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
	 * Target of the next request; every caller of doPostWalletDetail assigns it first, because the
	 * request reads it when sent.
	 */
	private String url = "";
	private String api_token = "";
	private int REFRESH = 0;//下拉刷新
	private int LOADMORE = 1;//上拉加载更多
	/**
	 * Set by each pull or tap so the callbacks know whether to end the refresh header or the
	 * load-more footer.
	 */
	private int status = REFRESH;
	/**
	 * Last accepted page; onLoadMore follows its next_page_url, and it stays null until a reply
	 * passes ParseJson.
	 */
	private WalletPOJO result;
	/**
	 * Given to the adapter once; later rows arrive only through reloadAll.
	 */
	private List<WalletPOJO.DataBean> totalList = new ArrayList<>();
	private List<WalletPOJO.DataBean> listCollect = new ArrayList<>();//新建的空List数据
	private LinearLayoutManager linearLayoutManager;//设置recyclerView布局样式
	private MyRecyclerViewWalletAdapter recyclerViewWalletAdapter;
	private String wallet_status = "";

	//带参数创建实例
	public static DummyWalletFragment getInstance(String wallet_status) {
		DummyWalletFragment fragment = new DummyWalletFragment();
		Bundle bundle = new Bundle();
		bundle.putString("wallet_status", wallet_status);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires creation through getInstance; without arguments getArguments() is null and this
		// call throws.
		wallet_status = getArguments().getString("wallet_status");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reuses the entrust layout, so it provides the same view ids bound above.
		View view = inflater.inflate(R.layout.fragment_dummy_entrust, container, false);
		// Must run before initView and onActivityCreated, which use the bound views; unbound again
		// in onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		// Taken before initData, because SPUtils.get needs a context.
		mContext = getActivity();

		initData();
		initView();

		return view;
	}

	private void initData() {
		url = "https://www.jobsite.example/api/v1/company/wallet/log?page=1";
		// An empty string is used when no token is stored.
		api_token = (String) SPUtils.get(mContext, "api_token", "");
	}

	private void initView() {
		xrefreshview.setPullLoadEnable(true);
		recyclerViewShow.setHasFixedSize(true);
		linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
		recyclerViewShow.setLayoutManager(linearLayoutManager);
		recyclerViewShow.setItemAnimator(new DefaultItemAnimator());
	}

	/**
	 * Called after onCreateView, so the views and mContext are ready; it sets up the adapter and
	 * the listener, then loads page one with status still REFRESH.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//显示动画
		frameLayoutAnim.setVisibility(View.VISIBLE);
		//设置RecyclerView的适配器
		recyclerViewWalletAdapter = new MyRecyclerViewWalletAdapter(totalList, mContext);
		recyclerViewShow.setAdapter(recyclerViewWalletAdapter);

		// 设置是否自动加载更多
		xrefreshview.setAutoLoadMore(false);
		// 设置刷新完成以后，headerview固定的时间
		xrefreshview.setPinnedTime(1000);
		// 允许横向滑动
		xrefreshview.setMoveForHorizontal(true);
		recyclerViewWalletAdapter.setCustomLoadMoreView(new XRefreshViewFooter(mContext));
		// 设置刷新和加载更多的监听
		xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				url = "https://www.jobsite.example/api/v1/company/wallet/log?page=1";
				doPostWalletDetail();
				status = REFRESH;
				// Reopens loading more after a previous reply marked the last page.
				xrefreshview.setLoadComplete(false);
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				// Only a parsed page with a non-null link can continue; for example, if page one
				// names page two's URL, a pull-up posts there in LOADMORE mode.
				if (result != null && result.getNext_page_url() != null) {
					url = result.getNext_page_url();
					doPostWalletDetail();
					status = LOADMORE;
				} else {
					xrefreshview.setLoadComplete(true);
					Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
				}
			}
		});

		/***请求钱包数据数据***/
		doPostWalletDetail();
	}

	/***请求钱包数据数据***/
	private void doPostWalletDetail() {
		OkHttpUtils.post()
				.url(url)
				.addHeader("Accept", "application/json")
				.addHeader("Authorization", "Bearer " + api_token)
				.addParams("type", wallet_status)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// After onDestroyView the unbinder sets bound views to null, so late
						// replies stop here.
						if (frameLayoutAnim == null) return;
						frameLayoutAnim.setVisibility(View.GONE);
						if (status == REFRESH)
							xrefreshview.stopRefresh();
						else if (status == LOADMORE)
							xrefreshview.stopLoadMore();
						Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(String response, int id) {
						Log.i("----->", response + "");
						if (frameLayoutAnim == null) return;
						// Responses rejected by ParseJson are not parsed.
						Boolean getJson = ParseJson.parse(mContext, response);
						if (getJson) {
							frameLayoutAnim.setVisibility(View.GONE);
							//解析数据
							Gson gson = new Gson();
							result = gson.fromJson(response, WalletPOJO.class);
							listCollect = result.getData();
							// Treats null, an empty string or the text "null" as the last page and
							// disables further loading.
							if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url()))
								xrefreshview.setLoadComplete(true);
							// An empty refresh clears the rows and shows the no-data panel; an
							// empty later page only shows a toast.
							if (listCollect.size() > 0) {
								frameLayoutPositionNodata.setVisibility(View.GONE);
								if (status == REFRESH) {
									xrefreshview.stopRefresh();
									// The reloadAll flag is true for a first page and false for a
									// later page.
									recyclerViewWalletAdapter.reloadAll(listCollect, true);
								} else if (status == LOADMORE) {
									xrefreshview.stopLoadMore();
									recyclerViewWalletAdapter.reloadAll(listCollect, false);
								}
							} else {
								// An empty first page still goes through reloadAll, so the list
								// matches the empty result before the no-data panel appears.
								if (status == REFRESH) {
									xrefreshview.stopRefresh();
									recyclerViewWalletAdapter.reloadAll(listCollect, true);
									frameLayoutPositionNodata.setVisibility(View.VISIBLE);
								} else if (status == LOADMORE) {
									xrefreshview.stopLoadMore();
									Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
								}
							}
						} else {
							// A rejected reply hides the animation and ends the pull without
							// touching the list or result.
							frameLayoutAnim.setVisibility(View.GONE);
							if (status == REFRESH)
								xrefreshview.stopRefresh();
							else if (status == LOADMORE)
								xrefreshview.stopLoadMore();
						}
					}

				});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the bindings; callbacks still pending afterwards find null views and return.
		unbinder.unbind();
	}

	@OnClick({R.id.relativeLayout_position_nodata, R.id.imageView_position_nodata, R.id.textView_position_nodata})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			//列表为空时点击重新加载
			case R.id.relativeLayout_position_nodata:
			// The panel, its image and its text all fall through to the same reload of page one,
			// shown with the loading animation.
			case R.id.imageView_position_nodata:
			case R.id.textView_position_nodata:
				url = "https://www.jobsite.example/api/v1/company/wallet/log?page=1";
				doPostWalletDetail();
				status = REFRESH;
				frameLayoutAnim.setVisibility(View.VISIBLE);
				break;
		}
	}
}
