/*
 * Binds the footer block of a scheme detail page: it works out the sale end time, decides whether
 * the countdown area and its top divider show, and shows an optional entrance image. The image
 * depends on a global switch and the model's image URL. bindData turns saleEndTime into epoch
 * millis in saleEndMillis. getRemainingTime later reads that value, clamps the difference from now
 * at zero and writes it into the CountDownView. When time is left, the holder registers itself
 * with the fragment as a CountdownItem, so later calls through that interface keep the view
 * current. A click on the image records a tracking event and opens the entrance URL in a web
 * fragment.
 */
package com.netease.lottery.scheme.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.lottery.R;
import com.netease.lottery.event.UpdateSwitchEvent;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.manager.SwitchManager;
import com.netease.lottery.model.ApiSchemeDetail;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.scheme.SchemeDetailAdapter;
import com.netease.lottery.scheme.SchemeDetailFragment;
import com.netease.lottery.tcm.TCMWebFragment;
import com.netease.lottery.util.DateUtil;
import com.netease.lottery.util.ImageLoadUtils;
import com.netease.lottery.widget.CountDownView;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchemeFooterViewHolder extends BaseViewHolder<BaseModel> implements View.OnClickListener, SchemeDetailFragment.CountdownItem {
    private Context context;
    private SchemeDetailAdapter adapter;
    private long schemeId;
    ApiSchemeDetail.MatchFooterModel footerModel;
    private View divViewTop;
    View countDownContainer;
    CountDownView countDownView;
    ImageView tcmImage;
    /**
     * Epoch millis when the sale ends, or 0 when the bound model gave no time; getRemainingTime
     * reads it.
     */
    private long saleEndMillis;
    /**
     * Supplies the thread id at construction and collects the countdown items that need to be
     * updated while time remains.
     */
    private final SchemeDetailFragment fragment;

    public SchemeFooterViewHolder(View convertView, SchemeDetailAdapter adapter, SchemeDetailFragment fragment) {
        super(convertView);
        context = convertView.getContext();
        this.adapter = adapter;
        this.fragment = fragment;
        // Read once here, so the id stays tied to the fragment and not to whichever model is bound
        // later.
        this.schemeId = this.fragment.getThreadId();
        countDownContainer = convertView.findViewById(R.id.scheme_count_down_container);
        // This id comes from com.netease.lotterynews.R, not from the app's own R class.
        countDownView = (CountDownView) convertView.findViewById(com.netease.lotterynews.R.id.scheme_count_down);
        tcmImage = (ImageView) convertView.findViewById(R.id.tcm_img);
        divViewTop = convertView.findViewById(R.id.div_view_top);
        // Only the image gets this listener, so onClick only has to handle the tcm_img id.
        tcmImage.setOnClickListener(this);
    }

    @Override
    public void bindData(BaseModel data) {
        // Any other model type returns early and leaves the views as an earlier bind left them.
        if (!(data instanceof ApiSchemeDetail.MatchFooterModel)) {
            return;
        }
        footerModel = (ApiSchemeDetail.MatchFooterModel) data;
        if (footerModel != null && !TextUtils.isEmpty(footerModel.saleEndTime)) {
            // With an empty saleEndTime the field is reset to 0,
            // so the remaining time then clamps to 0.
            saleEndMillis = DateUtil.parseToMillis(footerModel.saleEndTime);
        } else {
            saleEndMillis = 0;
        }

        // Checked first, so showContent 1 hides the block whatever plock and canPurchase hold.
        if (footerModel.showContent == 1) { //不显示内容时，模块不显示
            countDownContainer.setVisibility(View.GONE);
            divViewTop.setVisibility(View.GONE);
        } else if (footerModel.plock == 1) {
            countDownContainer.setVisibility(View.VISIBLE);
            divViewTop.setVisibility(View.VISIBLE);
            // The call also writes the remaining time into countDownView. For example, with
            // saleEndMillis 90,000 ms ahead of now it returns 90,000 and the holder is registered;
            // once the end has passed it returns 0 and the holder is not registered.
            if (getRemainingTime() > 0) {
                fragment.addCountdownItem(this);
            }
            updateTcmEntrance(false);
        } else if (footerModel.canPurchase && footerModel.plock == 2) {
            countDownContainer.setVisibility(View.VISIBLE);
            divViewTop.setVisibility(View.VISIBLE);
            if (getRemainingTime() > 0) {
                fragment.addCountdownItem(this);
            }

            // Only the entrance flag depends on this exact string match; a saleEndTime with any
            // other text takes the true path.
            if (TextUtils.equals("0000-00-00 00:00:00", footerModel.saleEndTime)) {
                updateTcmEntrance(false);
            } else {
                updateTcmEntrance(true);
            }
        } else {
            //不显示：往上收
            countDownContainer.setVisibility(View.GONE);
            divViewTop.setVisibility(View.GONE);
        }

    }

    private void updateTcmEntrance(boolean isNonFreeScheme) {
        // The image shows only if all four checks pass; a closed switch, a missing entrance or an
        // empty image URL hides it.
        if (SwitchManager.isTcmOpen() && footerModel != null && footerModel.tcmEntrance != null && !TextUtils.isEmpty(footerModel.tcmEntrance.img)) {
            tcmImage.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(context, footerModel.tcmEntrance.img, tcmImage);
        } else {
            tcmImage.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread, so it can touch the views; it applies the same show or hide rule
     * again when the switch state changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSwitchEvent(UpdateSwitchEvent event) {
        {
            if (SwitchManager.isTcmOpen() && footerModel != null && footerModel.tcmEntrance != null && !TextUtils.isEmpty(footerModel.tcmEntrance.img)) {
                tcmImage.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImage(context, footerModel.tcmEntrance.img, tcmImage);
            } else {
                tcmImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.tcm_img) {
            // The event is recorded on every click, even when the URL check below fails and
            // nothing opens.
            GalaxyTracker.trackEvent("Contentpage", "方案页-竞猜功能入口(购买前)");
            if (footerModel != null && footerModel.tcmEntrance != null && !TextUtils.isEmpty(footerModel.tcmEntrance.url)) {
                TCMWebFragment.start(context, footerModel.tcmEntrance.url);
            }
        }
    }

    @Override
    public long getRemainingTime() {
        // For example, saleEndMillis = now + 5,000 gives 5,000; any past end time, or the 0 left
        // by a missing time, gives a negative value that is clamped to 0 before it reaches the
        // view.
        long remainTime = saleEndMillis - System.currentTimeMillis();
        if (remainTime <= 0) {
            remainTime = 0;
        }
        countDownView.setRemainingTime(remainTime);
        return remainTime;
    }
}
