/*
 * Web page for one news article, built on BaseBridgeWebFragment. start packs the title, URL and
 * doc id into a Bundle and launches the fragment through FragmentContainerActivity. onCreate reads
 * the doc id back and logs the view events. onResume and onPause bracket a "News_page" duration
 * event, so each span during which the page is resumed is timed under the same doc id.
 */
package com.netease.lottery.news;

import android.content.Context;
import android.os.Bundle;

import com.netease.lottery.base.BaseBridgeWebFragment;
import com.netease.lottery.base.FragmentContainerActivity;

import app.analytics2.GalaxyTracker;

public class NewsWebFragment extends BaseBridgeWebFragment {
    private String docId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced without a check, so the fragment must be launched with
        // arguments, as start does.
        docId = getArguments().getString(DOC_ID_ARG);
        NewsTracker.trackViewContent(docId);
        GalaxyTracker.logEvent("News",docId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the duration span that onResume opened under the same docId.
        GalaxyTracker.stopDurationEvent("News_page",docId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens a duration span on every resume, including the first one after onCreate.
        GalaxyTracker.startDurationEvent("News_page",docId);
    }

    public static void start(Context context, String title, String url, String docId) {
        Bundle args = new Bundle();
        // The "web_title" and "web_view_key" keys are not read in this class.
        args.putString("web_title", title);
        args.putString("web_view_key", url);
        args.putString(DOC_ID_ARG, docId);
        FragmentContainerActivity.startFragmentFromContext(context, NewsWebFragment.class.getName(), args);
    }

    /**
     * Shared key that start writes and onCreate reads.
     */
    public static String DOC_ID_ARG = "docid";
}
