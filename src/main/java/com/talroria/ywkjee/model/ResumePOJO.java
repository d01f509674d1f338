/*
 * Wraps one full-time resume in a data object. Its DataBean holds the personal and contact fields
 * as strings and three lists: work experience, skills and languages, each made of its own nested
 * bean. No class here has setters, so every value comes from deserialization and stays at its
 * default when the reply omits the key.
 */
package com.talroria.ywkjee.model;

import java.util.List;

/**
 * One full-time resume with its work experience, skills and languages.
 */
public class ResumePOJO {

    /**
     * The whole resume sits under this one object; it is null until deserialization sets it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String sex;
        private String avatar;
        private String age;
        private String education_name;
        private String work_year_name;
        private String expectedsalary_name;
        private String intentionjobs;
        private String jobarea_name;
        private String homeaddress_name;
        private String address;
        private String census_name;
        private String height;
        private String marital;
        private String email;
        private String mobile;
        private String qq;
        private String introduction;
        /**
         * The three lists stay null rather than empty when the reply leaves them out, so check for
         * null before iterating.
         */
        private List<ResumeWorkexpBean> resume_workexp;
        private List<ResumeSkillBean> resume_skill;
        private List<ResumeLangBean> resume_lang;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAge() {
            return age;
        }

        public String getEducation_name() {
            return education_name;
        }

        public String getWork_year_name() {
            return work_year_name;
        }

        public String getExpectedsalary_name() {
            return expectedsalary_name;
        }

        public String getIntentionjobs() {
            return intentionjobs;
        }

        public String getJobarea_name() {
            return jobarea_name;
        }

        public String getHomeaddress_name() {
            return homeaddress_name;
        }

        public String getAddress() {
            return address;
        }

        public String getCensus_name() {
            return census_name;
        }

        public String getHeight() {
            return height;
        }

        public String getMarital() {
            return marital;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQq() {
            return qq;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<ResumeWorkexpBean> getResume_workexp() {
            return resume_workexp;
        }

        public List<ResumeSkillBean> getResume_skill() {
            return resume_skill;
        }

        public List<ResumeLangBean> getResume_lang() {
            return resume_lang;
        }

        /**
         * One job held, with start and end as display names and the employer's industry, kind and
         * scale as names rather than codes.
         */
        public static class ResumeWorkexpBean {

            private String starttime_name;
            private String endtime_name;
            private String post;
            private String company;
            private String industry_name;
            private String comkind_name;
            private String scale_name;
            private String content;

            public String getStarttime_name() {
                return starttime_name;
            }

            public String getEndtime_name() {
                return endtime_name;
            }

            public String getPost() {
                return post;
            }

            public String getCompany() {
                return company;
            }

            public String getIndustry_name() {
                return industry_name;
            }

            public String getComkind_name() {
                return comkind_name;
            }

            public String getScale_name() {
                return scale_name;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * One skill with its name and a numeric degree.
         */
        public static class ResumeSkillBean {

            private String skillname;
            /**
             * degree is an int, so a missing key leaves it 0 rather than null, and 0 cannot be
             * told apart from a real 0.
             */
            private int degree;

            public String getSkillname() {
                return skillname;
            }

            public int getDegree() {
                return degree;
            }
        }

        /**
         * One language with its name, a level name and a numeric degree.
         */
        public static class ResumeLangBean {

            private String language_name;
            private String level_name;
            /**
             * As with skills, an absent degree reads as 0.
             */
            private int degree;

            public String getLanguage_name() {
                return language_name;
            }

            public String getLevel_name() {
                return level_name;
            }

            public int getDegree() {
                return degree;
            }
        }
    }
}
