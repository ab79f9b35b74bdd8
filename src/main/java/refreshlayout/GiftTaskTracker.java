package refreshlayout;

import android.view.View;

/**
 * The pull stages a TwinklingRefreshLayout header or footer view follows: pulling, releasing,
 * refreshing and finished; getView gives the view that is added to the layout.
 */
public interface GiftTaskTracker {
    void onPulling(float progress, float duration, float time);

    void onReleasing(float progress, float duration, float time);

    void startRefreshing(float progress, float duration);

    void onFinish();

    View getView();
}
