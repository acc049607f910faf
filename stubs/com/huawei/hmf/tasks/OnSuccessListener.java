package com.huawei.hmf.tasks;

/**
 * Stand-in for the HMS task library's success listener (the library is not served): called with
 * the task's result.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
