/*
 * Builds a settings screen whose rows either toggle a stored preference or open another screen,
 * and each tap records an Analytics event. onCreateView inflates the layout, keeps it in rootView
 * and wires every row in bindViews. The unread-news badge is then recomputed from AppPreferences
 * in bindViews, onStart and refresh. The nearby-taxi row switches the notify distance between
 * "150" and "0" and shows the matching title from the distance string arrays; that label is
 * re-read from AppPreferences after each change. The news-popup row flips a boolean and sets ON or
 * OFF directly.
 */
package com.ixrador.ixrador.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrador.ixrador.R;
import com.ixrador.ixrador.activity.LicenceActivity;
import com.ixrador.ixrador.activity.NewsListActivity;
import com.ixrador.ixrador.activity.QAndAActivity;
import com.ixrador.ixrador.activity.TermsOfServiceActivity;
import com.ixrador.ixrador.activity.TutorialActivity;
import com.ixrador.ixrador.activity.VersionListActivity;
import com.ixrador.ixrador.util.Analytics;
import com.ixrador.ixrador.util.AppPreferences;
import com.ixrador.ixrador.util.MailHelper;
import com.ixrador.ixrador.util.PlayStoreLauncher;
import com.ixrador.ixrador.model.ManagedNews;

/**
 * A {@link Fragment} subclass that lets the user
 * change the settings and open the other functions.
 */
