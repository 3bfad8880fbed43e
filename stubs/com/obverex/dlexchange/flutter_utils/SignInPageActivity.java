package com.obverex.dlexchange.flutter_utils;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the app's Flutter sign-in page (the Flutter module is not in this tree), which
 * PageRouter.openPageByUrl opens by the link sample://flutterPage?token=...&address=...: it shows
 * the daily sign-in page with the address it was handed. It does no sign-in of its own.
 */
public class SignInPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        String address = link == null ? null : link.getQueryParameter("address");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setBackgroundColor(Color.WHITE);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        page.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("每日签到");
        title.setTextSize(20);
        title.setTextColor(Color.BLACK);
        TextView place = new TextView(this);
        place.setText(address == null ? "" : address);
        place.setTextSize(16);
        place.setTextColor(Color.DKGRAY);
        place.setPadding(0, pad, 0, 0);
        page.addView(title);
        page.addView(place);
        setContentView(page);
    }
}
