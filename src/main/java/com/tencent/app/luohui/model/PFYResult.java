/*
 * Generic response wrapper whose only payload is the messageHelper object of type T.
 */
package com.tencent.app.luohui.model;

public class PFYResult<T> {
    private T messageHelper;

    public T getMessageHelper() {
        return messageHelper;
    }

    public void setMessageHelper(T messageHelper) {
        this.messageHelper = messageHelper;
    }
}
