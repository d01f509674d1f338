package com.talroria.ywkjee.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.SortConvList;
import com.talroria.ywkjee.activity.ReceiveResumeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 消息 tab of MainActivity: the chat service's conversations, newest first, with the total unread
 * count on the tab. The row above them opens the received resumes (ReceiveResumeActivity).
 */
public class ConversationListFragment extends Fragment {
    @BindView(R.id.listView_conversation)
    ListView listViewConversation;
    @BindView(R.id.textView_conversation_noData)
    TextView textViewConversationNoData;
    private Unbinder mUnbinder;
    /**
     * initData replaces this list with a new one. The adapter reads the field on every call, so it
     * always shows the current list without being handed it.
     */
    private List<Conversation> listConversation = new ArrayList<>();
    private ConversationAdapter conversationAdapter = new ConversationAdapter();

    public ConversationListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        listViewConversation.setAdapter(conversationAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list and the unread badge pick up messages that arrived
        // while another screen was open.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A tab switched by show/hide gets no onResume, so the list is reloaded here when the tab
        // is shown again.
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        listConversation = JMessageClient.getConversationList();
        Collections.sort(listConversation, new SortConvList());
        // The adapter must be notified after the list is replaced, or the ListView keeps stale
        // counts and rows.
        conversationAdapter.notifyDataSetChanged();
        textViewConversationNoData.setVisibility(listConversation.size() > 0 ? View.GONE : View.VISIBLE);
        // Sums unread counts over all conversations, e.g. 2 + 0 + 3 gives "5". A total of 0 hides
        // the badge instead of showing "0".
        int unread = 0;
        for (Conversation conversation : listConversation) {
            unread += conversation.getUnReadMsgCnt();
        }
        // The badge lives in the activity's layout, not this fragment's, so this needs the
        // fragment to be attached.
        TextView allUnreadNumber = (TextView) getActivity().findViewById(R.id.all_unread_number);
        allUnreadNumber.setText(unread + "");
        allUnreadNumber.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.relativeLayout_conversation_receiveResume)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), ReceiveResumeActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    class ConversationAdapter extends BaseAdapter {
        /**
         * The pattern has no year, so a message from a year ago shows as e.g. "03-07 14:05". new
         * Date reads getLastMsgDate as epoch milliseconds.
         */
        private SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

        @Override
        public int getCount() {
            return listConversation.size();
        }

        @Override
        public Object getItem(int position) {
            return listConversation.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is only the position, so it changes when the list is re-sorted.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. Every field below is set on each call, so a reused row never
            // shows another conversation's data.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_conversation, parent, false);
            }
            Conversation conversation = listConversation.get(position);
            ((TextView) convertView.findViewById(R.id.textView_conversation_title)).setText(conversation.getTitle());
            ((TextView) convertView.findViewById(R.id.textView_conversation_time)).setText(format.format(new Date(conversation.getLastMsgDate())));
            TextView unread = (TextView) convertView.findViewById(R.id.textView_conversation_unread);
            unread.setText(conversation.getUnReadMsgCnt() + "");
            unread.setVisibility(conversation.getUnReadMsgCnt() > 0 ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
