/*
 * Shows a popup that the user is offered once per bizKey. create records seen keys in the
 * "celebrityIds" preference set and parses the content's bizPojo JSON into CelebrityInfo. A
 * builder fills a shared CelebrityDialogData with the context, meta, info and PopupManager, and
 * the dialog reads it when its views are created and when they are clicked. show() defers the real
 * display until the background image has been preloaded. The two clickable views either open
 * CelebrityActivity or close the popup, and each logs to three trackers.
 */
package com.netease.lottery.manager.popup.celebrity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.netease.lottery.app.GlideUtils;
import com.netease.lottery.databinding.DialogCelebrityBinding;
import com.netease.lottery.homepager.HomeEventTracker;
import com.netease.lottery.manager.popup.celebrity.kt.CelebrityActivity;
import com.netease.lottery.manager.popup.PopupManager;
import com.netease.lottery.manager.popup.dialog.PopupDialog;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.DialogMetaModel;
import com.netease.lottery.model.DialogModel;
import com.netease.lottery.util.SpUtil;
import com.netease.lotterynews.R;

import app.analytics.EventReporter;
import app.analytics2.GalaxyTracker;

import java.util.HashSet;
import java.util.Set;

public class CelebrityDialog extends PopupDialog implements View.OnClickListener {

    /**
     * Returns null when the model, its meta or its content is missing, when the key was already
     * recorded, or when anything inside the try throws.
     */
    public static PopupDialog create(Activity activity, DialogModel dialogModel, PopupManager listener) {
        if (dialogModel == null) {
            return null;
        }

        try {
            DialogMetaModel model = dialogModel.dialogMeta;
            if (model == null || model.diaglogContent == null) {
                return null;
            }

            // The key is added to a copy, leaving the set that SpUtil returned unchanged. It is
            // written before bizPojo is parsed, so if parsing throws, the key stays recorded and
            // this call and every later call for that key return null.
            Set<String> ids = SpUtil.getStringSet("celebrityIds", new HashSet<String>());
            if (!ids.contains(model.diaglogContent.bizKey)) {
                Set<String> cacheIds = new HashSet<>(ids);
                cacheIds.add(model.diaglogContent.bizKey);
                SpUtil.putStringSet("celebrityIds", cacheIds);

                CelebrityInfo info = new Gson().fromJson(model.diaglogContent.bizPojo, CelebrityInfo.class);

                CelebrityDialogBuilder builder = new CelebrityDialogBuilder(activity);
                builder.setMeta(model);
                builder.setCelebrityInfo(info);
                builder.setListener(listener);

                return builder.build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each setter writes into the same CelebrityDialogData instance that build() hands to the
     * dialog, so setters called after build() still reach it: meta and info matter until onCreate
     * runs, and listener matters until a click.
     */
    public static class CelebrityDialogBuilder {
        private final CelebrityDialogData data;

        public CelebrityDialogBuilder(Context context) {
            data = new CelebrityDialogData(context);
        }

        public CelebrityDialog build() {
            CelebrityDialog dialog = new CelebrityDialog(data.context, data);
            // Outside touches do not cancel the dialog, so it closes through the close view, a
            // back press or an explicit dismiss.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        public CelebrityDialogBuilder setCelebrityInfo(CelebrityInfo info) {
            this.data.info = info;
            return this;
        }

        public CelebrityDialogBuilder setMeta(DialogMetaModel meta) {
            this.data.meta = meta;
            return this;
        }

        public CelebrityDialogBuilder setListener(PopupManager listener) {
            this.data.listener = listener;
            return this;
        }
    }

    /**
     * Shared with the builder that created this dialog.
     */
    private final CelebrityDialogData data;
    private DialogCelebrityBinding binding;
    ImageView bgImage;
    TextView dateText;
    ImageView closeButton;

    /**
     * Runs from onCreate after the view fields are copied from the binding; calling it earlier
     * would use null views. When meta or info is null, the image or date text is left as laid out.
     */
    protected void initViews() {
        bgImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        if (data.meta != null) {
            GlideUtils.with(data.context)
                    .load(data.meta.dialogImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .dontAnimate()
                    .into(bgImage);
        }

        if (data.info != null) {
            dateText.setText(data.info.dateDesc);
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches call data.listener.getPageInfo(), so they need setListener to have been
        // given a PopupManager. The background tap opens CelebrityActivity without dismissing the
        // popup, and it casts the stored context to Activity, which create satisfies by passing an
        // Activity.
        switch (v.getId()) {
            case R.id.celebrity_bg:
                GalaxyTracker.logEvent("index", "在首页点击弹框进入红人榜");
                EventReporter.sendEntryEvent(data.listener.getPageInfo(), "查看", "红人榜弹框");
                HomeEventTracker.clickPopupCelebrityRank("view");
                CelebrityActivity.Companion.start(((Activity) data.context));
                break;
            case R.id.close:
                GalaxyTracker.logEvent("index", "在首页点击关闭红人榜弹框");
                EventReporter.sendEntryEvent(data.listener.getPageInfo(), "关闭", "红人榜弹框");
                HomeEventTracker.clickPopupCelebrityRank("close");
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogCelebrityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bgImage = binding.celebrityBgImage;
        dateText = binding.celebrityTimeText;
        closeButton = binding.closeImage;

        initViews();
    }

    /**
     * The overridden show() only starts a Glide preload of meta.dialogImageUrl, so meta must be
     * set; the dialog becomes visible later, from the load callback.
     */
    @Override
    public void show() {
        // Only show the dialog once its image has been loaded
        GlideUtils.with(data.context)
                .load(data.meta.dialogImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // If the image cannot be loaded, the dialog is never displayed, and
                        // notifyDismiss reports it to the listener registered through
                        // addShowListener.
                        notifyDismiss();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // CelebrityDialog.super.show() reaches PopupDialog.show(), which displays
                        // the dialog and calls notifyShow; calling this.show() here would only
                        // start another preload.
                        CelebrityDialog.super.show();
                        HomeEventTracker.showCelebrityRankPopup();
                        return false;
                    }
                })
                .preload();
    }

    /**
     * Private, so instances come only from CelebrityDialogBuilder.build().
     */
    private CelebrityDialog(Context context, CelebrityDialogData data) {
        super(context, R.style.NormalDialog);
        this.data = data;
    }

    static class CelebrityDialogData {
        PopupManager listener;
        public Context context;
        public CelebrityInfo info;
        public DialogMetaModel meta;

        public CelebrityDialogData(Context context) {
            this.context = context;
        }
    }

    /**
     * Gson target for bizPojo; only dateDesc is read in this file.
     */
    static class CelebrityInfo extends BaseModel {
        public String title;
        public String dateDesc;
        public String celebrityId;
    }
}
