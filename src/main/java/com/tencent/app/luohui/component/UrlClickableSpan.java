/*
 * Opens a web page from a span of text. A tap sends an Intent to WebViewActivity, carrying the
 * title and URL as extras under the Constant keys, and starts it from the tapped view's context.
 * Drawing keeps the base link style and only swaps the colour.
 */
package com.tencent.app.luohui.component;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.app.luohui.ui.WebViewActivity;
import com.tencent.app.luohui.util.Constant;

/**
 * A link drawn in the given colour that opens its URL in WebViewActivity under the given title.
 */
public class UrlClickableSpan extends ClickableSpan {
    private final String title;
    private final String url;
    private final int color;

    public UrlClickableSpan(String title, String url, int color) {
        this.title = title;
        this.url = url;
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(widget.getContext(), WebViewActivity.class);
        intent.putExtra(Constant.TITLE, title);
        intent.putExtra(Constant.URL, url);
        widget.getContext().startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // This runs after super so the given colour replaces the default link colour, while the
        // underline that super sets stays.
        ds.setColor(color);
    }
}
