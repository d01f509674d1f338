/*
 * Shows a paged list of received resumes in a RecyclerView wrapped in an XRefreshView. Each page
 * is fetched by POST with a bearer token read from the "user" shared preferences. onCreateView
 * binds the views, sets up the title bar and the list, reads the token and sends the first
 * request; onActivityCreated then builds the adapter, its header and the refresh listener. A
 * pull-down refresh resets url to page 1 and sets status to REFRESH, while load-more follows the
 * next_page_url of the last parsed result and sets status to LOADMORE. The doPost callback uses
 * status to choose the reloadAll flag and which indicator to stop, and it returns early once the
 * views have been unbound.
 */
package com.talroria.ywkjee.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.talroria.ywkjee.activity.HasInvitedActivity;
import com.talroria.ywkjee.adapter.MyRecyclerViewReceiveResumeAdapter;
import com.talroria.ywkjee.model.ReceiveResumePOJO;
import com.talroria.ywkjee.model.ReceiveResumePOJO.DataBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewsFragment extends Fragment {

	@BindView(R.id.frameLayout_anim)
	FrameLayout	frameLayoutAnim;
	@BindView(R.id.recyclerView_news)
	RecyclerView						recyclerViewNews;
	@BindView(R.id.frameLayout_news_noNews)
	FrameLayout	frameLayoutNewsNoNews;
	@BindView(R.id.relativeLayout_loadAnim)
	RelativeLayout	relativeLayoutLoadAnim;
	@BindView(R.id.xrefreshview)
	XRefreshView		xrefreshview;
	private LinearLayoutManager			linearLayoutManager;
	private MyRecyclerViewReceiveResumeAdapter	receiveResumeAdapter;
	private View			header;
	/**
	 * Empty until initData reads it. onActivityCreated passes it to the adapter, so the adapter
	 * gets the token only because onCreateView has already run initData.
	 */
	private String							api_token		= "";
	/**
	 * Given to the adapter as its starting list. This class never writes to it afterwards; each
	 * page is passed in through reloadAll instead.
	 */
	private List<DataBean>		totalList		= new ArrayList<>();
	/**
	 * Holds only the items of the latest accepted response page.
	 */
	private List<DataBean>		listReceiveResume	= new ArrayList<>();
	@BindView(R.id.textView_Title)
	TextView			textViewTitle;
	@BindView(R.id.textView_titleLeft)
	TextView			textViewTitleLeft;
	@BindView(R.id.textView_titleRight)
	TextView							textViewTitleRight;
	/**
	 * Address of the next request. doPost always posts to whatever this field holds, so refresh
	 * and load-more set it before they call doPost.
	 */
	String									url				= "https://api.jobsite.example/api/v1/resume_receive?page=1";
	@BindView(R.id.base_backLayout)
	RelativeLayout				baseBackLayout;
	/**
	 * The last accepted response, parsed. It stays null until the first one arrives, which is why
	 * onLoadMore checks it.
	 */
	private ReceiveResumePOJO	result;
	private Unbinder				mUnbinder;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_news, container, false);
		mUnbinder = ButterKnife.bind(this, view);
		initView();
		initData();
		return view;
	}

	/**
	 * The right-hand title text is an icon glyph. It is drawn with the icon font loaded from
	 * assets and opens HasInvitedActivity when tapped.
	 */
	private void initView() {
		Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");
		textViewTitle.setText(getString(R.string.receive_resume));
		textViewTitleRight.setText(getString(R.string.icon_invited));
		textViewTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.icon_textSize));
		textViewTitleRight.setTypeface(iconfont);
		baseBackLayout.setVisibility(View.VISIBLE);
		baseBackLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		xrefreshview.setPullLoadEnable(true);
		recyclerViewNews.setHasFixedSize(true);
		linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		recyclerViewNews.setLayoutManager(linearLayoutManager);
		recyclerViewNews.setItemAnimator(new DefaultItemAnimator());
		// The overlay stays visible until a response or an error arrives. Its empty click
		// listener, like the one on the no-data layout, consumes taps so they do not reach the
		// list underneath.
		frameLayoutAnim.setVisibility(View.VISIBLE);
		frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//拦截点击事件
			}
		});
		frameLayoutNewsNoNews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//拦截点击事件
			}
		});
		textViewTitleRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), HasInvitedActivity.class);
				getActivity().startActivity(intent);
			}
		});
	}

	private void initData() {
		// A missing key yields an empty token, and doPost still sends it as "Bearer " with nothing
		// after it.
		api_token = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token", "");
		doPost();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created here rather than in initView, and it receives the token that initData has
		// already read.
		receiveResumeAdapter = new MyRecyclerViewReceiveResumeAdapter(totalList, getActivity(), api_token);
		header = receiveResumeAdapter.setHeaderView(R.layout.header_receiveresume, recyclerViewNews);
		recyclerViewNews.setAdapter(receiveResumeAdapter);

		xrefreshview.setAutoLoadMore(false);
		xrefreshview.setPinnedTime(1000);
		xrefreshview.setMoveForHorizontal(true);
		receiveResumeAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
		xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				// A refresh always restarts at page 1 and clears the load-complete state that
				// reaching the last page may have set.
				url = "https://api.jobsite.example/api/v1/resume_receive?page=1";
				status = REFRESH;
				xrefreshview.setLoadComplete(false);
				doPost();
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				// Uses the result of the most recent response. If no response has arrived yet,
				// the load simply stops.
				if (result == null) {
					xrefreshview.stopLoadMore();
					return;
				}
				Log.e("===>", "" + result.getNext_page_url());
				// A null next page means the last page has been reached. The footer is then marked
				// complete and no request is sent.
				if (result.getNext_page_url() != null) {
					url = result.getNext_page_url();
					status = LOADMORE;
					doPost();
				} else {
					xrefreshview.setLoadComplete(true);
					Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
				}

			}
		});
	}

	/**
	 * REFRESH and LOADMORE are mode tags. status keeps whatever value the last refresh or
	 * load-more gave it, so the first load and a retry from the empty-state image both run as
	 * REFRESH unless a load-more came first.
	 */
	private int	REFRESH		= 0;
	private int	LOADMORE	= 1;
	private int	status		= REFRESH;

	/**
	 * Posts to url with a JSON Accept header and the bearer token, and adds no parameters. Both
	 * callbacks return early when xrefreshview is null, which is the case after onDestroyView has
	 * unbound the views.
	 */
	private void doPost() {
		OkHttpUtils.post().url(url).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (xrefreshview == null) {
					return;
				}
				// On a network error the overlay is hidden and only the indicator that matches
				// status is stopped. The list is left unchanged.
				frameLayoutAnim.setVisibility(View.GONE);
				stopIndicator();
				Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResponse(String response, int id) {
				Log.i("----->", "" + response);
				if (xrefreshview == null) {
					return;
				}
				// Only responses that ParseJson accepts are used. On a rejected response the
				// overlay is hidden and the refresh indicator is stopped.
				Boolean getJson = ParseJson.parse(getActivity(), response);
				if (getJson) {
					frameLayoutAnim.setVisibility(View.GONE);
					Gson gson = new Gson();
					result = gson.fromJson(response, ReceiveResumePOJO.class);
					listReceiveResume = result.getData();
					// The last page is recognised by a next_page_url that is empty, null or the
					// literal text "null". Marking the load complete here lets the footer show the
					// end before the user pulls again.
					if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
						xrefreshview.setLoadComplete(true);
					}
					// For example, a page of 10 items passes true to reloadAll after a refresh and
					// false after a load-more, and in both cases hides the no-data layout.
					if (listReceiveResume.size() > 0) {
						frameLayoutNewsNoNews.setVisibility(View.GONE);
						if (status == REFRESH) {
							xrefreshview.stopRefresh();
							receiveResumeAdapter.reloadAll(listReceiveResume, true);

						} else if (status == LOADMORE) {
							xrefreshview.stopLoadMore();
							receiveResumeAdapter.reloadAll(listReceiveResume, false);
						}
					} else {
						// An empty refresh still passes the empty page to the adapter and shows
						// the no-data layout. An empty load-more only stops the footer and tells
						// the user that there is no more data.
						if (status == REFRESH) {
							xrefreshview.stopRefresh();
							receiveResumeAdapter.reloadAll(listReceiveResume, true);
							frameLayoutNewsNoNews.setVisibility(View.VISIBLE);

						} else if (status == LOADMORE) {
							xrefreshview.stopLoadMore();
							Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					frameLayoutAnim.setVisibility(View.GONE);
					stopIndicator();
				}
			}
		});
	}

	/**
	 * Stops the indicator that matches the current mode. It is used after both a network error and
	 * a rejected response.
	 */
	private void stopIndicator() {
		if (status == REFRESH) {
			xrefreshview.stopRefresh();
		} else if (status == LOADMORE) {
			xrefreshview.stopLoadMore();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mUnbinder.unbind();
	}

	/**
	 * Retry from the no-data image: sends the request again with the current url and status, and
	 * shows the overlay again.
	 */
	@OnClick(R.id.imageView_news_noNews)
	public void onViewClicked() {
		doPost();
		frameLayoutAnim.setVisibility(View.VISIBLE);
	}
}
