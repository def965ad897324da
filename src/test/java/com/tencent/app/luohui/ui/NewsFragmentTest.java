package com.tencent.app.luohui.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/**
 * The news tab against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private StandInServer server;

    /**
     * failedLoadShowsToastAndNoRows stops its server at once and leaves this field null, hence the
     * check.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static RecyclerView openNews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(2).view.performClick();
        return MainActivityTest.page(main, NewsFragment.class).findViewById(R.id.recyclerview);
    }

    @Test
    public void listsTheNewsOfTypeOne() throws Exception {
        // Three rows, two of type 1; those two are expected, in the order given.
        server = StandIn.start("news\t1\t油价下调\t2024-03-05", "news\t2\t行业报告\t2024-03-06", "news\t1\t新能源车补贴\t2024-03-07");
        RecyclerView list = openNews();
        // The request runs on the io scheduler, so the test waits for the rows to arrive.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        // Counts attached children, which works because both rows fit on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("油价下调", "新能源车补贴"), titles);
    }

    @Test
    public void failedLoadShowsToastAndNoRows() throws Exception {
        // Starting and stopping at once leaves the proxy pointing at a closed port, so the request
        // fails.
        StandIn.start().stop();
        RecyclerView list = openNews();
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("资讯加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
