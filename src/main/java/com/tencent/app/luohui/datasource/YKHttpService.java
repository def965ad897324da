/*
 * Declares the HTTP endpoints as a Retrofit interface, and YKDataSource creates and calls its
 * proxy. Each method posts to an absolute URL, so the Retrofit base URL is not used to build these
 * requests. Each returns a Flowable that performs the request when subscribed. Methods marked
 * FormUrlEncoded send their Field parameters as a form body, and a null value leaves that field
 * out. The unmarked ones take no parameters.
 */
package com.tencent.app.luohui.datasource;

import com.tencent.app.luohui.model.PFYMessageHelper;
import com.tencent.app.luohui.model.PFYMessageHelper2;
import com.tencent.app.luohui.model.PFYProduct;
import com.tencent.app.luohui.model.PFYResult;
import com.tencent.app.luohui.model.YKGlobalPrice;
import com.tencent.app.luohui.model.YKGoldListData;
import com.tencent.app.luohui.model.YKGoldPrice;
import com.tencent.app.luohui.model.YKGoodListData;
import com.tencent.app.luohui.model.YKLoginData;
import com.tencent.app.luohui.model.YKNewsListData;
import com.tencent.app.luohui.model.YKResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface YKHttpService {

    @FormUrlEncoded
    @POST("http://appconfig.example/puhuihuangjin/app.php")
    Flowable<YKResult<String>> appConfig(@Field("appid") String appid, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("http://products.example/aicg/findProductListByType.action")
    Flowable<PFYResult<PFYMessageHelper<PFYProduct>>> findProductListByType(@Field("pageNo") int pageNo, @Field("type") String type, @Field("sortType") String sortType, @Field("bigType") String bigType, @Field("middleType") String middleType);

    @FormUrlEncoded
    @POST("http://products.example/aicg/findProductDetail.action")
    Flowable<PFYResult<PFYMessageHelper2<PFYProduct>>> findProductDetail(@Field("id") String id);

    @POST("http://shop.example/api/Goods/goodsCategory")
    Flowable<YKResult<YKGoodListData>> getGoodsCategory();

    @FormUrlEncoded
    @POST("http://shop.example/api/Goods/goodsList")
    Flowable<YKResult<YKGoodListData>> getGoodsList(@Field("page") int page, @Field("limit") int limit, @Field("get_all") int getAll, @Field("goods_type") String goodsType, @Field("rank_sort") String rankSort, @Field("rank_type") String rankType, @Field("use_points") String usePoints, @Field("category_id") String categoryId, @Field("search") String search);

    @FormUrlEncoded
    @POST("http://shop.example/api/Goods/goodsList")
    Flowable<YKResult<YKGoodListData>> getGoodsList(@Field("page") int page, @Field("get_all") int getAll, @Field("goods_type") String goodsType, @Field("rank_sort") String rankSort, @Field("rank_type") String rankType, @Field("use_points") String usePoints, @Field("category_id") String categoryId);

    @FormUrlEncoded
    @POST("http://shop.example/api/Goods/goodsDetail")
    Flowable<YKResult<YKGoodListData>> getGoodsInfo(@Field("goods_id") String goodsId);

    @POST("http://shop.example/api/Index/newestGoldPrice")
    Flowable<YKResult<YKGoldPrice>> getGoldPrice();

    @POST("http://shop.example/api/user/priceInfo")
    Flowable<YKResult<YKGlobalPrice>> getGlobalPrice();

    @FormUrlEncoded
    @POST("http://shop.example/api/user/goldInfo")
    Flowable<YKResult<YKNewsListData>> getNewsList(@Field("page") int page, @Field("limit") int limit, @Field("type") int type);

    @FormUrlEncoded
    @POST("http://shop.example/api/user/goldDetail")
    Flowable<YKResult<YKGoodListData>> getNewsInfo(@Field("id") String id);

    @FormUrlEncoded
    @POST("http://shop.example/api/Index/goldPriceList")
    Flowable<YKResult<YKGoldListData>> getGoldPriceList(@Field("period") int period);


    @FormUrlEncoded
    @POST("http://shop.example/api/Index/sendCode")
    Flowable<YKResult> sendSMS(@Field("mobile") String mobile, @Field("type") int type);

    @FormUrlEncoded
    @POST("http://shop.example/api/user/mobileLogin")
    Flowable<YKResult<YKLoginData>> loginByPhone(@Field("mobile") String mobile, @Field("code") String code, @Field("came_from") String from);
}
