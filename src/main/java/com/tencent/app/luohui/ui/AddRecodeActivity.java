/*
 * Collects one refuelling record from a form and appends it to the list that PreferenceUtil
 * stores. The date field opens a CalendarView in a dialog and writes the picked date back as text.
 * The save button validates the fields, builds a RecodeItem, reads the whole stored list, adds the
 * item at its end and writes the list back before closing. HomeFragment rereads that list in
 * onResume, so the new record shows up when the user returns there.
 */
package com.tencent.app.luohui.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CalendarView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.app.luohui.R;
import com.tencent.app.luohui.model.RecodeItem;
import com.tencent.app.luohui.util.PreferenceUtil;

import java.util.List;

public class AddRecodeActivity extends AppCompatActivity {
    /**
     * Starts the form with no extras; everything the screen saves comes from what the user enters.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, AddRecodeActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.app_status_bar_color).fitsSystemWindows(true).init();
        setContentView(R.layout.activity_add_recode);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("添加记录");
        // A new CalendarView and dialog are built on each tap. The dialog is dismissed from the
        // date-change listener, so it closes on the first change of date.
        findViewById(R.id.createTime).setOnClickListener(v -> {
            CalendarView view = new CalendarView(this);
            Dialog dialog = new AlertDialog.Builder(this).setView(view).create();
            dialog.show();
            // CalendarView reports months zero-based, so month + 1 is written; picking 5 March 2024
            // gives month = 2 and the text "2024-03-05".
            view.setOnDateChangeListener((calendarView, year, month, dayOfMonth) -> {
                dialog.dismiss();
                ((TextView) findViewById(R.id.createTime)).setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
            });
        });
        // Checks run in the order money, price, mileage, date, and only the first empty field is
        // reported. Money or price text that is not a number, such as a lone ".", is reported too.
        findViewById(R.id.save).setOnClickListener(v -> {
            TextView createTimeView = findViewById(R.id.createTime);
            TextView moneyView = findViewById(R.id.money);
            TextView priceView = findViewById(R.id.price);
            TextView lichengView = findViewById(R.id.licheng);
            Spinner statusSpinner = findViewById(R.id.status);
            if (TextUtils.isEmpty(moneyView.getText())) {
                Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(priceView.getText())) {
                Toast.makeText(this, "请输入价格", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(lichengView.getText())) {
                Toast.makeText(this, "请输入里程", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(createTimeView.getText())) {
                Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                return;
            }
            RecodeItem recodeItem = new RecodeItem();
            try {
                // Both values are parsed inside one try block. If money parses but price does not,
                // the half-filled item is dropped on return and nothing is stored.
                recodeItem.setMoney(Double.parseDouble(moneyView.getText().toString()));
                recodeItem.setPrice(Double.parseDouble(priceView.getText().toString()));
            } catch (NumberFormatException e) {
                Toast.makeText(this, "请输入正确的金额和价格", Toast.LENGTH_SHORT).show();
                return;
            }
            // Mileage is stored as the raw text without parsing. Status is the text of the
            // Spinner's selected entry.
            recodeItem.setLicheng(lichengView.getText().toString());
            recodeItem.setStatus(statusSpinner.getSelectedItem().toString());
            recodeItem.setRecodeTime(createTimeView.getText().toString());
            // createTime is the wall-clock moment of saving, in epoch milliseconds, kept apart
            // from the user-picked recodeTime string; HomeFragment formats it as yyyy-MM-dd
            // HH:mm:ss.
            recodeItem.setCreateTime(System.currentTimeMillis());
            // Read-modify-write of the whole list: the new record goes at the end, so the stored
            // order is the order of saving. finish() runs only after setRecodeList returns.
            List<RecodeItem> recodeItems = PreferenceUtil.getRecodeList();
            recodeItems.add(recodeItem);
            PreferenceUtil.setRecodeList(recodeItems);
            finish();
        });
    }
}
