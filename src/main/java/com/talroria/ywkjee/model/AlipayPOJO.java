package com.talroria.ywkjee.model;

/**
 * Alipay recharge order: data.sign is the whole order string handed to the Alipay SDK,
 * data.number the order number checked afterwards.
 */
public class AlipayPOJO {

    /**
     * Gson leaves data null when the key is missing, so check it before calling getSign().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sign;
        /**
         * Kept as a String, so the order number passes through unchanged whatever its length.
         */
        private String number;

        public String getSign() {
            return sign;
        }

        public String getNumber() {
            return number;
        }
    }
}
