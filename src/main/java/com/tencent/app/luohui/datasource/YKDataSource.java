/*
 * Wraps the Retrofit service for the shop, product and account endpoints behind one shared
 * instance, so callers get RxJava Flowables without knowing the form fields. The constructor
 * builds a Retrofit client with a Gson converter and an RxJava 3 call adapter, then creates the
 * service proxy that every method delegates to. Most methods pass fixed paging, sort and filter
 * values so callers supply only what varies. getGoodsCategory also unwraps the response down to
 * the category list.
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
import com.tencent.app.luohui.model.YKGoodsCategory;
import com.tencent.app.luohui.model.YKLoginData;
import com.tencent.app.luohui.model.YKNewsListData;
import com.tencent.app.luohui.model.YKResult;
import com.tencent.app.luohui.util.AppUtil;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class YKDataSource {
    /**
     * Built once when the class loads, and getInstance hands out this same object.
     */
    private static final YKDataSource sInstance = new YKDataSource();
    private YKHttpService httpService;

    public YKDataSource() {
        // Every endpoint in the service carries an absolute URL, which Retrofit uses in place of
        // this base, but the base is still checked when the builder runs.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppUtil.APP_DOMAIN)
                .client(new OkHttpClient.Builder().build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        httpService = retrofit.create(YKHttpService.class);
    }

    public static YKDataSource getInstance() {
        return sInstance;
    }

    public Flowable<YKResult<String>> appConfig(String appId, String channel) {
        return httpService.appConfig(appId, channel);
    }

    public Flowable<PFYResult<PFYMessageHelper<PFYProduct>>> findProductListByType(int pageNo, String type, String sortType, String bigType, String middleType) {
        return httpService.findProductListByType(pageNo, type, sortType, bigType, middleType);
    }

    public Flowable<PFYResult<PFYMessageHelper2<PFYProduct>>> findProductDetail(String id) {
        return httpService.findProductDetail(id);
    }

    public Flowable<List<YKGoodsCategory>> getGoodsCategory() {
        // Strips the result wrapper and emits only the category_tree list. A failed request, or a
        // null anywhere in the chain, reaches the subscriber as onError.
        return httpService.getGoodsCategory().map(goodsCategory -> goodsCategory.getData().getGoodsCategorys());
    }

    public Flowable<YKResult<YKGoodListData>> getGoodsListByCategory(int page, String categoryId, String search) {
        // Page size is fixed at 20, with get_all 1, goods_type "2", ascending rank_sort, rank_type
        // "1" and use_points "0", so only page, category and search vary.
        return httpService.getGoodsList(page, 20, 1, "2", "asc", "1", "0", categoryId, search);
    }

    public Flowable<YKResult<YKGoodListData>> getGoodsList() {
        // Calls the overload without limit, so no page size is sent, and the null category_id is
        // left out of the form body.
        return httpService.getGoodsList(1, 1, "2", "asc", "1", "0", null);
    }

    public Flowable<YKResult<YKGoodListData>> getPreGoodsList() {
        // Same query as getGoodsList except goods_type "1", and use_points and category_id are
        // null, so both are omitted from the form.
        return httpService.getGoodsList(1, 1, "1", "asc", "1", null, null);
    }

    public Flowable<YKResult<YKGoodListData>> getJifenGoodsList() {
        // Sends descending rank_sort and category_id "34". goods_type, rank_type and use_points
        // are null and therefore left out.
        return httpService.getGoodsList(1, 1, null, "desc", null, null, "34");
    }

    public Flowable<YKResult<YKGoodListData>> getGoodsInfo(String goodsId) {
        return httpService.getGoodsInfo(goodsId);
    }

    public Flowable<YKResult<YKGoldPrice>> getGoldPrice() {
        return httpService.getGoldPrice();
    }

    public Flowable<YKResult<YKGlobalPrice>> getGlobalPrice() {
        return httpService.getGlobalPrice();
    }

    public Flowable<YKResult<YKNewsListData>> getNewsList(int type) {
        // Always fetches page 1 with limit 20, so only the type varies.
        return httpService.getNewsList(1, 20, type);
    }

    public Flowable<YKResult<YKNewsListData>> getTradeClass() {
        // Same endpoint as getNewsList but with page 1, limit 2 and type 2.
        return httpService.getNewsList(1, 2, 2);
    }

    public Flowable<YKResult<YKGoldListData>> getGoldPriceList() {
        // Requests the gold price list with period fixed at 1.
        return httpService.getGoldPriceList(1);
    }


    public Flowable<YKResult> sendSMS(String mobile) {
        // The type field is fixed at 17 for this request.
        return httpService.sendSMS(mobile, 17);
    }

    public Flowable<YKResult<YKLoginData>> loginByPhone(String mobile, String code) {
        // came_from is always sent as "app".
        return httpService.loginByPhone(mobile, code, "app");
    }
}
