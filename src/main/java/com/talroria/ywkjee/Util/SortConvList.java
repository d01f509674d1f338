/*
 * Orders conversations newest first: a later last-message date compares as smaller, so sorting
 * with this comparator puts the most recent chats at the top.
 */
package com.talroria.ywkjee.Util;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

/**
 * 对聊天列表按时间排序的类
**/

public class SortConvList implements Comparator<Conversation> {
    @Override
    public int compare(Conversation o1, Conversation o2) {
        if (o1.getLastMsgDate() > o2.getLastMsgDate()) {
            return -1;
        } else if (o1.getLastMsgDate() < o2.getLastMsgDate()) {
            return 1;
        } else {
            return 0;
        }
    }
}
