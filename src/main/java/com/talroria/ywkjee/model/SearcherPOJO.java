/*
 * Holds one page of the company's saved resume searches: a list of DataBean entries plus the next
 * page link. Each entry stores a search under an id and a name, with the parameters kept as the
 * codes they were saved with, so a search can be run again by passing them back.
 */
package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of the company's saved resume searches; the codes are the search parameters.
 */
public class SearcherPOJO {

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
         * The id of the saved search, as opposed to any resume id.
         */
        private String id;
        /**
         * search_name is the label given to the search, kept apart from keyword, which is the
         * search text itself.
         */
        private String search_name;
        private String keyword;
        /**
         * From here to census the values are parameter codes, not display names, unlike the fields
         * ending in _name in the other beans; to show them to a user they must first be mapped to
         * names.
         */
        private String jobarea;
        private String jobsort;
        private String education;
        private String sex;
        private String chkphoto_open;
        private String work_year;
        private String age;
        private String homeaddress;
        private String census;
        /**
         * Kept as the raw string sent; nothing here parses it.
         */
        private String updatetime;

        public String getId() {
            return id;
        }

        public String getSearch_name() {
            return search_name;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getJobarea() {
            return jobarea;
        }

        public String getJobsort() {
            return jobsort;
        }

        public String getEducation() {
            return education;
        }

        public String getSex() {
            return sex;
        }

        public String getChkphoto_open() {
            return chkphoto_open;
        }

        public String getWork_year() {
            return work_year;
        }

        public String getAge() {
            return age;
        }

        public String getHomeaddress() {
            return homeaddress;
        }

        public String getCensus() {
            return census;
        }

        public String getUpdatetime() {
            return updatetime;
        }
    }
}
