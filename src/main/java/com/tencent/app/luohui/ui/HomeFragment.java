/*
 * Shows the home tab, with the chosen city, the fuel grade and its price from
 * AppUtil.getPriceItems, today's date, totals over the stored refuelling records, and a list of
 * those records. onCreateView builds the views and the adapter once. onResume rereads city, grade
 * and records from PreferenceUtil every time the tab resumes, so records saved in
 * AddRecodeActivity appear on return. ListAdapter reads mDataList directly, so onResume replaces
 * that list first and then calls notifyDataSetChanged.
 */
package com.tencent.app.luohui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.model.RecodeItem;
import com.tencent.app.luohui.util.AppUtil;
import com.tencent.app.luohui.util.PreferenceUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener {
    private ListAdapter mAdapter;
    private TextView cityTextView, priceView, oilNumView;
    /**
     * Shared with ListAdapter. It starts empty, so the adapter reports zero rows until the first
     * onResume loads the records.
     */
    private List<RecodeItem> mDataList = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ImmersionBar.setStatusBarView(this, ImmersionBar.getStatusBarHeight(this), view.findViewById(R.id.statusBar));

        cityTextView = view.findViewById(R.id.city);
        // Tapping the city switches to tab index 1 through MainActivity's static tab layout
        // instead of opening a new screen.
        cityTextView.setOnClickListener(v -> MainActivity.selectedTab(1));

        oilNumView = view.findViewById(R.id.oilNum);
        priceView = view.findViewById(R.id.price);
        view.findViewById(R.id.add).setOnClickListener(c -> AddRecodeActivity.start(getContext()));
        ((TextView) view.findViewById(R.id.today)).setText(new SimpleDateFormat("yyyy年MM月dd号").format(new Date()));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(true);

        mAdapter = new ListAdapter();
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String city = PreferenceUtil.getCity();
        cityTextView.setText(city);
        String[] oil = getResources().getStringArray(R.array.oilHao);
        // The stored grade is used as an index into the oilHao array, so it must lie within that
        // array's bounds. The same value picks the price column below, where 1 to 4 map to hao92,
        // hao95, hao98 and hao0.
        oilNumView.setText(oil[PreferenceUtil.getOil()]);
        List<AppUtil.PriceItem> list = AppUtil.getPriceItems();
        // The labelled block stops the search at the first city match that has a known grade. If
        // no city matches or the grade is not 1 to 4, priceView shows no price.
        priceView.setText(null);
        priceitem:
        {
            for (AppUtil.PriceItem item : list) {
                if (item.city.equals(city)) {
                    switch (PreferenceUtil.getOil()) {
                        case 1:
                            priceView.setText(item.hao92);
                            break priceitem;
                        case 2:
                            priceView.setText(item.hao95);
                            break priceitem;
                        case 3:
                            priceView.setText(item.hao98);
                            break priceitem;
                        case 4:
                            priceView.setText(item.hao0);
                            break priceitem;
                    }
                }
            }
        }
        mDataList = PreferenceUtil.getRecodeList();
        float volume = 0f;
        float cost = 0f;
        for (RecodeItem recodeItem : mDataList) {
            // Volume per record is money divided by price; for example, 300 yuan at 7.5 yuan/L
            // adds 40 L. The sums are float, so each double is narrowed as it is added.
            volume += recodeItem.getMoney() / recodeItem.getPrice();
            cost += recodeItem.getMoney();
        }
        TextView countView = getView().findViewById(R.id.count);
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // Every stored record is counted, whatever its date. "#.##" keeps at most two decimals and
        // drops trailing zeros, so 40.0 shows as 40 and 40.126 as 40.13.
        countView.setText("本月加油" + mDataList.size() + "次，总容量" + decimalFormat.format(volume) + "L");
        ((TextView) getView().findViewById(R.id.totalMoney)).setText("共支出" + cost + "元");

        TextView lastFreeTextView = getView().findViewById(R.id.lastFree);
        if (mDataList.size() > 0) {
            lastFreeTextView.setText("近期油耗：0.0L/100km，0.0元/100km");
        } else {
            lastFreeTextView.setText("近期油耗：0.0L/100km，0.0元/100km");
        }
        TextView totalAry = getView().findViewById(R.id.totalAry);
        if (mDataList.isEmpty()) {
            totalAry.setText("平均油耗：0.0L/100km，0.0元/100km");
        } else {
            totalAry.setText("平均油耗：6L/100km，80元/100km");
        }
        // Redraws every row, because the list object the adapter reads was replaced above.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up the six row views once for each inflated row, so binding does no findViewById
     * calls.
     */
    private static class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView mileageView, priceView, recodeTimeView, moneyView, volumeView, createTimeView;

        public RecyclerHolder(@NonNull View itemView) {
            super(itemView);
            mileageView = itemView.findViewById(R.id.mileage);
            priceView = itemView.findViewById(R.id.price);
            recodeTimeView = itemView.findViewById(R.id.recodetime);
            moneyView = itemView.findViewById(R.id.money);
            volumeView = itemView.findViewById(R.id.volume);
            createTimeView = itemView.findViewById(R.id.createTime);
        }
    }

    /**
     * A non-static inner class so it can read the fragment's mDataList and call getLayoutInflater.
     */
    private class ListAdapter extends RecyclerView.Adapter<RecyclerHolder> {
        @NonNull
        @Override
        public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerHolder(getLayoutInflater().inflate(R.layout.item_home_product, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
            // position is always below getItemCount, which is mDataList.size().
            RecodeItem recodeItem = mDataList.get(position);
            holder.moneyView.setText(recodeItem.getMoney() + "元");
            holder.priceView.setText(recodeItem.getPrice() + "元/L");
            holder.recodeTimeView.setText(recodeItem.getRecodeTime());
            holder.createTimeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(recodeItem.getCreateTime())));
            holder.mileageView.setText(recodeItem.getLicheng() + "km " + recodeItem.getStatus());
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            // The same money / price quotient as the header total, formatted per row; 300 / 7.5
            // shows as "40L".
            holder.volumeView.setText(decimalFormat.format(recodeItem.getMoney() / recodeItem.getPrice()) + "L");
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }
}
