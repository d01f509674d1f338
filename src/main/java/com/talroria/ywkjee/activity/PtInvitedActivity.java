/*
 * Fetches pages of part-time invitations and shows them in a RecyclerView inside an XRefreshView.
 * refresh() goes back to page one and replaces the list; load-more follows the next_page_url of
 * the last response and appends. The shared status field tells the single response callback which
 * animation to stop and whether to clear first. totalList is the adapter's only data. Returning to
 * the screen after PtResumeActivity has set "postRefresh" triggers a reload.
 */
package com.talroria.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.model.PtnewsPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 兼职邀请: the part-time invitations the company has sent, in pages. A row opens PtResumeActivity
 * with from="1", where the invitation can be withdrawn.
 */
public class PtInvitedActivity extends BaseActivity {

    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.recyclerView_invited)
    RecyclerView recyclerViewInvited;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.frameLayout_invited_noInvited)
    FrameLayout frameLayoutInvitedNoInvited;
    private String api_token = "";
    private String url = "";
    /**
     * Values of status; doPost compares against these to choose between replacing and appending.
     */
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * Starts as REFRESH, so the first load in initView replaces the (empty) list.
     */
    private int status = REFRESH;
    private List<PtnewsPOJO.DataBean> totalList = new ArrayList<>();
    private InvitedAdapter invitedAdapter;
    /**
     * Last successfully parsed page. It is null until the first success, which onLoadMore checks
     * before reading the next page URL.
     */
    private PtnewsPOJO result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_news);
        ButterKnife.bind(this);
        // Paging starts at page one; later pages use the URL the server returns.
        url = "https://api.jobs.example/api/v1/part_sign_process?page=1";
        api_token = getSharedPreferences("user", Context.MODE_PRIVATE).getString("api_token", "");
        initView();
    }

    private void initView() {
        setBackBtn();
        setTitle("兼职邀请");
        // Pull-up loading is enabled, but with auto load off a further page only loads when the
        // user pulls.
        xrefreshview.setPullLoadEnable(true);
        recyclerViewInvited.setHasFixedSize(true);
        recyclerViewInvited.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewInvited.setItemAnimator(new DefaultItemAnimator());
        frameLayoutAnim.setVisibility(View.VISIBLE);
        invitedAdapter = new InvitedAdapter();
        recyclerViewInvited.setAdapter(invitedAdapter);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        invitedAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                refresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Loads the next page only if the last response named one. Otherwise it marks
                // loading complete and says there is no more data.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PtInvitedActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The empty listener makes the overlay consume taps while a request runs.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // First load; the overlay shown above is hidden in every callback path.
        doPost();
    }

    private void refresh() {
        url = "https://api.jobs.example/api/v1/part_sign_process?page=1";
        // Set before the request, so the callback clears the list instead of appending.
        status = REFRESH;
        // Re-enables load-more, which a previous last page may have switched off.
        xrefreshview.setLoadComplete(false);
        doPost();
    }

    private void doPost() {
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the list is left as it was; only the overlay and whichever
                        // animation status names are stopped.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(PtInvitedActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(PtInvitedActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            result = new Gson().fromJson(response, PtnewsPOJO.class);
                            List<PtnewsPOJO.DataBean> listInvited = result.getData();
                            // An empty, null or literal "null" next URL marks the last page, so
                            // the footer stops offering more.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listInvited.size() > 0) {
                                frameLayoutInvitedNoInvited.setVisibility(View.GONE);
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    // Cleared only after a successful non-empty refresh, so a
                                    // failed refresh keeps the old rows visible.
                                    totalList.clear();
                                } else {
                                    xrefreshview.stopLoadMore();
                                }
                                totalList.addAll(listInvited);
                                invitedAdapter.notifyDataSetChanged();
                            } else if (status == REFRESH) {
                                xrefreshview.stopRefresh();
                                totalList.clear();
                                invitedAdapter.notifyDataSetChanged();
                                frameLayoutInvitedNoInvited.setVisibility(View.VISIBLE);
                            } else {
                                xrefreshview.stopLoadMore();
                                Toast.makeText(PtInvitedActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A response ParseJson rejects leaves the list untouched; only the
                            // overlay and animations are stopped.
                            frameLayoutAnim.setVisibility(View.GONE);
                            if (status == REFRESH) {
                                xrefreshview.stopRefresh();
                            } else if (status == LOADMORE) {
                                xrefreshview.stopLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Tapping the empty-state image retries from page one with the overlay shown.
     */
    @OnClick(R.id.imageView_invited_noInvited)
    public void onViewClicked() {
        frameLayoutAnim.setVisibility(View.VISIBLE);
        refresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // PtResumeActivity sets "postRefresh" to "1" after withdrawing an invitation.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        if ("1".equals(sharedPreferences.getString("postRefresh", ""))) {
            frameLayoutAnim.setVisibility(View.VISIBLE);
            refresh();
            // Reset to "0" so a later restart does not reload again without a new change.
            sharedPreferences.edit().putString("postRefresh", "0").commit();
        }
    }

    /**
     * Reads totalList directly, so every change to it must be followed by notifyDataSetChanged.
     */
    class InvitedAdapter extends BaseRecyclerAdapter<InvitedAdapter.ViewHolder> {

        @Override
        public void onBindViewHolder(ViewHolder holder, int i, boolean isItem) {
            final PtnewsPOJO.DataBean data = totalList.get(i);
            // Any sex value other than "1" shows 女 and the female avatar.
            String sex = "1".equals(data.getSex()) ? "男" : "女";
            // The avatar is a local resource chosen by sex and cropped round by CircleTransform.
            Picasso.with(PtInvitedActivity.this).load("男".equals(sex) ? R.mipmap.avatar_m : R.mipmap.avatar_f)
                    .transform(new CircleTransform()).into(holder.imageView_resume_avatar);
            holder.textView_resume_name.setText(data.getName());
            holder.textView_resume_data.setText(sex + " | " + data.getAge() + "岁 | " + data.getEducation_name());
            holder.textView_resume_time.setText(data.getTime());
            holder.textView_resume_intention.setText("邀请: " + data.getJob_title());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Passes the ids of the resume, the invitation and the job, plus the job
                    // title, to PtResumeActivity.
                    bundle.putString("resume_id", data.getResume_id());
                    bundle.putString("send_id", data.getId());
                    bundle.putString("job_id", data.getJob_id());
                    bundle.putString("job_title", data.getJob_title());
                    bundle.putString("from", "1");
                    startActivity(new Intent(PtInvitedActivity.this, PtResumeActivity.class).putExtras(bundle));
                }
            });
        }

        @Override
        public int getAdapterItemCount() {
            return totalList.size();
        }

        @Override
        public ViewHolder getViewHolder(View view) {
            // Used for non-item views such as the load-more footer; isItem false leaves the
            // holder's fields null.
            return new ViewHolder(view, false);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
            // Only real rows are inflated here from the item layout, with isItem true so their
            // views get looked up.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false), true);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView_resume_avatar;
            private TextView textView_resume_name;
            private TextView textView_resume_data;
            private TextView textView_resume_time;
            private TextView textView_resume_intention;

            ViewHolder(View itemView, boolean isItem) {
                super(itemView);
                // Footer holders have none of these views, so the lookups run for item rows only.
                if (isItem) {
                    imageView_resume_avatar = (ImageView) itemView.findViewById(R.id.imageView_resume_avatar);
                    textView_resume_name = (TextView) itemView.findViewById(R.id.textView_resume_name);
                    textView_resume_data = (TextView) itemView.findViewById(R.id.textView_resume_data);
                    textView_resume_time = (TextView) itemView.findViewById(R.id.textView_resume_time);
                    textView_resume_intention = (TextView) itemView.findViewById(R.id.textView_resume_intention);
                }
            }
        }
    }
}
