/* Stand-in for Huawei's HMS game service, a game's server and sign-in. */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
