/*
 * Shows the stored news list from AppPreferences, or a not-found view when that list is empty.
 * Tapping an item marks it read, saves the whole list back, redraws the rows so its unread badge
 * hides, and opens NewsDetailActivity with the title and detail as extras.
 */
package com.ixrador.ixrador.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrador.ixrador.R;
import com.ixrador.ixrador.model.ManagedNews;
import com.ixrador.ixrador.util.Analytics;
import com.ixrador.ixrador.util.AppPreferences;
import com.ixrador.ixrador.util.DateFormats;

import java.util.List;

public class NewsListActivity extends BaseActivity {
    private Handler handler = new Handler();
    /**
     * The adapter holds the same item objects as this list, so marking an item read through the
     * adapter changes this list, and saving it persists the change.
     */
    private List<ManagedNews> newsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackEvent("sc_news_list");
        setContentView(R.layout.activity_news_list);
        setupNewsList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void setupNewsList() {
        List<ManagedNews> newsList = AppPreferences.getNewsList();
        this.newsList = newsList;
        ListView listView = (ListView) findViewById(R.id.list_view);
        if (newsList.size() == 0) {
            findViewById(R.id.news_not_found).setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            NewsAdapter adapter = new NewsAdapter(getApplicationContext());
            adapter.addAll(newsList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new NewsItemClickListener());
        }
    }

    class NewsAdapter extends ArrayAdapter<ManagedNews> {
        LayoutInflater inflater;
        public NewsAdapter(Context context) {
            super(context, 0);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when there is no recycled row; otherwise every field of the reused row
            // is overwritten.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_news, parent, false);
            }
            ManagedNews item = getItem(position);
            ((TextView) convertView.findViewById(R.id.title)).setText(item.news.title);
            ((TextView) convertView.findViewById(R.id.created_at)).setText(DateFormats.formatMinutes(item.news.createdAt));
            ((TextView) convertView.findViewById(R.id.unread_badge)).setVisibility(item.isRead? View.INVISIBLE : View.VISIBLE);
            return convertView;
        }
    }
    class NewsItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ListView listView = (ListView) parent;
            ManagedNews item = (ManagedNews) listView.getItemAtPosition(position);
            item.isRead = true;
            // Saves before opening the detail screen, so the read state persists even if this
            // activity is not resumed.
            AppPreferences.setNewsList(newsList);
            ((NewsAdapter) listView.getAdapter()).notifyDataSetChanged();

            Intent intent = new Intent(NewsListActivity.this, NewsDetailActivity.class);
            intent.putExtra("title", item.news.title);
            intent.putExtra("detail", item.news.detail);
            startActivity(intent);
        }
    }
}
