/*
 * Shows the "mine" tab with four rows, each of which opens another screen. The fragment itself is
 * the click listener for all four rows, and onClick routes each tap by view id.
 */
package com.tencent.app.luohui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.util.Constant;

public class MineFragment extends Fragment implements View.OnClickListener {
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Sizes the statusBar placeholder view to the status bar height so the content starts
        // below the bar.
        ImmersionBar.setStatusBarView(this, ImmersionBar.getStatusBarHeight(this), view.findViewById(R.id.statusBar));
        view.findViewById(R.id.feedback).setOnClickListener(this);
        view.findViewById(R.id.about).setOnClickListener(this);
        view.findViewById(R.id.contact).setOnClickListener(this);
        view.findViewById(R.id.privacy).setOnClickListener(this);
        return view;
    }

    /**
     * The about and contact rows open their own screens; the privacy row opens WebViewActivity
     * with the privacy_url string.
     */
    @Override
    public void onClick(View view) {
        // The ids are compared with if/else rather than switch, which compiles whether or not the
        // R ids are constant expressions.
        int id = view.getId();
        if (id == R.id.about) {
            startActivity(new Intent(getContext(), AboutActivity.class));
        } else if (id == R.id.contact) {
            startActivity(new Intent(getContext(), ContactActivity.class));
        } else if (id == R.id.feedback) {
            startActivity(new Intent(getContext(), FeedbackActivity.class));
        } else if (id == R.id.privacy) {
            // The title and address are passed as extras under Constant.TITLE and Constant.URL, so
            // the receiving activity must read them under the same keys.
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra(Constant.TITLE, "隐私政策");
            intent.putExtra(Constant.URL, getString(R.string.privacy_url));
            startActivity(intent);
        }
    }
}
