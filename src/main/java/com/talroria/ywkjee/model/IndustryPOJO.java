package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Option list read from a json file in assets: opt_id is the code, opt_name the label.
 */
public class IndustryPOJO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * opt_id is a string. Compare it with equals rather than as a number.
         */
        private String opt_id;
        private String opt_name;

        public String getOpt_id() {
            return opt_id;
        }

        public String getOpt_name() {
            return opt_name;
        }
    }
}
