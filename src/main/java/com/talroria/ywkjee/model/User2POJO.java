package com.talroria.ywkjee.model;

/**
 * QQ or WeChat login reply: data.user is the account, in the shape of the password login's data.
 */
public class User2POJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Shares UserPOJO.DataBean, so any change to that class also changes how this reply is
         * read.
         */
        private UserPOJO.DataBean user;

        public UserPOJO.DataBean getUser() {
            return user;
        }
    }
}