public class SettingsFragment extends Fragment {
    /**
     * Root of the inflated layout; updateNewsBadge looks up the badge views under it.
     */
    private View rootView;
    /**
     * Kept as a field so the click listener can update the label after a change.
     */
    private TextView nearbyTaxiLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_custom_settings_fragment, container, false);
        // Must be assigned before bindViews, because bindViews ends by calling updateNewsBadge,
        // which reads this field.
        this.rootView = rootView;

        bindViews(rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recomputes the badge each time the fragment starts, since the stored news list may have
        // changed while it was stopped.
        updateNewsBadge();
    }

    /**
     * Lets the host update the badge without waiting for onStart; onCreateView must have run
     * first, because updateNewsBadge uses rootView.
     */
    public void refresh() {
        updateNewsBadge();
    }

    private void bindViews(View rootView) {

        nearbyTaxiLabel = (TextView) rootView.findViewById(R.id.text_notify_nearby_taxi);
        // labelForDistance throws if the stored distance is not in the values array, so the stored
        // preference must be one of those values.
        nearbyTaxiLabel.setText(labelForDistance(AppPreferences.getTaxiNotifyDistance()));
        rootView.findViewById(R.id.btn_notify_nearby_taxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String limit = AppPreferences.getTaxiNotifyDistance();
                // Only "150" and "0" are toggled; any other stored value stays unchanged and the
                // label is just reloaded.
                if (limit.equals("150")) {
                    AppPreferences.setTaxiNotifyDistance("0");
                    Analytics.trackEvent("change_setting_near_notify_off");
                } else if (limit.equals("0")) {
                    AppPreferences.setTaxiNotifyDistance("150");
                    Analytics.trackEvent("change_setting_near_notify_on");
                }
                nearbyTaxiLabel.setText(labelForDistance(AppPreferences.getTaxiNotifyDistance()));
            }
        });

        final TextView newsPopupLabel = (TextView) rootView.findViewById(R.id.text_news_popup);
        // Shows the stored flag; the listener below flips it and writes the new label itself
        // instead of re-reading the preference.
        newsPopupLabel.setText((AppPreferences.getEnableNewsPopup()) ? "ON" : "OFF");
        rootView.findViewById(R.id.btn_news_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppPreferences.getEnableNewsPopup()) {
                    AppPreferences.setEnableNewsPopup(false);
                    Analytics.trackEvent("change_setting_news_popup_off");
                    newsPopupLabel.setText("OFF");
                } else {
                    AppPreferences.setEnableNewsPopup(true);
                    Analytics.trackEvent("change_setting_news_popup_on");
                    newsPopupLabel.setText("ON");
                }
            }
        });

        // set values

        //NEARBY TAXI
        nearbyTaxiLabel.setText(labelForDistance(AppPreferences.getTaxiNotifyDistance()));
        rootView.findViewById(R.id.btn_notify_nearby_taxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String limit = AppPreferences.getTaxiNotifyDistance();
                if (limit.equals("150")) {
                    AppPreferences.setTaxiNotifyDistance("0");
                    Analytics.trackEvent("change_setting_near_notify_off");
                } else if (limit.equals("0")) {
                    AppPreferences.setTaxiNotifyDistance("150");
                    Analytics.trackEvent("change_setting_near_notify_on");
                }
                nearbyTaxiLabel.setText(labelForDistance(AppPreferences.getTaxiNotifyDistance()));
            }
        });



        //HOW TO USE
        rootView.findViewById(R.id.btn_how_to_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent("tap_how_to_use");
                // Each navigation row records its event before starting the activity, so the event
                // is logged even if the launch throws.
                startActivity(new Intent(getActivity(), TutorialActivity.class));
            }
        });

        //NEWS LIST from newslistActivity.class
        rootView.findViewById(R.id.btn_news_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent("tap_news_list");
                startActivity(new Intent(getActivity(), NewsListActivity.class));
            }
        });

        // QA
        rootView.findViewById(R.id.btn_q_and_a).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent("tap_q_and_a");
                startActivity(new Intent(getActivity(), QAndAActivity.class));
            }
        });

        //TERMS OF SERVICE
        rootView.findViewById(R.id.btn_terms_of_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent("tap_terms");
                startActivity(new Intent(getActivity(), TermsOfServiceActivity.class));
            }
        });
        rootView.findViewById(R.id.btn_review).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent("tap_review");
                // Opens the store listing through PlayStoreLauncher instead of starting one of
                // this app's activities.
                PlayStoreLauncher.openPlayStore(getActivity());
            }
        });

        //CONTACT US
        rootView.findViewById(R.id.btn_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent("tap_contact");
                // hasMailApp opens the mail composer when a mail app exists; only the missing case
                // is handled here.
                if (!MailHelper.hasMailApp(getActivity())) {
                    Toast.makeText(getActivity(), getString(R.string.settings_support_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //LICENSING INFO
        rootView.findViewById(R.id.btn_license).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent("tap_license");
                startActivity(new Intent(getActivity(), LicenceActivity.class));
            }
        });

        //VERSION RECORD
        rootView.findViewById(R.id.btn_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackEvent("tap_version");
                startActivity(new Intent(getActivity(), VersionListActivity.class));
            }
        });

        // Runs once every row is wired; onStart computes the badge again shortly afterwards.
        updateNewsBadge();
    }

    private void updateNewsBadge() {

        // hasUnread is true exactly when unreadCount is above zero; both come from one pass over
        // the stored news list.
        boolean hasUnread = false;
        int unreadCount = 0;
        for (ManagedNews news : AppPreferences.getNewsList()) {
            if (!news.isRead) {
                unreadCount++;
                hasUnread = true;
            }
        }
        // For example, 3 unread items show the badge with "3", 120 show "+99", and none hides the
        // area while the text is still set to "0".
        rootView.findViewById(R.id.news_badge_area).setVisibility((hasUnread) ? View.VISIBLE : View.GONE);
        ((TextView) rootView.findViewById(R.id.news_badge_text)).setText((unreadCount > 99) ? "+99" : unreadCount + "");
    }

    private String labelForDistance(String distance) {

        // The two arrays are read in parallel, with names[i] as the title for values[i], so they
        // must have the same order and length.
        String[] names = getResources().getStringArray(R.array.pref_notify_taxi_distance_titles);
        String[] values = getResources().getStringArray(R.array.pref_notify_taxi_distance_values);

        // search corresponding values
        for (int i = 0; i < values.length; i++) {
            // Matches by string equality; for example, "150" returns the title at the index where
            // "150" sits in values.
            if (values[i].equals(distance)) {
                return names[i];
            }
        }

        // Reached when the distance has no entry; the exception propagates out of onCreateView or
        // the click handler.
        throw new IllegalArgumentException("name not found");
    }

}
