// Stand-in for TakePhoto: a small working replacement written from its callers in this app.
package com.jph.takephoto.model;

/**
 * Crop settings; accepted and not applied (the picked image is not cropped).
 */
public class CropOptions {

    public static class Builder {

        public Builder setAspectX(int aspectX) {
            return this;
        }

        public Builder setAspectY(int aspectY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
