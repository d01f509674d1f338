/*
 * Holds one page of sign-ups for the company's part-time jobs. Each DataBean ties one sign-up to a
 * resume and a job, and adds a few applicant details for the list row.
 */
package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Page of sign-ups received for the company's part-time jobs; id is the sign-up,
 * resume_id the part-time resume.
 */
public class PtnewsPOJO {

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
         * Each row has three ids: id names the sign-up itself, resume_id the resume to open, and
         * job_id the job applied for.
         */
        private String id;
        private String resume_id;
        /**
         * job_title comes along with job_id, so a row can show the job without a second lookup.
         */
        private String job_id;
        private String job_title;
        private String name;
        private String sex;
        private String age;
        private String education_name;
        private String time;

        public String getId() {
            return id;
        }

        public String getResume_id() {
            return resume_id;
        }

        public String getJob_id() {
            return job_id;
        }

        public String getJob_title() {
            return job_title;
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

        public String getTime() {
            return time;
        }
    }
}
