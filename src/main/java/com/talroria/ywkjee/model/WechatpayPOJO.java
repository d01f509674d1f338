/*
 * Wraps a WeChat Pay recharge order in one data object. Its DataBean carries the fields for a
 * PayReq, plus the order number used for the later check. All values are strings with getters
 * only.
 */
package com.talroria.ywkjee.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay recharge order: the fields of the PayReq, and the order number checked afterwards.
 */
public class WechatpayPOJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The JSON key is "package", which is a reserved word in Java, so the field is named
         * packageX and mapped back to that key with SerializedName.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * The timestamp stays a string, so it can be passed on as it was received, with no number
         * conversion.
         */
        private String timestamp;
        private String sign;
        /**
         * number is not a PayReq field; it is the order number kept for the later check.
         */
        private String number;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getNumber() {
            return number;
        }
    }
}
