/*
 * Wraps a single part-time resume in one data object whose DataBean carries identity, contact
 * details, schooling, availability and the free text. Every field is a string, and none has a
 * setter, so values come only from deserialization.
 */
package com.talroria.ywkjee.model;

/**
 * One part-time resume; free_time is a comma list of cell numbers of the weekly time table.
 */
public class PtResumePOJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id identifies the resume, while uid is a separate field; the two are not
         * interchangeable.
         */
        private String id;
        private String uid;
        private String name;
        private String sex;
        /**
         * mobile, qq and wechat are three separate contact fields, and any of them may stay null
         * if the reply leaves it out.
         */
        private String mobile;
        private String qq;
        private String wechat;
        private String education_name;
        private String school;
        private String height;
        private String age;
        private String address_name;
        private String student;
        /**
         * The start and end names are display text as sent, not times to compute with.
         */
        private String time_start_name;
        private String time_end_name;
        /**
         * To find the marked cells, split on commas: "3,10".split(",") gives "3" and "10", which
         * are then parsed as cell numbers; a null value means nothing to split.
         */
        private String free_time;
        private String intention_name;
        private String place_name;
        private String content;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQq() {
            return qq;
        }

        public String getWechat() {
            return wechat;
        }

        public String getEducation_name() {
            return education_name;
        }

        public String getSchool() {
            return school;
        }

        public String getHeight() {
            return height;
        }

        public String getAge() {
            return age;
        }

        public String getAddress_name() {
            return address_name;
        }

        public String getStudent() {
            return student;
        }

        public String getTime_start_name() {
            return time_start_name;
        }

        public String getTime_end_name() {
            return time_end_name;
        }

        public String getFree_time() {
            return free_time;
        }

        public String getIntention_name() {
            return intention_name;
        }

        public String getPlace_name() {
            return place_name;
        }

        public String getContent() {
            return content;
        }
    }
}
