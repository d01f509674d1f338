/*
 * Holds one page of the company's job posts: a list of DataBean entries, each with an id, a title
 * and an update time, plus the next page link.
 */
package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of the company's full-time job posts.
 */
public class PositionPOJO {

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
        private String job_title;
        /**
         * Kept as the raw string from the reply; nothing here parses it into a date.
         */
        private String updatetime;

        public String getId() {
            return id;
        }

        public String getJob_title() {
            return job_title;
        }

        public String getUpdatetime() {
            return updatetime;
        }
    }
}
