package com.huawei.hms.mlsdk.imgseg;

/**
 * Stand-in for HMS ML Kit's segmentation setting (the SDK is not served). The editor asks for
 * type 0 (body) and 1 (image); the CPU stand-in takes the background from the whole border or,
 * for the image type, from the top row.
 */
public class MLImageSegmentationSetting {
    private final int analyzerType;

    public MLImageSegmentationSetting(int analyzerType) {
        this.analyzerType = analyzerType;
    }

    public int getAnalyzerType() {
        return analyzerType;
    }

    public static class Factory {
        private int analyzerType;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType);
        }
    }
}
