/*
 * Shows news titles and times in a vertical list, fetched once each time the view is created.
 * onCreateView builds the list, then subscribes to YKDataSource's getNewsList(1), doing the
 * network work on the io scheduler and taking the answer on the main thread. A successful answer
 * replaces mDataList wholesale and refreshes the adapter; anything else shows a toast. The adapter
 * reads mDataList directly, so rows and count share that one field. onDestroyView disposes the
 * subscription so a late answer is not delivered after the view is gone.
 */
package com.tencent.app.luohui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.datasource.YKDataSource;
import com.tencent.app.luohui.model.YKNewsListPage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * News tab: one row per item of the server's news list (type 1).
 */
public class NewsFragment extends Fragment {
    /**
     * Only the main-thread callback changes this list, and it clears it before refilling, so a
     * reload never duplicates rows.
     */
    private final List<YKNewsListPage.NewsInfo> mDataList = new ArrayList<>();
    private ListAdapter mAdapter;
    /**
     * Set on each onCreateView; it holds the in-flight news request until onDestroyView disposes
     * it.
     */
    private Disposable mDisposable;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        // Sizes the R.id.statusBar placeholder to the status bar height so the content starts
        // below it.
        ImmersionBar.setStatusBarView(this, ImmersionBar.getStatusBarHeight(this), rootView.findViewById(R.id.statusBar));

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mAdapter = new ListAdapter());

        // observeOn is needed because the callbacks touch mDataList, the adapter and a Toast,
        // which must only be used on the main thread.
        mDisposable = YKDataSource.getInstance()
                .getNewsList(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Each level is checked because the data or its info may be absent. A failed
                    // code or a missing part goes to the toast and leaves the rows already shown
                    // unchanged.
                    if (result.isSuccess() && result.getData() != null && result.getData().getInfo() != null) {
                        mDataList.clear();
                        mDataList.addAll(result.getData().getInfo().getList());
                        // Every row is redrawn because the whole list was replaced, not edited.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showFailure();
                    }
                }, e -> showFailure());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing with the view, not the fragment, stops callbacks from reaching an adapter
        // whose RecyclerView is gone.
        mDisposable.dispose();
    }

    private void showFailure() {
        // NewsFragmentTest matches this exact text.
        Toast.makeText(getContext(), "资讯加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Caches the two text views of one item_news row so binding does not search the layout again.
     */
    private static class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;

        public RecyclerHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            timeView = view.findViewById(R.id.time);
        }
    }

    private class ListAdapter extends RecyclerView.Adapter<RecyclerHolder> {
        @NonNull
        @Override
        public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            return new RecyclerHolder(getLayoutInflater().inflate(R.layout.item_news, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
            // position stays below mDataList's size because getItemCount reports that size.
            YKNewsListPage.NewsInfo item = mDataList.get(position);
            holder.titleView.setText(item.getTitle());
            holder.timeView.setText(item.getTime());
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }
}
