package com.tencent.app.luohui.model;

import java.util.List;

/**
 * One page of news as the server sends it.
 */
public class YKNewsListPage {
    private List<NewsInfo> list;

    /**
     * Returns the field itself, not a copy, and null when it was never set.
     */
    public List<NewsInfo> getList() {
        return list;
    }

    public static class NewsInfo {
        private String title;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }
}
