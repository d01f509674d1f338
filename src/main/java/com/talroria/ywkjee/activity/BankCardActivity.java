/*
 * Lists bank accounts fetched from the wallet_bank endpoint in a paged pull-to-refresh list. A
 * long press deletes an account, and when the screen is opened with type "1" a tap picks one and
 * returns it to the caller. onCreate reads the stored api_token and the type extra, builds the
 * list, then posts for the first page. Pull-down, load-more, the no-data panel and a finished
 * delete all go through doPostBankCard, which reads the shared url and status fields to choose the
 * page and decide whether the reply replaces or extends the list. The nested adapter writes those
 * same fields after a delete.
 */
package com.talroria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.model.BankCardPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BankCardActivity extends BaseActivity {

    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.relativeLayout_position_nodata)
    RelativeLayout relativeLayoutPositionNodata;
    @BindView(R.id.frameLayout_position_nodata)
    FrameLayout frameLayoutPositionNodata;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * The activity itself, used as the Context for toasts, preferences, the list's layout manager
     * and the adapter.
     */
    private Activity mContext;
    /**
     * Endpoint for the next doPostBankCard call: page 1 on create, refresh, no-data tap and after
     * a delete, or the server's next_page_url on load more.
     */
    private String url = "";
    private String type = "";
    private String api_token = "";
    private MyRecyclerViewBankCardAdapter recyclerViewBankCardAdapter;
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * Tells the shared response callback which XRefreshView stop method to call and whether a page
     * replaces the list (REFRESH) or is appended (LOADMORE).
     */
    private int status = REFRESH;
    /**
     * Last parsed page, overwritten by every accepted reply; onLoadMore reads its next_page_url,
     * so it stays null until the first reply is parsed.
     */
    private BankCardPOJO result;
    /**
     * Handed to the adapter as its backing list, so reloadAll clears and fills this same object.
     */
    private List<BankCardPOJO.DataBean> totalList = new ArrayList<>();
    /**
     * Items of the most recent page only, not the accumulated list.
     */
    private List<BankCardPOJO.DataBean> listWallet = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through BaseActivity's override, which inflates the layout below the title bar and
        // needs super.onCreate to have run first.
        setContentView(R.layout.fragment_dummy);
        ButterKnife.bind(this);
        mContext = this;
        // initData must come first because initView fires the first request with url and api_token
        // and passes type to the adapter.
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.app.example/api/v1/company/wallet_bank?page=1";

        // Sent as a Bearer token on each list request.
        api_token = (String) SPUtils.get(mContext, "api_token", "");

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // type stays "" when no extras are given, so pick mode is on only for an explicit "1".
            type = bundle.getString("type", "");
        }
    }

    private void initView() {
        setBackBtn();
        setTitle("已绑定账号");
        setTitleR("添加");

        xrefreshview.setPullLoadEnable(true);
        recyclerViewShow.setHasFixedSize(true);
        int orientation = LinearLayoutManager.VERTICAL;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, orientation, false);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setItemAnimator(new DefaultItemAnimator());

        // Loading overlay stays up until either callback of the first request hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        recyclerViewBankCardAdapter = new MyRecyclerViewBankCardAdapter(totalList, mContext, type);
        recyclerViewShow.setAdapter(recyclerViewBankCardAdapter);

        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        // Footer shown while loading more; its holder comes from the adapter's getViewHolder.
        recyclerViewBankCardAdapter.setCustomLoadMoreView(new XRefreshViewFooter(mContext));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                url = "https://www.app.example/api/v1/company/wallet_bank?page=1";
                status = REFRESH;
                // Re-enables loading more in case an earlier last page had set load-complete.
                xrefreshview.setLoadComplete(false);
                doPostBankCard();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Another page is fetched only when the last reply carried a non-null
                // next_page_url; before any reply, result is null and the user just gets the
                // no-more-data toast.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPostBankCard();
                    status = LOADMORE;
                } else {
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        doPostBankCard();
    }

    private void doPostBankCard() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On a failed request the overlay is hidden and the spinner matching
                        // status is stopped; the shown list is left as it was.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int i) {
                        Log.i("----->", "" + response);
                        // The list is parsed only when ParseJson.parse accepts the reply.
                        // Otherwise the loading overlay is hidden and the pull stopped.
                        Boolean getJson = ParseJson.parse(mContext, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            result = gson.fromJson(response, BankCardPOJO.class);
                            listWallet = result.getData();

                            // An empty string, null or the literal text "null" all count as the
                            // last page, so pulling up no longer loads more.
                            if ("".equals(result.getNext_page_url())
                                    || result.getNext_page_url() == null
                                    || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }

                            // A non-empty page replaces the list on REFRESH and is appended on
                            // LOADMORE; e.g. 10 rows shown plus a second page of 5 gives 15 rows.
                            if (listWallet.size() > 0) {
                                frameLayoutPositionNodata.setVisibility(View.GONE);

                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBankCardAdapter.reloadAll(listWallet, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewBankCardAdapter.reloadAll(listWallet, false);
                                }
                            } else {
                                // An empty refresh clears the list and shows the no-data panel; an
                                // empty load-more page keeps the rows already shown and only
                                // toasts.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewBankCardAdapter.reloadAll(listWallet, true);
                                    frameLayoutPositionNodata.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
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
     * Binds each account row to its name and masked number, returns the tapped account in pick
     * mode, and asks before deleting one on long press; the adapter is itself the AlertView click
     * and dismiss listener.
     */
    public class MyRecyclerViewBankCardAdapter extends BaseRecyclerAdapter<MyRecyclerViewBankCardAdapter.SimpleAdapterViewHolder> implements OnItemClickListener, OnDismissListener {
        private String type;
        private List<BankCardPOJO.DataBean> list;
        private Context context;
        /**
         * Id of the row last long-pressed, read by doPostDelete once the user confirms.
         */
        private String PARAM_ID = "";

        public MyRecyclerViewBankCardAdapter(List<BankCardPOJO.DataBean> list, Context context, String type) {
            this.list = list;
            this.context = context;
            this.type = type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
            final BankCardPOJO.DataBean data = list.get(position);
            holder.textView_bank_card_account.setText("户名 : " + data.getName());
            holder.textView_bank_card_num.setText("卡号 : " + data.getBank_num_show());

            // The tap listener is attached only in pick mode; it hands back content and type_id
            // with result code -1, which is Activity.RESULT_OK, and closes the screen.
            if ("1".equals(type)) {
                holder.relativeLayout_bank_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", data.getBank_num_show());
                        bundle.putString("type_id", data.getId());
                        intent.putExtras(bundle);
                        setResult(-1, intent);
                        finish();
                    }
                });
            }

            holder.relativeLayout_bank_card.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The id is kept in a field because the dialog's click callback receives only
                    // the dialog and a button position.
                    PARAM_ID = data.getId();
                    showDelete(data.getId(), data.getBank_num_show());
                    // Returning true consumes the long press so no tap follows it.
                    return true;
                }
            });

        }

        private AlertView alertDelete;

        private void showDelete(final String id, String num) {
            // Keeps the last three characters for the prompt; e.g. "6222 **** 4567" shows "567".
            String str = num.substring(num.length() - 3);
            // The adapter is passed as the item-click listener and also set as dismiss listener;
            // the dialog has "取消" as cancel and "确定" as its only other button.
            alertDelete = new AlertView("提示", "请确认是否删除尾号为 " + str + " 的账户", "取消", new String[]{"确定"}
                    , null, context, AlertView.Style.Alert, this)
                    .setCancelable(true).setOnDismissListener(this);
            alertDelete.show();
        }

        @Override
        public int getAdapterItemViewType(int i) {
            // Every data row uses the same view type.
            return 0;
        }

        @Override
        public int getAdapterItemCount() {
            return list.size();
        }

        @Override
        public SimpleAdapterViewHolder getViewHolder(View view) {
            // Holders built here get isItem false, so their view fields stay null; only
            // onCreateViewHolder passes true.
            return new SimpleAdapterViewHolder(view, false);
        }

        public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

            public int position;
            private RelativeLayout relativeLayout_bank_card;
            private TextView textView_bank_card_account;
            private TextView textView_bank_card_num;

            public SimpleAdapterViewHolder(View itemView, boolean isItem) {
                super(itemView);
                if (isItem) {

                    relativeLayout_bank_card = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_bank_card);
                    textView_bank_card_account = (TextView) itemView.findViewById(R.id.textView_bank_card_account);
                    textView_bank_card_num = (TextView) itemView.findViewById(R.id.textView_bank_card_num);
                }
            }
        }

        public void setData(List<BankCardPOJO.DataBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_bank_card, parent, false);
            SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true);
            return vh;
        }


        /**
         * isClear true replaces the rows and false appends them; since list is the activity's
         * totalList, both see the change.
         */
        public void reloadAll(List<BankCardPOJO.DataBean> totaList, boolean isClear) {
            if (isClear) {
                this.list.clear();
            }
            this.list.addAll(totaList);
            notifyDataSetChanged();
        }

        /**
         * These three delegate to the base adapter's list helpers, passing this adapter's backing
         * list.
         */
        public void insert(BankCardPOJO.DataBean data, int position) {
            this.insert(this.list, data, position);
        }

        public void remove(int position) {
            this.remove(this.list, position);
        }

        public void clear() {
            this.clear(this.list);
        }

        @Override
        public void onDismiss(Object o) {

        }

        @Override
        public void onItemClick(Object o, int position) {
            // Only clicks on the delete dialog are handled; position 0 is treated as the confirm
            // button and any other position just dismisses.
            if (o == alertDelete) {
                if (position == 0) {
                    // The overlay stays up until the reload after a successful delete finishes or
                    // the delete request fails.
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    doPostDelete();
                } else {
                    alertDelete.dismiss();
                }
            }
        }

        private void doPostDelete() {
            // Posts the id saved by the long press plus a fixed type of "3", with the token read
            // from preferences again rather than from the activity's field.
            String url_cancel = "https://www.app.example/api/v1/company/wallet_bank/delete";
            OkHttpUtils
                    .post()
                    .url(url_cancel)
                    .addHeader("Accept", "application/json")
                    .addHeader("Authorization", "Bearer " + (String) SPUtils.get(context, "api_token", ""))
                    .addParams("id", this.PARAM_ID)
                    .addParams("type", "3")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            Log.i("----->", "" + response);
                            Boolean getJson = ParseJson.parse(context, response);
                            if (getJson) {
                                // A successful delete reloads page 1 just like a pull-down, so the
                                // removed row drops out; that reload's callbacks hide the overlay.
                                url = "https://www.app.example/api/v1/company/wallet_bank?page=1";
                                status = REFRESH;
                                xrefreshview.setLoadComplete(false);
                                doPostBankCard();
                            } else {
                                frameLayoutAnim.setVisibility(View.GONE);
                            }
                        }
                    });
        }

        /**
         * Used to return the data item of the specified position
         *
         * @param position data item position
         * @return data source object, if there is no match will return null
         */
        public BankCardPOJO.DataBean getItem(int position) {
            // Positions at or past the end give null instead of throwing; e.g. with 3 rows,
            // getItem(3) is null.
            return position < list.size() ? list.get(position) : null;
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // Right title button, labelled "添加" in initView, opens the screen for binding a new
        // account.
        startActivity(new Intent(mContext, BindBackActivity.class));
    }

    @OnClick({R.id.relativeLayout_position_nodata, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the no-data panel reloads page 1 behind the overlay; frameLayout_anim falls
            // to default and does nothing, though being bound to a click listener makes it take
            // taps while shown.
            case R.id.relativeLayout_position_nodata: // 刷新数据
                url = "https://www.app.example/api/v1/company/wallet_bank?page=1";
                status = REFRESH;
                frameLayoutAnim.setVisibility(View.VISIBLE);
                xrefreshview.setLoadComplete(false);
                doPostBankCard();
                break;
            default:
                break;
        }
    }
}
