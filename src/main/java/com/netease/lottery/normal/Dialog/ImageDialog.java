/*
 * Popup dialog that shows a single remote image with a close button. ImageDialogBuilder fills an
 * ImageDialogParams and builds the dialog with outside-touch cancel turned off. show() first
 * preloads the image through Glide, and the dialog really shows only when that load succeeds.
 * onCreate then inflates the binding, wires both clicks and loads the image into the view at its
 * original size. If the preload fails, notifyDismiss is called instead and the dialog is never
 * shown.
 */
package com.netease.lottery.normal.Dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.netease.lottery.app.GlideUtils;
import com.netease.lottery.databinding.DialogImageBinding;
import com.netease.lottery.manager.popup.dialog.PopupDialog;
import com.netease.lotterynews.R;

public class ImageDialog extends PopupDialog implements View.OnClickListener {

    private DialogImageBinding binding;
    ImageView imageView;
    ImageView closeView;

    /**
     * The same object the builder filled, so builder setters called after build still change this
     * dialog.
     */
    private final ImageDialogParams params;

    public ImageDialog(@NonNull Context context, ImageDialogParams params) {
        super(context, R.style.NormalDialog);
        this.params = params;
    }

    public static class ImageDialogBuilder {
        private final ImageDialogParams params;

        public ImageDialogBuilder(Context context) {
            params = new ImageDialogParams(context);
        }

        public ImageDialogBuilder setImageClickListener(View.OnClickListener imageClickListener) {
            params.imageClickListener = imageClickListener;
            return this;
        }

        public ImageDialogBuilder setImageUrl(String imageUrl) {
            params.imageUrl = imageUrl;
            return this;
        }

        public ImageDialog build() {
            ImageDialog normalDialog = new ImageDialog(params.context, params);
            // Outside taps do not cancel the dialog; only the close view or an explicit dismiss
            // closes it.
            normalDialog.setCanceledOnTouchOutside(false);
            return normalDialog;
        }

        /** Same as {@link #build()}. */
        public ImageDialog create() {
            return build();
        }
    }

    static class ImageDialogParams {
        public ImageDialogParams(Context context) {
            this.context = context;
        }
        public Context context;
        public String imageUrl;
        public View.OnClickListener imageClickListener;
    }


    private void bindImage() {
        // Both views route to this class's onClick, which tells them apart by view id.
        imageView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // SIZE_ORIGINAL for both dimensions loads the image at its source pixel size rather than
        // the view's size.
        GlideUtils.with(params.context)
                .load(params.imageUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(imageView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this inflate, so bindImage must run after the fields below
        // are assigned.
        binding = DialogImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imageView = binding.image;
        closeView = binding.close;

        bindImage();
    }

    @Override
    public void onClick(View v) {
        // The close id dismisses the dialog. The image id forwards to the optional listener and
        // leaves the dialog open.
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case com.bun.miitmdid.R.id.image:
                if (params.imageClickListener != null) {
                    params.imageClickListener.onClick(v);
                }
                break;
        }
    }

    @Override
    public void show() {
        // 图片预加载成功后才真正显示弹窗
        GlideUtils.with(params.context)
                .load(params.imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Calls PopupDialog's show directly. Calling show() here would run this
                        // override again and start another preload.
                        ImageDialog.super.show();
                        // Returning true from either callback tells Glide the result was handled
                        // here.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On a failed load the dialog is never shown, and notifyDismiss is called
                        // in its place.
                        notifyDismiss();
                        return true;
                    }
                }).preload();
    }
}
