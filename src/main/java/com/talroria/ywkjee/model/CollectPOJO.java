package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Collected resumes grouped by job: each job carries the resumes collected for it.
 */
public class CollectPOJO {

    /**
     * One job group. Gson leaves resume_favorite null, rather than empty, when the key is missing.
     */
    public static class DataBean {

        /**
         * This id belongs to the group. Each ResumeFavoriteBean carries its own id and resume_id.
         */
        private String id;
        private String job_title;
        private List<ResumeFavoriteBean> resume_favorite;

        public String getId() {
            return id;
        }

        public String getJob_title() {
            return job_title;
        }

        public List<ResumeFavoriteBean> getResume_favorite() {
            return resume_favorite;
        }

        /**
         * Same fields as Collect2POJO.DataBean, nested under a job instead of paged.
         */
        public static class ResumeFavoriteBean {

            private String id;
            private String resume_id;
            private String sex;
            private String avatar;
            private String name;
            private String age;
            private String education_name;
            private String homeaddress_name;
            private String time;
            private String intentionjobs;

            public String getId() {
                return id;
            }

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
}
