/*
 * Supplies the pages of a match analysis pager, each a NestedScrollWebFragment configured through
 * its argument bundle with a web address built from the match id; the page count follows the
 * length of the titles array.
 */
package com.netease.lottery.competition.details.fragments.analysedata;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.lottery.app.AppConfig;
import com.netease.lottery.manager.web.fragment.NestedScrollWebFragment;
import com.netease.lottery.util.LogUtil;

public class AnalyseDataAdapter extends FragmentPagerAdapter {

    public String[] titles;
    private long matchId;
    private int type;

    public AnalyseDataAdapter(FragmentManager fm, String[] titles, long matchId, int type) {
        super(fm);
        this.titles = titles;
        this.matchId = matchId;
        this.type = type;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle;
        // Only positions 0 and 1 produce a fragment, so a titles array longer than two would make
        // later positions return null.
        switch (position) {
            case 0:
                fragment = new NestedScrollWebFragment();
                bundle = new Bundle();
                // Only type 1 gets an address: for matchId 123, page 0 loads AppConfig.baseUrl
                // plus "vuehtml/data/123" with the title bar hidden, while other types receive an
                // empty bundle.
                if (type == 1) {
                    String baseUrl = AppConfig.baseUrl;
                    LogUtil.debug("getUrl", "getItem: " + baseUrl + "vuehtml/data/" + matchId);
                    bundle.putString("web_view_key", baseUrl + "vuehtml/data/" + matchId);
                    bundle.putBoolean("web_is_title_bar_gone", true);
                }
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new NestedScrollWebFragment();
                bundle = new Bundle();
                if (type == 1) {
                    bundle.putString("web_view_key", AppConfig.baseUrl + "vuehtml/report/" + matchId);
                    bundle.putBoolean("web_is_title_bar_gone", true);
                }
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }
}
