/*
 * Shows one version's notes. On create it logs the sc_version_detail analytics event, inflates
 * activity_version_detail through data binding and fills the title and detail views from the
 * launching intent.
 */
package com.ixrador.ixrador.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.ixrador.ixrador.R;
import com.ixrador.ixrador.databinding.DetailPanelBase;
import com.ixrador.ixrador.util.Analytics;

/**
 * バージョン詳細画面: the version number and its notes given as the "title" and "detail" extras.
 */
public class VersionDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackEvent("sc_version_detail");

        DetailPanelBase binding = DataBindingUtil.setContentView(this, R.layout.activity_version_detail);
        // A missing extra gives null, and setText(null) leaves the view empty.
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.detailText.setText(getIntent().getStringExtra("detail"));
    }
}
