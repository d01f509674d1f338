/*
 * Wraps the account returned by a password login in one data object. The same DataBean also serves
 * as the user inside the QQ and WeChat login reply, so a change to its fields affects both kinds
 * of login. Every field is a string with a getter only, so values come from deserialization.
 */
package com.talroria.ywkjee.model;

/**
 * Password login reply: data is the account.
 */
public class UserPOJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String com_id;
        /**
         * This token is what AccountTest finds saved under "api_token" in preferences after a
         * successful login, and the test maps it back to the account.
         */
        private String api_token;
        private String username;
        private String uid;
        private String company_name;
        private String contacts;
        private String email;
        private String mobile;
        private String phone;
        private String logo;
        /**
         * money and the counters and points below are strings as sent, so they must be parsed
         * before any comparison or sum.
         */
        private String money;
        private String cert_status;
        private String vip_resume_number;
        private String resume_number;
        private String vip_post_number;
        private String vip_integral;
        private String integral;
        private String viptime;
        /**
         * com_eid is a separate field from com_id; the two are not interchangeable.
         */
        private String com_eid;
        /**
         * After login, AccountTest expects this value to be stored in preferences as "chat_pwd".
         */
        private String chat_pwd;

        public String getCom_id() {
            return com_id;
        }

        public String getApi_token() {
            return api_token;
        }

        public String getUsername() {
            return username;
        }

        public String getUid() {
            return uid;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getContacts() {
            return contacts;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhone() {
            return phone;
        }

        public String getLogo() {
            return logo;
        }

        public String getMoney() {
            return money;
        }

        public String getCert_status() {
            return cert_status;
        }

        public String getVip_resume_number() {
            return vip_resume_number;
        }

        public String getResume_number() {
            return resume_number;
        }

        public String getVip_post_number() {
            return vip_post_number;
        }

        public String getVip_integral() {
            return vip_integral;
        }

        public String getIntegral() {
            return integral;
        }

        public String getViptime() {
            return viptime;
        }

        public String getCom_eid() {
            return com_eid;
        }

        public String getChat_pwd() {
            return chat_pwd;
        }
    }
}
