package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of resumes a broker has placed with the company (入职确认); id is the placement
 * (broker_resume) record, score "0" means the broker is not rated yet.
 */
public class ComConfirmPOJO {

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
         * id is the placement record, not the resume. Nothing here carries a resume id.
         */
        private String id;
        private String name;
        private String sex;
        private String age;
        private String education_name;
        /**
         * job_title and broker_name are display text only. The row holds no job or broker id.
         */
        private String job_title;
        private String broker_name;
        private String time;
        /**
         * score is text, so the unrated check compares it with the string "0" rather than a
         * number.
         */
        private String score;
        private String content;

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

        public String getJob_title() {
            return job_title;
        }

        public String getBroker_name() {
            return broker_name;
        }

        public String getTime() {
            return time;
        }

        public String getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }
    }
}
