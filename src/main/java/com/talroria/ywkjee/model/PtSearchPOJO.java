/*
 * Holds one page of part-time resumes returned by a search: the list of DataBean summaries plus
 * the next page link. Each entry is a short summary, so the full record needs a separate fetch by
 * its id.
 */
package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of part-time resumes found by a search.
 */
public class PtSearchPOJO {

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
         * This id is the one to carry into a request for the full part-time resume.
         */
        private String id;
        private String name;
        private String sex;
        private String age;
        private String education_name;
        private String intention_name;
        private String place_name;
        /**
         * Kept as the raw string sent, not parsed into a date.
         */
        private String time;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getEducation_name() {
            return education_name;
        }

        public String getIntention_name() {
            return intention_name;
        }

        public String getPlace_name() {
            return place_name;
        }

        public String getTime() {
            return time;
        }
    }
}
