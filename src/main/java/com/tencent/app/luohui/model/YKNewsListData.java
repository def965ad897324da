/*
 * News payload wrapping one page object bound from the info key.
 */
package com.tencent.app.luohui.model;

public class YKNewsListData {

    private YKNewsListPage info;

    public YKNewsListPage getInfo() {
        return info;
    }

    public void setInfo(YKNewsListPage info) {
        this.info = info;
    }
}
