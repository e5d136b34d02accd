/*
 * Shows a five-page tutorial in a ViewPager. The left button reads skip on the first page and back
 * elsewhere; the right button reads next or finish. The stored pref_has_opened_map flag decides
 * whether skip is offered and whether finishing opens the map. On a run where the map has never
 * been opened, finishing goes to MapsActivity; otherwise the tutorial just closes.
 */
package com.ixrador.ixrador.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.ixrador.ixrador.R;
import com.ixrador.ixrador.fragment.BlinkingFlashFragment;
import com.ixrador.ixrador.fragment.PageFragment;
import com.ixrador.ixrador.util.AppPreferences;
import com.ixrador.ixrador.util.Analytics;
import com.ixrador.ixrador.util.SimplePageChangeListener;

public class TutorialActivity extends BaseActivity {

    /**
     * The fragments are built once per activity instance, and the adapter returns these same
     * objects by position. The page count therefore always equals the array length: 5 pages, last
     * index 4.
     */
    private final PageFragment[] tutorialPages = {
            PageFragment.newInstance(null, 1, R.layout.fragment_tutorial_1),
            PageFragment.newInstance(null, 2, R.layout.fragment_tutorial_2),
            BlinkingFlashFragment.newInstance2(null, 3, R.layout.fragment_tutorial_3),
            PageFragment.newInstance(null, 4, R.layout.fragment_tutorial_4),
            PageFragment.newInstance(null, 5, R.layout.fragment_tutorial_5)
    };

    private TutorialPagerAdapter pagerAdapter;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        Analytics.trackEvent("sc_tutorial");

        pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.container);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 先頭は「スキップ」表示
                // 既読済み(skippable)の場合は「スキップ」を非表示
                if (position == 0) {
                    // Returning to page 0 reapplies the first-page rule for the left button
                    // instead of showing back.
                    updateSkipButton();
                }
                // 最終ページに達した時「完了」に表示を切り替え
                else if ( position == tutorialPages.length - 1) {
                    ((Button) findViewById(R.id.btn_next)).setText(R.string.tutorial_finish);
                }
                // 先頭と末尾以外は「戻る」/「次へ」を表示
                else {
                    // The middle pages, 1 to 3, show both buttons, and the right one is reset to
                    // next in case the user came back from the last page.
                    findViewById(R.id.btn_prev).setVisibility(View.VISIBLE);
                    ((Button) findViewById(R.id.btn_next)).setText(R.string.tutorial_next);
                    ((Button) findViewById(R.id.btn_prev)).setText(R.string.tutorial_prev);
                }
            }

        });

        findViewById(R.id.btn_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int idx = pager.getCurrentItem();
                // On page 0 the left button acts as skip and ends the tutorial; on pages 1 to 4 it
                // moves one page back, for example from 3 to 2.
                if (idx == 0) {
                    Analytics.trackEvent("tutorial_skip");
                    finishTutorial();
                } else {
                    pager.setCurrentItem(idx-1);
                }
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int idx = pager.getCurrentItem();
                // With 5 pages, index 4 is the last, so next there completes the tutorial instead
                // of calling setCurrentItem(5).
                if (idx == tutorialPages.length - 1) {
                    finishTutorial();
                } else {
                    pager.setCurrentItem(idx + 1);
                }
            }
        });

        // Applies the first-page button state at start, before any page change has happened.
        updateSkipButton();
    }

    public class TutorialPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for this position; positions run from 0 to getCount
            // minus 1.
            return tutorialPages[position];
        }

        @Override
        public int getCount() {
            return tutorialPages.length;
        }
    }

    private void openMaps() {
        // チュートリアル完了後は地図表示
        Intent intent = new Intent(TutorialActivity.this, MapsActivity.class);
        startActivity(intent);
    }

    private void finishTutorial() {
        // 地図画面を開いたことがない場合、地図画面へ遷移(初回チュートリアル)
        if (AppPreferences.readBoolean("pref_has_opened_map", false) == false) {
            Analytics.trackEvent("tutorial_complete");
            openMaps();
        }

        finish();
    }

    private void updateSkipButton() {
        // Once the map has been opened, the left button is hidden on page 0, so no skip is offered
        // there.
        if (AppPreferences.readBoolean("pref_has_opened_map", false) == true) {
            findViewById(R.id.btn_prev).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.btn_prev).setVisibility(View.VISIBLE);
            ((Button) findViewById(R.id.btn_prev)).setText(R.string.tutorial_skip);
        }
    }
}
