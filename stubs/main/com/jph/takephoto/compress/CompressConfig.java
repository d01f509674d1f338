// Stand-in for TakePhoto: a small working replacement written from its callers in this app.
package com.jph.takephoto.compress;

/**
 * Compression settings; accepted and not applied (the picked image is used as it is).
 */
public class CompressConfig {

    public static class Builder {

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
