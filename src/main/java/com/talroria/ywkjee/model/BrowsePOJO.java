package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of resumes the company has viewed.
 */
public class BrowsePOJO {

    /**
     * next_page_url is a complete URL that can be requested as is. VisitorPostFragment treats
     * empty, null or "null" as the last page.
     */
    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() {
        return next_page_url;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * resume_id is the only identifier. A row carries no id of the browse record itself.
         */
        private String resume_id;
        private String sex;
        private String avatar;
        private String name;
        /**
         * Age and the other fields are strings as sent, so any sorting or comparison has to parse
         * them first.
         */
        private String age;
        private String education_name;
        private String homeaddress_name;
        private String time;
        private String intentionjobs;

        public String getResume_id() {
            return resume_id;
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

        public String getAge() {
            return age;
        }

        public String getEducation_name() {
            return education_name;
        }

        public String getHomeaddress_name() {
            return homeaddress_name;
        }

        public String getTime() {
            return time;
        }

        public String getIntentionjobs() {
            return intentionjobs;
        }
    }
}
