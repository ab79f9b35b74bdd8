/*
 * Screen for writing feedback, either as a new entry or as a reply to the stored feedback chosen
 * by a feedback_id argument. The user may attach one image from the album or camera, and new
 * entries may also carry an email. A picked image is decoded at 280x280 and written to a new file.
 * That file path is what submitFeedback hands to FeedbackManager. In the image container, child 0
 * is the preview and children 1 and 2 are the add controls, and the code always shows either the
 * preview or both controls. Sending shows a loading state until a FeedbackAddEvent or
 * FeedbackNewMsgEvent arrives, which shows a toast and closes the activity.
 */
package com.netease.lottery.galaxy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.lottery.app.GlideUtils;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.event.FeedbackAddEvent;
import com.netease.lottery.event.FeedbackNewMsgEvent;
import com.netease.lottery.galaxy.aamodel.AAFeedback;
import com.netease.lottery.manager.ToastHelper;
import com.netease.lottery.util.BitmapSaver;
import com.netease.lottery.util.DeviceUtil;
import com.netease.lottery.util.LogUtil;
import com.netease.lottery.util.PhotoFileUtil;
import com.netease.lottery.util.UserUtil;
import com.netease.lotterynews.R;

import app.analytics2.FeedbackManager;
import app.analytics2.FeedbackTracker;
import app.permission.PermissionDialogs;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFeedbackFragment extends BaseFragment {
    public static final String TAG = "AddFeedbackFragment";
    private EditText contentInput;
    private TextView deviceInfoView;
    private EditText emailInput;
    private LinearLayout imageContainer;
    /**
     * The path the picker callback reports for the camera shot. It is kept across recreation
     * through onSaveInstanceState and read back in onCreate.
     */
    private String cameraPhotoPath;
    /**
     * File written from the decoded bitmap; this is the path sent with the feedback, and null
     * means no image.
     */
    private String picturePath;
    /**
     * Set only when a feedback_id argument exists. Non-null switches the screen to reply mode.
     */
    private AAFeedback feedback;

    /**
     * Removes the written copy and clears the path so nothing is attached. It then swaps back to
     * the add controls by hiding child 0 and showing children 1 and 2.
     */
    private void deletePickedImage() {
        LogUtil.debug(TAG, "deletePickedImage: " + this.hashCode());
        if (this.picturePath != null) {
            new File(this.picturePath).delete();
            this.picturePath = null;
        }
        imageContainer.getChildAt(0).setVisibility(View.GONE);
        imageContainer.getChildAt(1).setVisibility(View.VISIBLE);
        imageContainer.getChildAt(2).setVisibility(View.VISIBLE);
    }

    /**
     * No arguments, so onCreate leaves feedback null and the screen creates new feedback.
     */
    public static void start(Activity activity) {
        FragmentContainerActivity.startFragment(activity, AddFeedbackFragment.class.getName(), null);
    }

    /**
     * The id is looked up in onCreate, which switches the screen to reply mode.
     */
    public static void startEdit(Activity activity, long feedbackId) {
        Bundle args = new Bundle();
        args.putLong("feedback_id", feedbackId);
        FragmentContainerActivity.startFragment(activity, AddFeedbackFragment.class.getName(), args);
    }

    /**
     * The preview shows at once, but picturePath changes only when the 280x280 bitmap is ready and
     * saved. A send before then uses the previous value, which is null if nothing was picked.
     */
    private void showAlbumImage(Uri imageUri) {
        imageContainer.getChildAt(0).setVisibility(View.VISIBLE);
        imageContainer.getChildAt(1).setVisibility(View.GONE);
        imageContainer.getChildAt(2).setVisibility(View.GONE);
        GlideUtils.with(this).asBitmap().load(imageUri).into(new SimpleTarget<Bitmap>(280, 280) {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                picturePath = PhotoFileUtil.getNewPhotoPath();
                BitmapSaver.save(resource, picturePath);
                ((ImageView) imageContainer.getChildAt(0)).setImageBitmap(resource);
            }
        });
    }

    /**
     * Both fields are trimmed first, so content of "  " counts as empty: it triggers a toast and
     * nothing is sent. The tracker gets the existing feedback's fid in reply mode and null for new
     * feedback.
     */
    private void submitFeedback() {
        String content = contentInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast("请填写反馈内容");
            return;
        }
        String longMsg = null;
        if (feedback != null) {
            longMsg = feedback.fid;
        }
        FeedbackTracker.trackSubmit(longMsg);
        // Loading stays on until one of the two event handlers below turns it off.
        showLoading(true);
        if (feedback == null) {
            // 新建反馈
            FeedbackManager.getInstance().sendFeedback(content, picturePath, email);
        } else {
            // 增加消息
            FeedbackManager.getInstance().sendFeedbackReply(feedback, content, picturePath);
        }
    }

    protected void showImageFile(String imgFile) {
        imageContainer.getChildAt(0).setVisibility(View.VISIBLE);
        imageContainer.getChildAt(1).setVisibility(View.GONE);
        imageContainer.getChildAt(2).setVisibility(View.GONE);
        GlideUtils.with(this).asBitmap().load("file://" + imgFile).into(new SimpleTarget<Bitmap>(280, 280) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                picturePath = PhotoFileUtil.getNewPhotoPath();
                BitmapSaver.save(resource, picturePath);
                ((ImageView) imageContainer.getChildAt(0)).setImageBitmap(resource);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or photo leaves the current image as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request codes other than the two handled cases fall through and are ignored.
        switch (requestCode) {
            case 65534:
                // Album
                Uri imageUri = data.getData();
                if (imageUri == null) {
                    return;
                }
                FeedbackTracker.trackImagePicked("album");
                showAlbumImage(imageUri);
                break;
            case 65535:
                // Camera
                FeedbackTracker.trackImagePicked("camera");
                // When data is null, its URI is null or not a file URI, the path stored by the
                // picker callback is used.
                if (data != null) {
                    imageUri = data.getData();
                    if (imageUri != null && "file".equals(imageUri.getScheme())) {
                        showImageFile(imageUri.getPath());
                        break;
                    }
                }
                // A null stored path with no usable file URI shows nothing and keeps the current
                // image.
                if (cameraPhotoPath != null) {
                    showImageFile(cameraPhotoPath);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key exists only if onSaveInstanceState ran before recreation.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("cameraPhotoPath")) {
                this.cameraPhotoPath = savedInstanceState.getString("cameraPhotoPath");
            }
        }
        Bundle args = getArguments();
        // Without a feedback_id the field stays null and the screen acts in new-feedback mode.
        if (args != null && args.containsKey("feedback_id")) {
            this.feedback = FeedbackManager.getInstance().getFeedbackById(args.getLong("feedback_id"));
        }
        // Registered after feedback is resolved; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedbackAddEvent event) {
        showLoading(false);
        DeviceUtil.hideSoftInput(getActivity(), contentInput);
        // Success is shown only when shouldRetry is present and not 1. For example, 0 gives
        // "发送成功", while 1 or null gives the failure toast. The activity closes in either case.
        if (event.feedback != null && event.feedback.shouldRetry != null
                && event.feedback.shouldRetry.intValue() != 1) {
            ToastHelper.showToast("发送成功");
        } else {
            ToastHelper.showToast("发送失败，网络恢复后会自动重发！");
        }
        getActivity().finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 0 is the camera permission and 1 is storage. An empty result, or a first
        // entry other than PERMISSION_GRANTED, counts as denied.
        if (requestCode != 0) {
            if (requestCode == 1) {
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A granted storage permission needs no further action here.
                return;
            }
            return;
        }
        // Like storage, a granted camera permission only skips the toast.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), "拍照权限被拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Written even when null, so a restore then yields null rather than a stale path.
            outState.putString("cameraPhotoPath", this.cameraPhotoPath);
        }
    }

    /**
     * Builds the form, wires the send button to submitFeedback, and sets up the image container's
     * listeners.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("意见反馈");
        addTextButton("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
        View content = View.inflate(getActivity(), R.layout.fragment_feedback_add, null);
        contentInput = (EditText) content.findViewById(R.id.feedback_content);
        emailInput = (EditText) content.findViewById(R.id.email);
        imageContainer = (LinearLayout) content.findViewById(R.id.add_img);
        deviceInfoView = (TextView) content.findViewById(R.id.device_info);
        deviceInfoView.setText(DeviceUtil.getDeviceInfo());
        // The preview has its own listener, so a tap on it deletes the image instead of reaching
        // the container's picker listener.
        imageContainer.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackTracker.trackImageDeleted();
                deletePickedImage();
            }
        });
        imageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback stores the camera target path so onActivityResult can fall back to
                // it when the camera result carries no file URI.
                PermissionDialogs.showFragmentPicker(AddFeedbackFragment.this, new PermissionDialogs.ResultCallback() {
                    @Override
                    public void onResult(String cameraPhotoPath) {
                        AddFeedbackFragment.this.cameraPhotoPath = cameraPhotoPath;
                    }
                });
            }
        });
        addContentView(content, true);
        // Reply mode hides the email field, so the email is never sent with a reply. New mode
        // prefills it from the user's stored email.
        if (feedback != null) {
            emailInput.setVisibility(View.GONE);
        } else {
            emailInput.setText(UserUtil.getEmail());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedbackNewMsgEvent event) {
        // A null result is ignored entirely, leaving the loading state and the screen open.
        if (event.success == null) {
            return;
        }
        DeviceUtil.hideSoftInput(getActivity(), contentInput);
        showLoading(false);
        if (!event.success) {
            ToastHelper.showToast("发送失败，网络恢复后会自动重发！");
        } else {
            ToastHelper.showToast("发送成功");
        }
        // Closes the screen after any non-null result, success or failure.
        getActivity().finish();
    }
}
