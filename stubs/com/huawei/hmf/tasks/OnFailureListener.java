package com.huawei.hmf.tasks;

/**
 * Stand-in for the HMS task library's failure listener (the library is not served): called with
 * the task's exception.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
