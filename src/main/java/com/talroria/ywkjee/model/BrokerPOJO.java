package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of the jobs a broker has taken.
 */
public class BrokerPOJO {

    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() {
        return next_page_url;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String job_title;
        /**
         * updatetime and salary are display strings. Nothing here parses them as a date or an
         * amount.
         */
        private String updatetime;
        private String salary;

        public String getJob_title() {
            return job_title;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getSalary() {
            return salary;
        }
    }
}
