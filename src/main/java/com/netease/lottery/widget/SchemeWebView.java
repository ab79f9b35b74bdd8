/*
 * A WebView that serves three bridge calls from its page, delivered as JsMessage objects through
 * its Handler. loadImage downloads an image on a worker thread, then on the main thread swaps the
 * page's image for the local file through replaceImageSrc and records the request and file URL
 * under the image index. showImage builds a gallery list from those two index-keyed maps and hands
 * it to the listener. notifyHeight resizes the view to the height the page reports in dp.
 * resetContent and clearContent empty both maps, so indices from earlier content drop out of the
 * gallery.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.netease.lottery.app.ImageLoader;
import com.netease.lottery.model.LoadImageRequest;
import com.netease.lottery.model.ShowImageRequest;
import com.netease.lottery.new_scheme.view.ImageSelectListener;
import com.netease.lottery.new_scheme.view.ImageItem;
import com.netease.lottery.util.DensityUtils;
import com.netease.lottery.util.LogUtils;
import com.netease.lottery.util.ImageUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Future;

import org.json.JSONObject;

import jsbridge.JsMessage;

public class SchemeWebView extends WebView {
    public static final String TAG = SchemeWebView.class.getSimpleName();

    // 0~imageCount图片id，
    //保存图片缩略图
    private SparseArray<String> thumbnails = new SparseArray<>();
    //保存图片请求
    private SparseArray<LoadImageRequest> imageRequests = new SparseArray<>();

    /**
     * Built with no Looper, so it runs on the looper of the thread that constructs this view; only
     * what 1000 with a JsMessage in obj is handled, every other message is dropped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    final JsMessage jsMessage = (JsMessage) msg.obj;
                    handleJsApi(jsMessage);
                    break;
                default:
                    break;
            }
        }
    };

    public SchemeWebView(Context context) {
        super(context);
    }

    public SchemeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SchemeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Checks for an exact "loadImage" first, then an exact "showImage", then any method name
     * ending in "notifyHeight"; names matching none of these are ignored.
     */
    private void handleJsApi(JsMessage message) {
        String method = message.method;
        if (method.equals("loadImage")) {
            loadImage(message.params);
        } else if (method.equals("showImage")) {
            showImage(message.params);
        } else if (method.endsWith("notifyHeight")) {
            // Starts at 0 so a parse failure changes nothing, and a missing "h" yields -1, which
            // the check below also skips.
            int height = 0;
            try {
                JSONObject object = new JSONObject(message.params);
                height = object.optInt("h", -1);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error(TAG, "handlerJsApi: getWebViewHeight error");
            }
            if (height > 0) {
                // The cast requires the parent to give RelativeLayout params; with h = 300 on a
                // screen of density 3, the view becomes 900 px tall.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();
                lp.height = DensityUtils.dpToPx(this.getContext(), height);
                this.setLayoutParams(lp);
            }
        }
    }

    /**
     * Gson returns null for an empty message, in which case no download starts.
     */
    private void loadImage(String msg) {
        Gson gson = new Gson();
        final LoadImageRequest loadImageRequest = gson.fromJson(msg, LoadImageRequest.class);
        if (loadImageRequest != null) {
            final Context context = getContext();
            new AsyncTask<LoadImageRequest, Void, File>() {
                @Override
                protected File doInBackground(LoadImageRequest... params) {
                    // The dp size is turned into pixels before the download; get() blocks the
                    // worker thread, and any failure leaves the file null.
                    Future<File> target = ImageLoader.with(context).load(new ImageUrl(loadImageRequest.url)).downloadOnly(DensityUtils.dpToPx(context, loadImageRequest.width), DensityUtils.dpToPx(context, loadImageRequest.height));
                    File file = null;
                    try {
                        file = target.get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return file;
                }

                @Override
                protected void onPostExecute(File file) {
                    // Runs on the main thread, and only a file that exists is recorded, so failed
                    // downloads never appear in the gallery.
                    if (file != null && file.exists()) {
                        String url = "file://" + file.getAbsolutePath();
                        runJavascript("replaceImageSrc(" + loadImageRequest.index + ",'" + url + "')");
                        imageRequests.put(loadImageRequest.index, loadImageRequest);
                        thumbnails.put(loadImageRequest.index, url);
                    }
                }

            }.execute(loadImageRequest);
        }
    }

    /**
     * Without a listener, or before any image has been recorded, a tap does nothing.
     */
    private void showImage(String msg) {
        if (imageClickedListener == null) {
            return;
        }
        if (imageRequests.size() == 0 || thumbnails.size() == 0) {
            return;
        }
        Gson gson = new Gson();
        ShowImageRequest image = gson.fromJson(msg, ShowImageRequest.class);
        ArrayList<ImageItem> images = new ArrayList<>();
        int position = -1;
        // SparseArray keys run in ascending order, so the gallery follows image index order, and
        // indices missing from either map are skipped.
        for (int k = 0; k < imageRequests.size(); k++) {
            int i = imageRequests.keyAt(k);
            if (imageRequests.get(i) == null || thumbnails.get(i) == null) {
                //如果没有请求
                continue;
            }
            ImageItem item = new ImageItem();
            item.imageThumbnail = thumbnails.get(i);
            item.imageUrl = imageRequests.get(i).url;
            images.add(item);
            // With images 0, 2 and 5 recorded and index 5 tapped, position becomes 2; if the
            // tapped index was never recorded it stays -1.
            if (position == -1) {
                if (image.index == imageRequests.get(i).index) {
                    position = images.size() - 1;
                }
            }
        }
        imageClickedListener.onImageSelected(images, position);
    }

    /**
     * Null or empty scripts are skipped; otherwise the script runs in the current page through a
     * javascript: URL.
     */
    public void runJavascript(String script) {
        if (!TextUtils.isEmpty(script)) {
            this.loadUrl("javascript:" + script);
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Keeps the client in a field before passing it on to the WebView.
        webChromeClient = client;
        super.setWebChromeClient(client);
    }

    /**
     * Receives the gallery list and start position from showImage; while null, taps are ignored.
     */
    private ImageSelectListener imageClickedListener;

    public void setImageClickedListener(ImageSelectListener imageClickedListener) {
        this.imageClickedListener = imageClickedListener;
    }

    /**
     * Holds the last client passed to setWebChromeClient.
     */
    private WebChromeClient webChromeClient;

    /** Forgets the images of the content shown before (the old plan detail's content row). */
    public void resetContent() {
        thumbnails.clear();
        imageRequests.clear();
    }

    /** Shows the given HTML as the page's content. */
    public void loadContent(String content) {
        // Relative paths in the HTML resolve against the app's assets web folder; this call leaves
        // the image maps as they are.
        loadDataWithBaseURL("file:///android_asset/web/", content, "text/html", "utf-8", null);
    }

    /** Shows an empty page. */
    public void clearContent() {
        // Empties the image maps before the blank page loads, so old indices cannot reach the
        // gallery.
        resetContent();
        loadUrl("about:blank");
    }

}
