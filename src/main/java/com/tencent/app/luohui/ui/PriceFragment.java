/*
 * Builds the price screen: it inflates the layout, restores the two spinners from PreferenceUtil
 * and writes each new choice back, then lists one row per city from AppUtil's price list. The
 * spinners and the list don't talk to each other; the only shared state is the stored preferences
 * and the static list held in mDataList.
 */
package com.tencent.app.luohui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.util.AppUtil;
import com.tencent.app.luohui.util.PreferenceUtil;

import java.util.List;

public class PriceFragment extends Fragment {

    /**
     * Filled when the fragment is constructed, so AppUtil.init must already have run; the list is
     * AppUtil's single static instance, shared with any other caller.
     */
    private final List<AppUtil.PriceItem> mDataList = AppUtil.getPriceItems();
    private ListAdapter mAdapter;

    public static PriceFragment newInstance() {
        return new PriceFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_price, container, false);

        //设置沉浸式状态栏，留出空间
        ImmersionBar.setStatusBarView(this, ImmersionBar.getStatusBarHeight(this), rootView.findViewById(R.id.statusBar));

        final Spinner citysSpinner = rootView.findViewById(R.id.citysSpinner);
        final String[] citys = getResources().getStringArray(R.array.citys);
        String city = PreferenceUtil.getCity();
        // The stored city is matched by exact string against the array; if nothing matches, for
        // example when no city is stored and getCity returns its default text, no selection is
        // made and the spinner keeps its initial position.
        for (int i = 0; i < citys.length; i++) {
            if (citys[i].equals(city)) {
                citysSpinner.setSelection(i);
                break;
            }
        }
        citysSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Position 0 clears the stored city rather than saving the first array entry;
                // AppUtil.getPriceItems also skips index 0, so that entry has no price row.
                if (pos == 0) {
                    PreferenceUtil.setCity(null);
                } else {
                    PreferenceUtil.setCity(citys[pos]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        Spinner oilHaoSpinner = rootView.findViewById(R.id.oidHaoSpinner);
        // The stored position is used directly as the spinner index; when nothing is stored getOil
        // gives 0, and setOil(0) removes the key, so position 0 and no stored value mean the same.
        oilHaoSpinner.setSelection(PreferenceUtil.getOil());
        oilHaoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                PreferenceUtil.setOil(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter = new ListAdapter());

        return rootView;
    }

    /**
     * Looks up the five text views once per inflated row so that binding only has to set text.
     */
    private static class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView cityView;
        TextView hao92View;
        TextView hao95View;
        TextView hao98View;
        TextView hao0View;

        public RecyclerHolder(View view) {
            super(view);
            cityView = view.findViewById(R.id.city);
            hao92View = view.findViewById(R.id.hao92);
            hao95View = view.findViewById(R.id.hao95);
            hao98View = view.findViewById(R.id.hao98);
            hao0View = view.findViewById(R.id.hao0);
        }
    }

    /**
     * Laid out as a single vertical list by the LinearLayoutManager set above.
     */
    private class ListAdapter extends RecyclerView.Adapter<RecyclerHolder> {
        @NonNull
        @Override
        public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerHolder(getLayoutInflater().inflate(R.layout.item_price, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerHolder holder, int position) {
            // Position maps straight to the list index, which holds because getItemCount reports
            // the size of the same list.
            final AppUtil.PriceItem item = mDataList.get(position);
            holder.cityView.setText(item.city);
            holder.hao92View.setText(item.hao92);
            holder.hao95View.setText(item.hao95);
            holder.hao98View.setText(item.hao98);
            holder.hao0View.setText(item.hao0);
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }
}
