/*
 * Lists the entries from VersionHistory by version number and opens VersionDetailActivity for the
 * tapped entry, passing its number and detail text. The list is read once in onCreate and held by
 * an ArrayAdapter whose getView inflates its own row layout.
 */
package com.ixrador.ixrador.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrador.ixrador.R;
import com.ixrador.ixrador.model.Version;
import com.ixrador.ixrador.util.Analytics;
import com.ixrador.ixrador.util.VersionHistory;

import java.util.List;

/**
 * バージョン履歴画面
 */
public class VersionListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackEvent("sc_version_list");

        setContentView(R.layout.activity_version_list);
        setupVersionList();
    }

    private void setupVersionList() {
        List<Version> versions = VersionHistory.getVersionHistory();
        ListView listView = (ListView) findViewById(R.id.list_view);
        // Built with the application context, which the adapter uses for ArrayAdapter itself and
        // to obtain its LayoutInflater.
        VersionAdapter adapter = new VersionAdapter(getApplicationContext());
        adapter.addAll(versions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new VersionItemClickListener());
    }

    /** Version Adapter **/

    class VersionAdapter extends ArrayAdapter<Version> {
        LayoutInflater inflater;

        public VersionAdapter(Context context) {
            // Resource id 0 is passed because getView below inflates list_item_version itself and
            // never uses ArrayAdapter's default row.
            super(context, 0);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are and only a new row is inflated; the title text
            // is set in both cases, so reused rows show the right version.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_version, parent, false);
            }

            Version version = getItem(position);
            TextView titleView = (TextView)convertView.findViewById(R.id.title);
            titleView.setText(version.versionNumber);
            return convertView;
        }
    }

    class VersionItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ListView listView = (ListView)parent;
            // The parent ListView returns the adapter's item for this position, which is the same
            // Version shown in the tapped row.
            Version version = (Version) listView.getItemAtPosition(position);

            Intent intent = new Intent(VersionListActivity.this, VersionDetailActivity.class);
            // The detail screen receives plain extras "title" and "detail" instead of the Version
            // object.
            intent.putExtra("title", version.versionNumber);
            intent.putExtra("detail", version.versionDetail);
            startActivity(intent);
        }
    }
}
