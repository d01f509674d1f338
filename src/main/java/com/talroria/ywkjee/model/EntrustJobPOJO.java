package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of the company's entrusts (paid recruiting demands).
 */
public class EntrustJobPOJO {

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
        private String salary;
        /**
         * can_num and broker_bid_count are counts sent as strings. Parse them before any
         * comparison.
         */
        private String can_num;
        private String broker_bid_count;
        private String price;
        /**
         * status is the raw code to branch on. status_name is only its display text.
         */
        private String status;
        private String status_name;
        /**
         * The three deposit amounts arrive as strings. Parse them before any arithmetic.
         */
        private String available_deposit;
        private String freezing_deposit;
        private String all_deposit;

        public String getId() {
            return id;
        }

        public String getJob_title() {
            return job_title;
        }

        public String getSalary() {
            return salary;
        }

        public String getCan_num() {
            return can_num;
        }

        public String getBroker_bid_count() {
            return broker_bid_count;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getAvailable_deposit() {
            return available_deposit;
        }

        public String getFreezing_deposit() {
            return freezing_deposit;
        }

        public String getAll_deposit() {
            return all_deposit;
        }
    }
}
