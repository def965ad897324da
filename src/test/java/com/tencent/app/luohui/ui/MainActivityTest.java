/*
 * Drives MainActivity under Robolectric. Each test builds a fresh activity, finds pages through
 * the fragment manager, and fills AddRecodeActivity forms directly, since started activities are
 * only recorded. Records saved by form land in PreferenceUtil, and Home reads them back after its
 * tab is left and revisited. The trade tab writes city and grade to PreferenceUtil, which Home
 * turns into a price.
 */
package com.tencent.app.luohui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.util.AppUtil;
import com.tencent.app.luohui.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main screen's tabs, Home's records and totals, adding a record, and the trade tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private ViewPager pager;
    private TabLayout tabs;

    @Before
    public void start() {
        // setup takes the activity through create, start and resume, so the pager, tabs and first
        // pages exist.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = main.findViewById(R.id.viewPager);
        tabs = main.findViewById(R.id.tab);
    }

    private View page(Class<? extends Fragment> type) {
        return page(main, type);
    }

    /**
     * The view of the main screen's page that the given fragment type shows.
     */
    static View page(MainActivity main, Class<? extends Fragment> type) {
        // Takes the first attached fragment of the type. getView gives null if that fragment's
        // view has been destroyed.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails the test, rather than returning null, when no fragment of the type is attached.
        throw new AssertionError(type + " is not shown");
    }

    private void tapTab(int position) {
        // Idling the main looper runs any work the tab click queued, before the test reads the
        // pager.
        tabs.getTabAt(position).view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fills and saves one form with licheng fixed at 1200. Callers read the outcome from the
     * latest toast or from isFinishing.
     */
    private static AddRecodeActivity form(String money, String price) {
        AddRecodeActivity add = Robolectric.buildActivity(AddRecodeActivity.class).setup().get();
        pickDate(add);
        ((TextView) add.findViewById(R.id.money)).setText(money);
        ((TextView) add.findViewById(R.id.price)).setText(price);
        ((TextView) add.findViewById(R.id.licheng)).setText("1200");
        add.findViewById(R.id.save).performClick();
        return add;
    }

    private static void pickDate(AddRecodeActivity add) {
        add.findViewById(R.id.createTime).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        CalendarView calendar = (CalendarView) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        // The dialog's CalendarView keeps its listener in a private delegate, so the test reads it
        // by reflection and calls it as a day tap would.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        // CalendarView months count from 0, so month 2 is March and the view shows 2024-03-05.
        listener.onSelectedDayChange(calendar, 2024, 2, 5);
        assertFalse(picker.isShowing());
        assertEquals("2024-03-05", ((TextView) add.findViewById(R.id.createTime)).getText().toString());
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        // The link is checked both ways: moving the pager selects the tab, and tapping a tab moves
        // the pager.
        pager.setCurrentItem(2);
        assertEquals(2, tabs.getSelectedTabPosition());
        tapTab(3);
        assertEquals(3, pager.getCurrentItem());
        tapTab(0);
        // Home's city row jumps to page 1, the trade page, and the selected tab follows.
        page(HomeFragment.class).findViewById(R.id.city).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void saveWithMoneyEmptyOrNotANumberStoresNothing() {
        // An empty amount is caught first, with its own toast.
        AddRecodeActivity add = form("", "8.00");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // A lone point passes the empty check but is not a number, so the second toast appears.
        add = form(".", "8.00");
        assertEquals("请输入正确的金额和价格", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Neither failed form reached storage.
        assertTrue(PreferenceUtil.getRecodeList().isEmpty());
    }

    @Test
    public void savedRecordsShowOnHomeWithTotals() {
        // Only the started intent is checked; form then builds its own AddRecodeActivity, because
        // Robolectric does not launch it.
        page(HomeFragment.class).findViewById(R.id.add).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddRecodeActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(form("200", "8.00").isFinishing());
        assertTrue(form("100", "7.50").isFinishing());
        // Leaving Home for tab 3 and coming back makes Home show the records saved in the
        // meantime.
        tapTab(3);
        tapTab(0);

        View home = page(HomeFragment.class);
        RecyclerView list = home.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the first record saved, the 200 one.
        assertEquals("200.0元", ((TextView) list.getChildAt(0).findViewById(R.id.money)).getText().toString());
        // The volume is money divided by price per record: 200 / 8.00 = 25 and 100 / 7.50 = 13.33,
        // giving 38.33 L over 2 records.
        assertEquals("本月加油2次，总容量38.33L", ((TextView) home.findViewById(R.id.count)).getText().toString());
        // 200.0 + 100.0 = 300.0, printed as a double.
        assertEquals("共支出300.0元", ((TextView) home.findViewById(R.id.totalMoney)).getText().toString());
    }

    @Test
    public void tradeChoiceSetsHomePriceAndClearingTheCityDropsIt() {
        tapTab(1);
        View trade = page(PriceFragment.class);
        Spinner city = trade.findViewById(R.id.citysSpinner);
        Spinner grade = trade.findViewById(R.id.oidHaoSpinner);
        RecyclerView rows = trade.findViewById(R.id.recyclerview);
        // The list has one row fewer than the citys array, because spinner position 0 is the entry
        // that clears the city.
        assertEquals(main.getResources().getStringArray(R.array.citys).length - 1, rows.getAdapter().getItemCount());
        city.setSelection(2);
        grade.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals("上海", PreferenceUtil.getCity());
        // The stored oil value equals the grade spinner position.
        assertEquals(2, PreferenceUtil.getOil());

        tapTab(0);
        TextView price = page(HomeFragment.class).findViewById(R.id.price);
        // City position 2 reads price item 1, one lower, and grade 2 reads the hao95 column.
        assertEquals(AppUtil.getPriceItems().get(1).hao95, price.getText().toString());

        tapTab(1);
        // Position 0 clears the stored city, so Home has no price to show.
        city.setSelection(0);
        ShadowLooper.idleMainLooper();
        tapTab(0);
        assertEquals("", price.getText().toString());
    }

    @Test
    public void everyPriceIsADigitAndTwoDecimals() {
        for (int round = 0; round < 50; round++) {
            AppUtil.getPriceItems().clear();
            for (AppUtil.PriceItem item : AppUtil.getPriceItems()) {
                for (String price : new String[]{item.hao92, item.hao95, item.hao98, item.hao0}) {
                    // Each price must be one digit, a point and two digits, such as 7.89. A value
                    // of 10 or more, or one with a single decimal, fails.
                    assertTrue(price, price.matches("\\d\\.\\d\\d"));
                }
            }
        }
    }
}
