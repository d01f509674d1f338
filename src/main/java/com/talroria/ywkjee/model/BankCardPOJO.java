package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of the company's bank accounts; next_page_url is empty or null on the last page.
 */
public class BankCardPOJO {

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
        private String name;
        /**
         * Only the display form of the account number comes with the row. The full number is not
         * in this model.
         */
        private String bank_num_show;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBank_num_show() {
            return bank_num_show;
        }
    }
}
