/*
 * Keeps a single app-wide spinner dialog tied to one Context. showLoading reuses it for the same
 * context and replaces it for a different one. dismissLoading closes it and forgets both the
 * dialog and its context. The spinner view and rotation animation are static and are rebound by
 * each new dialog's setup.
 */
package app.ui.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.jdpaysdk.author.R;

public class LoadingDialog extends Dialog {
	/**
	 * Static fields are overwritten whenever a new dialog runs initView, so they always refer to
	 * the latest instance.
	 */
	private static ImageView loadingView;
	private static Animation rotateAnimation;
	private static LoadingDialog instance;
	private static Context ownerContext;
	
	private LoadingDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
		initView(context);
	}

	private TextView messageView = null;
	
	/**
	 * Any exception while dismissing is swallowed. The finally block always clears the instance
	 * and context, so the next show builds a fresh dialog.
	 */
	public static synchronized void dismissLoading() {
		try {
			if (instance != null && instance.isShowing()) {
				instance.dismiss();
			}
			
			if (loadingView != null) {
				loadingView.clearAnimation();
			}
		} catch (Exception e) {
		} finally {
			instance = null;
			ownerContext = null;
		}
	}
	
	public static synchronized void showLoading(Context context) {
		// Contexts are compared by identity. A dialog built for another context is torn down
		// before a new one is created.
		if (instance != null && ownerContext != context) {
			dismissLoading();
		}
		if (instance == null) {
		    instance = new LoadingDialog(context);
		    ownerContext = context;
		}
		
		instance.show();
		// Clearing first restarts the rotation from the beginning on every show, even when the
		// dialog is already visible.
		loadingView.clearAnimation();
		loadingView.startAnimation(rotateAnimation);
	}
	
	 private void initView(Context context) { 
		 setContentView(R.layout.author_progressdialog);
		 getWindow().getAttributes().gravity=Gravity.CENTER;
		 loadingView=(ImageView) findViewById(R.id.loadingImageView);
	     messageView = (TextView) findViewById(R.id.id_tv_loadingmsg);
	     rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.author_rotate);
	     LinearInterpolator linearInterpolator=new LinearInterpolator();
	     rotateAnimation.setInterpolator(linearInterpolator);
	     // The back key cannot close the dialog, so only dismissLoading closes it.
	     setCancelable(false);
	 } 
}
