/*
 * Holds one page of the wallet log. The three balances sit at the top level next to the next page
 * link, so they are read once per reply rather than from any entry.
 */
package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of the wallet log, with the balances at top level.
 */
public class WalletPOJO {

    /**
     * The three balances are separate strings as sent; to compare or add them, parse each one
     * first.
     */
    private String money;
    private String non_present_money;
    private String freezing_money;
    private String next_page_url;
    private List<DataBean> data;

    public String getMoney() {
        return money;
    }

    public String getNon_present_money() {
        return non_present_money;
    }

    public String getFreezing_money() {
        return freezing_money;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type_name;
        /**
         * Each entry's amount is a string too, and its meaning depends on type_name.
         */
        private String money;
        private String created_at;

        public String getType_name() {
            return type_name;
        }

        public String getMoney() {
            return money;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
