/*
 * Pairs two gold prices from one response, the global price and the shop price, each bound by Gson
 * from the JSON key of the same name.
 */
package com.tencent.app.luohui.model;

public class YKGlobalPrice {
    private YKGoldPrice global_price;
    private YKGoldPrice shop_price;

    public YKGoldPrice getGlobal_price() {
        return global_price;
    }

    public void setGlobal_price(YKGoldPrice global_price) {
        this.global_price = global_price;
    }

    public YKGoldPrice getShop_price() {
        return shop_price;
    }

    public void setShop_price(YKGoldPrice shop_price) {
        this.shop_price = shop_price;
    }
}
