/*
 * Login payload holding the mobile token, and the field name matches its JSON key.
 */
package com.tencent.app.luohui.model;

public class YKLoginData {

    private String token_mobile;

    public String getToken_mobile() {
        return token_mobile;
    }

    public void setToken_mobile(String token_mobile) {
        this.token_mobile = token_mobile;
    }
}
