package com.huawei.hms.mlsdk.imgseg;

/**
 * Stand-in for HMS ML Kit's segmentation setting (the SDK is not served). The editor asks for
 * type 0 (body) and 1 (image); the CPU stand-in segments both the same way.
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
