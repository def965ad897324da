/*
 * Hosts the four main tabs (home, price, news, mine) in a ViewPager linked to a TabLayout.
 * setupView adds fragments and tabs in the same order, so tab i matches page i, and links the two
 * both ways. The TabLayout is also kept in a static field so fragments can switch tabs through
 * selectedTab.
 */
package com.tencent.app.luohui.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.app.luohui.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Held statically so selectedTab can be called from fragments; it is only set once setupView
     * has run, and cleared when its activity is destroyed.
     */
    private static TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_main);
        setupView();
    }

    protected void setupView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(PriceFragment.newInstance());
        fragments.add(NewsFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, so
        // HomeFragment's onResume refresh runs when its page becomes current.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        tabLayout = findViewById(R.id.tab);
        // Tabs are added in the same order as the fragments above. Reordering one list without the
        // other pairs each tab with the wrong page.
        tabLayout.addTab(tabLayout.newTab().setCustomView(newTabItem(R.string.home, R.drawable.tab_item_home)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(newTabItem(R.string.trade, R.drawable.tab_item_trade)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(newTabItem(R.string.news, R.drawable.tab_item_news)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(newTabItem(R.string.mine, R.drawable.tab_item_mine)));
        // Tab and page follow each other both ways.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field only while it still holds this activity's tab view, so a newer
        // MainActivity that has already set it keeps its reference.
        if (tabLayout == findViewById(R.id.tab)) {
            tabLayout = null;
        }
    }

    public View newTabItem(int text, int resId) {
        // Inflated with no parent, because the tab attaches it as its custom view.
        View view = getLayoutInflater().inflate(R.layout.activity_main_tab_item, null);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(resId);
        ((TextView) view.findViewById(R.id.text)).setText(text);
        return view;
    }

    /**
     * Needs a live MainActivity, since tabLayout is null before setupView runs and after onDestroy
     * clears it. tab is an index in the order used by setupView: 0 for home up to 3 for mine.
     */
    public static void selectedTab(int tab) {
        tabLayout.selectTab(tabLayout.getTabAt(tab));
    }
}
