/*
 * Lets the user crop a picked or captured photo into an avatar and upload it. start packs the
 * picker's result into extras, which onCreate reads. loadImage then decodes the photo on a worker
 * thread and sends message 10 so the bitmap reaches the crop view on the main thread. Pressing
 * select clips and saves the image and uploads it through UserInfoUpdater, which answers through
 * the same handler: 1 returns the path and posts a UserInfoEvent, 2 shows a toast. The
 * loadingDialog field serves both the decode and upload phases, and it is dismissed on any
 * message.
 */
package com.netease.lottery.my.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.lottery.base.SwipeBackBaseActivity;
import com.netease.lottery.event.UserInfoEvent;
import com.netease.lottery.manager.ToastHelper;
import com.netease.lottery.util.BitmapSaver;
import com.netease.lottery.util.PhotoFileUtil;
import com.netease.lottery.widget.LoadingDialogHelper;
import com.netease.lotterynews.R;

import org.greenrobot.eventbus.EventBus;

public class AvatarEditActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    private String imagePath;

    private ClipImageLayout clipImageLayout;

    private TextView cancelButton;

    private TextView selectButton;

    /**
     * A Handler created without a Looper binds to the thread that builds the activity, so these
     * cases run on the main thread even when sent from the decode thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed for every message, so it closes both the "正在解析图片" and the "正在提交" dialog.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            switch (msg.what) {
                case 1: {
                    // The result intent carries imagePath, the file that was just uploaded.
                    setResultAndFinish(RESULT_OK);
                    //更新头像后需要重新获取用户数据
                    EventBus.getDefault().post(new UserInfoEvent());
                    break;
                }
                case 2: {
                    Bundle bundle = msg.getData();
                    String m = bundle.getString("message");
                    // Falls back to a default failure text when the bundle has no "message".
                    ToastHelper.showToast(TextUtils.isEmpty(m) ? "头像更新失败" : m);
                    break;
                }
                case 10: {
                    // bitmap stays null if decoding failed, which leaves the crop view empty.
                    if (bitmap != null) {
                        clipImageLayout.setBitmap(bitmap);
                    }
                    break;
                }
            }
        }
    };

    private void initView() {
        clipImageLayout = (ClipImageLayout) findViewById(R.id.clip_image);

        cancelButton = (TextView) findViewById(R.id.cancel);
        selectButton = (TextView) findViewById(R.id.select);
        cancelButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
    }

    private void setResultAndFinish(int resultCode) {
        Intent intent = new Intent();
        // On cancel before any select, imagePath is still null in the returned intent.
        intent.putExtra("image_path", imagePath);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel: {
                setResultAndFinish(RESULT_CANCELED);
                break;
            }

            case R.id.select: {
                // Replaces the decode dialog's reference; the handler dismisses only whichever
                // dialog is stored last.
                loadingDialog = new LoadingDialogHelper(this);
                loadingDialog.setMessage("正在提交");
                loadingDialog.show();
                Bitmap bitmap = clipImageLayout.getClippedBitmap();
                // The clipped bitmap goes to a fresh file first, so the upload works from a path
                // rather than from memory.
                imagePath = PhotoFileUtil.getNewPhotoPath();
                BitmapSaver.save(bitmap, imagePath);

                new UserInfoUpdater(handler).uploadAvatar(imagePath);
                break;
            }
        }
    }

    private Bitmap bitmap;
    private int resultCode;
    private Intent intent;
    private String cameraPhotoPath;
    private LoadingDialogHelper loadingDialog;

    private void loadImage() {
        loadingDialog = new LoadingDialogHelper(this);
        loadingDialog.setMessage("正在解析图片");
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // bitmap is written on this worker thread and read only after message 10 arrives
                // on the main thread.
                bitmap = PhotoDecoder.decode(AvatarEditActivity.this,
                        resultCode, intent, cameraPhotoPath);
                handler.sendEmptyMessage(10);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avatar_edit_activity);

        initView();

        // These extras are written by start. A missing resultCode counts as RESULT_CANCELED.
        resultCode = getIntent().getIntExtra("resultCode", RESULT_CANCELED);
        intent = getIntent().getParcelableExtra("data");
        cameraPhotoPath = getIntent().getStringExtra("cameraPhotoPath");

        loadImage();
    }

    /**
     * requestCode belongs to the caller; resultCode, intent and cameraPhotoPath are the photo
     * picker's own result, passed through for PhotoDecoder.
     */
    public static void start(Activity activity, int requestCode, int resultCode, Intent intent, String cameraPhotoPath) {
        Intent editIntent = new Intent(activity, AvatarEditActivity.class);
        editIntent.putExtra("resultCode", resultCode);
        editIntent.putExtra("data", intent);
        editIntent.putExtra("cameraPhotoPath", cameraPhotoPath);
        activity.startActivityForResult(editIntent, requestCode);
    }
}
