package com.talroria.ywkjee.model;

import java.util.List;

/**
 * Company album photos: data is the list of photos, each with its id and uploaded file name.
 */
public class AlbumPOJO {

    /**
     * Gson fills fields by name, so renaming a field stops that JSON key from being read.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * file is the stored name as the server sent it, with no path added here.
         */
        private String file;

        public String getId() {
            return id;
        }

        public String getFile() {
            return file;
        }
    }
}
