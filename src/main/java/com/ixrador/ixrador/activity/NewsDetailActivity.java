/*
 * Shows one news item. On create it logs the sc_news_detail analytics event, inflates
 * activity_news_detail through data binding and fills the title and detail views from the
 * launching intent.
 */
package com.ixrador.ixrador.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixrador.ixrador.R;
import com.ixrador.ixrador.databinding.TitleDetailBase;
import com.ixrador.ixrador.util.Analytics;

/**
 * お知らせ詳細画面: the title and detail given as the "title" and "detail" extras.
 */
public class NewsDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackEvent("sc_news_detail");

        TitleDetailBase binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
        // A missing extra gives null, and setText(null) leaves the view empty.
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.detailText.setText(getIntent().getStringExtra("detail"));
    }
}
