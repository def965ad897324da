package com.tencent.app.luohui.model;

/**
 * Envelope of every YK server answer: code 1 means success, and data holds the payload.
 */
public class YKResult<T> {
    private int code;
    private T data;

    public boolean isSuccess() {
        // Any code other than 1, 0 included, counts as failure.
        return code == 1;
    }

    public T getData() {
        return data;
    }
}
