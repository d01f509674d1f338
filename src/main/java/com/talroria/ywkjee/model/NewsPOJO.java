/*
 * Holds one page of news items of a category as read from a server reply: the outer object carries
 * the item list and the link to the next page, and each DataBean is one item. Neither class has
 * setters or constructors, so a field stays null unless deserialization fills it.
 */
package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of workplace news of one category.
 */
public class NewsPOJO {

    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() {
        return next_page_url;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String img;
        private String title;
        private String subTitle;
        private String created_at;
        /**
         * The read count arrives as a string, like every field here, so it must be parsed before
         * any arithmetic.
         */
        private String readnum;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getReadnum() {
            return readnum;
        }
    }
}
