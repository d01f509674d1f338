package com.talroria.ywkjee.model;

import java.util.List;

/**
 * The company's own homepage: profile, contact details and its job posts.
 */
public class HomepagePOJO {

    /**
     * data is a single object, not a list, and this response has no next_page_url.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The *_name fields are text to show. No option codes come with them, so they can't be matched
     * to IndustryPOJO entries by opt_id.
     */
    public static class DataBean {

        private String logo;
        private String company_name;
        private String industry_name;
        private String comkind_name;
        private String employee_num_name;
        private String established_name;
        private String temptation;
        private String profile;
        private String contacts;
        private String mobile;
        private String phone;
        private String email;
        private String qq;
        private String region_name;
        private String address;
        private String lines;
        private String com_eid;
        /**
         * Gson leaves company_job null when the key is missing. Check it before listing jobs.
         */
        private List<CompanyJobBean> company_job;

        public String getLogo() {
            return logo;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getIndustry_name() {
            return industry_name;
        }

        public String getComkind_name() {
            return comkind_name;
        }

        public String getEmployee_num_name() {
            return employee_num_name;
        }

        public String getEstablished_name() {
            return established_name;
        }

        public String getTemptation() {
            return temptation;
        }

        public String getProfile() {
            return profile;
        }

        public String getContacts() {
            return contacts;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getQq() {
            return qq;
        }

        public String getRegion_name() {
            return region_name;
        }

        public String getAddress() {
            return address;
        }

        public String getLines() {
            return lines;
        }

        public String getCom_eid() {
            return com_eid;
        }

        public List<CompanyJobBean> getCompany_job() {
            return company_job;
        }

        /**
         * A job here has only its title and wage text, and no id, so a row can't be opened from
         * this data alone.
         */
        public static class CompanyJobBean {

            private String job_title;
            private String wage_name;

            public String getJob_title() {
                return job_title;
            }

            public String getWage_name() {
                return wage_name;
            }
        }
    }
}
