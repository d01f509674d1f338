package com.talroria.ywkjee.model;

import java.util.List;

/**
 * News categories: name is the tab title, category the key sent for that tab's list.
 */
public class CategoryPOJO {

    /**
     * Gson leaves data null when the key is missing, so check it before building tabs from it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String category;

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }
    }
}
