/*
 * Shared payload type for the list, detail and category endpoints. SerializedName maps the JSON
 * keys goods_list, goods_detail and category_tree onto these fields. YKDataSource reads
 * category_tree for categories, and a key absent from a response leaves its field null.
 */
package com.tencent.app.luohui.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YKGoodListData {

    @SerializedName("goods_list")
    private YKGoodListPage goodsListPage;

    @SerializedName("goods_detail")
    private YKGoods goodsDetail;

    @SerializedName("category_tree")
    private List<YKGoodsCategory> goodsCategorys;

    public YKGoodListPage getGoodsListPage() {
        return goodsListPage;
    }

    public void setGoodsListPage(YKGoodListPage goodsListPage) {
        this.goodsListPage = goodsListPage;
    }

    public YKGoods getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(YKGoods goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public List<YKGoodsCategory> getGoodsCategorys() {
        return goodsCategorys;
    }

    public void setGoodsCategorys(List<YKGoodsCategory> goodsCategorys) {
        this.goodsCategorys = goodsCategorys;
    }
}
