/*
 * Dialog offering camera or gallery as a photo source, reporting the choice to the caller's click
 * listener. Its layout is inflated lazily and set as content in onCreate, and the two buttons are
 * wired right after. Both buttons go through checkCameraAndRun. The gallery action always runs at
 * once. The camera action runs at once only when the camera permission is already granted;
 * otherwise it waits behind an explanation dialog. After the action runs, the caller's listener is
 * invoked and this dialog is dismissed.
 */
package com.netease.lottery.manager.popup.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.netease.lottery.databinding.DialogPhotoPermisssionBinding
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lotterynews.R

class PhotoPermissionDialog(context: Context, val onClickListener: DialogInterface.OnClickListener) :
    Dialog(context, R.style.NormalDialog) {
    /**
     * Inflated on first access in onCreate, so the views wired in bindClickListeners are the same
     * ones shown.
     */
    private val binding by lazy {
        DialogPhotoPermisssionBinding.inflate(layoutInflater)
    }

    private fun bindClickListeners() {
        binding.camera.setOnClickListener {//拍摄
            checkCameraAndRun(true) {
                // Index 0 means camera was chosen; the gallery button passes 1.
                onClickListener.onClick(this, 0)
                dismiss()
            }
        }
        binding.gallery.setOnClickListener {//相册
            checkCameraAndRun(false) {
                onClickListener.onClick(this, 1)
                dismiss()
            }
        }


    }

    //检查相机权限
    fun checkCameraAndRun(checkCamera: Boolean, function: () -> Unit) {
        // With checkCamera false the action runs immediately. With true and no camera grant, the
        // action runs only if the explanation dialog's positive button is tapped.
        if (checkCamera) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                NormalDialog.NormalDialogBuilder(context)
                    .setMessage("相机：在您开启相机权限后，您允许我方访问相机，以便使您可以拍摄、上传照片\n\n相册：在您开启相册权限后，您允许我们访问您的相册、图片，以便使您可以上传图片")
                    .setPositiveButton("") {
                        function()
                    }
                    .build().show()
            } else {
                function()
            }
            return
        } else {
            function()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindClickListeners()
    }

    companion object Factory {

        /**
         * Lets Java callers use PhotoPermissionDialog.create(...), which returns the base Dialog
         * type.
         */
        @JvmStatic
        fun create(context: Context, onClickListener: DialogInterface.OnClickListener): Dialog {
            return PhotoPermissionDialog(context, onClickListener)
        }
    }

}
