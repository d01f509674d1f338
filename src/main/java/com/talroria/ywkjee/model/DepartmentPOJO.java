package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of the company's departments.
 */
public class DepartmentPOJO {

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
        private String contacts;
        /**
         * phone and mobile are separate strings, which keeps leading zeros and separators exactly
         * as sent.
         */
        private String phone;
        private String mobile;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContacts() {
            return contacts;
        }

        public String getPhone() {
            return phone;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
