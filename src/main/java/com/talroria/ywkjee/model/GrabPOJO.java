package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of broker bids on one entrust; service_name lists the broker's services as tags.
 */
public class GrabPOJO {

    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() {
        return next_page_url;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One broker bid. demand_id is the entrust it belongs to, and broker_uid the bidding broker.
     */
    public static class DataBean {

        private String id;
        private String demand_id;
        private String broker_uid;
        private String sex;
        private String avatar;
        private String name;
        private String type_name;
        private String update_time;
        /**
         * price is the bid amount as a string, separate from the entrust's own price.
         */
        private String price;
        private String need_more;
        /**
         * One tag per entry. Gson leaves this null when the key is missing, so check it before
         * laying out tags.
         */
        private List<String> service_name;

        public String getId() {
            return id;
        }

        public String getDemand_id() {
            return demand_id;
        }

        public String getBroker_uid() {
            return broker_uid;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getPrice() {
            return price;
        }

        public String getNeed_more() {
            return need_more;
        }

        public List<String> getService_name() {
            return service_name;
        }
    }
}
