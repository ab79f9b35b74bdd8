/*
 * Shows a web page in a container activity with its own back button and lets the page pick an
 * image for a file input. When the page asks for a file, the chrome client stores the callback and
 * opens a system image chooser under request code 100. onActivityResult then hands the picked Uri,
 * or null on cancel, to whichever stored callback is set and clears it. Back presses step back
 * through WebView history before the fragment finishes.
 */
package com.netease.lottery.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.netease.lottery.base.BaseBridgeWebFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.manager.ToastHelper;
import com.netease.lottery.util.DeviceUtil;
import com.netease.lottery.util.UserUtil;
import com.netease.lotterynews.R;

public class CustomerWebFragment extends BaseBridgeWebFragment {

    /**
     * Two callback forms: single Uri and Uri array; the array form is filled from
     * onShowFileChooser, and onActivityResult answers at most one per result.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbackArray;
    private Uri cameraImageUri;
    ImageView backButton;


    /**
     * Puts the url under "web_view_key" in the arguments and opens this fragment through the
     * container activity.
     */
    public static void openCustomerWeb(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("web_view_key", url);
        FragmentContainerActivity.startFragmentFromContext(context, CustomerWebFragment.class.getName(), bundle);

    }

    // WebChromeClient
    void setUploadCallbackArray(ValueCallback callback) {
        uploadCallbackArray = callback;
    }

    void launchImageChooser() {
        startImagePicker();
    }

    /**
     * Adds a 40 by 40 dp back icon below the title bar at child index 1 of the root layout; any
     * exception is only printed, and the page then has no button.
     */
    private void addBackButton() {
        try {
            backButton = new ImageView(getActivity());
            backButton.setImageResource(R.mipmap.back);
            backButton.setScaleType(ImageView.ScaleType.CENTER);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    DeviceUtil.dpToPx(getActivity(), 40.0F),
                    DeviceUtil.dpToPx(getActivity(), 40.0F));
            params.addRule(RelativeLayout.BELOW, com.netease.loginapi.R.id.title_bar);
            rootLayout.addView(backButton, 1, params);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tries WebView history first, then the user helper's back handling, and
                    // finishes the activity only if neither handled it.
                    if (!onBackPressed() && !UserUtil.handleBack(CustomerWebFragment.this)) {
                        getActivity().finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleUploadArrayResult(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            // The media scan is sent for cameraImageUri on every successful result, even when data
            // carries the picked Uri.
            scanMediaFile();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Uri[] resultArray = {result};
                    uploadCallbackArray.onReceiveValue(resultArray);
                } else {
                    uploadCallbackArray.onReceiveValue(null);
                }
            } else {
                // With no result data, the camera image Uri is delivered instead.
                Uri[] resultArray = {cameraImageUri};
                uploadCallbackArray.onReceiveValue(resultArray);
            }
        } else {
            uploadCallbackArray.onReceiveValue(null);
        }
        // Clearing the field after each answer keeps a later result from reaching an old request.
        uploadCallbackArray = null;
    }

    /**
     * Single-Uri counterpart of handleUploadArrayResult, answering uploadCallback the same way.
     */
    private void handleUploadResult(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            scanMediaFile();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    uploadCallback.onReceiveValue(result);
                } else {
                    uploadCallback.onReceiveValue(null);
                }
            } else {
                uploadCallback.onReceiveValue(cameraImageUri);
            }
        } else {
            uploadCallback.onReceiveValue(null);
        }
        uploadCallback = null;
    }

    /**
     * start the image picker through a chooser for openable images
     */
    private void startImagePicker() {
        // GET_CONTENT with the openable category offers only images that can be opened as a
        // stream; the chooser wraps it under request code 100.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 100);
    }

    /**
     * notify the device's media scanning service that a new file is present
     */
    private void scanMediaFile() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(cameraImageUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // uploadCallback is checked before uploadCallbackArray, so if both were set only the
        // single-Uri one is answered.
        if (requestCode == 100) {
            if (uploadCallback != null) {
                handleUploadResult(resultCode, intent);
            } else if (uploadCallbackArray != null) {
                handleUploadArrayResult(resultCode, intent);
            } else {
                ToastHelper.showToast("");
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the WebView had history to go back to, letting the caller fall
        // through otherwise.
        if (baseWebView != null && baseWebView.canGoBack()) {
            baseWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so rootLayout and baseWebView, used below, are already in
        // place.
        hideTitleLayout();
        addBackButton();
        // Replaces any chrome client set before, so this client handles only file choosing.
        baseWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                setUploadCallbackArray(filePathCallback);
                launchImageChooser();
                // Returning true tells the WebView the callback will be answered later, here from
                // onActivityResult.
                return true;
            }
        });
    }
}
