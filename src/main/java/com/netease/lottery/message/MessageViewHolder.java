/*
 * Shows one message row and its long-press menu. bind colours the row by read state and picks one
 * of two layouts: type id 1 renders a JSON array of name and keywords entries as sub-rows sharing
 * one name width, and every other type shows a title, an abstract and an optional image. onTouch
 * records the finger position so onLongClick can open a copy/delete popup there. Clicks and popup
 * actions act on the model from the last bind.
 */
package com.netease.lottery.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.ASMPrivacyUtil;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.model.MessageModel;
import com.netease.lottery.util.DensityUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import presenter.MessagePresenter;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageViewHolder extends BaseViewHolder<MessageModel> implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    /**
     * ARGB text colours: the first for read rows and for abstracts, the others for the unread
     * name, time and title.
     */
    private static final int holderRead = 0xFF999999;
    private static final int holderName = 0xFF666666;
    private static final int holderTime = 0xFFBBBBBB;
    private static final int holderTitle = 0xFF1A1A1A;
    @Bind(R.id.msg_type_icon)
    ImageView msg_type_icon;
    @Bind(R.id.msg_type_name)
    TextView msg_type_name;
    @Bind(R.id.msg_time)
    TextView msg_time;
    @Bind(R.id.msg_title)
    TextView msg_title;
    @Bind(R.id.msg_image)
    ImageView msg_image;
    @Bind(R.id.msg_system_abstract)
    LinearLayout msg_system_abstract;
    @Bind(R.id.msg_abstract)
    TextView msg_abstract;
    private MessagePresenter presenter;
    private MessageModel model;
    /**
     * Last touch position within the item view, set by onTouch and read by getPopupWindow to place
     * the menu; rawTouchY is relative to the screen.
     */
    private int touchX;
    private int touchY;
    private int rawTouchY;
    /**
     * Popup size is measured once, when the popup is first built; popupX and popupY are offsets
     * recomputed on each getPopupWindow call.
     */
    private int popupWidth;
    private int popupHeight;
    private int popupX;
    private int popupY;
    PopupWindow popupWindow;


    public MessageViewHolder(MessagePresenter presenter, View v) {
        super(v);
        // Fields are bound first; the row then reports clicks, long clicks and touches to this
        // holder.
        ButterKnife.bind(this, itemView);
        this.presenter = presenter;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        itemView.setOnTouchListener(this);
    }

    private void addSystemAbstracts(float width, JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            String name = obj.optString("name");
            String keywords = obj.optString("keywords");
            View v = createSystemAbstractView(width, name, keywords);
            msg_system_abstract.addView(v);
        }

    }

    private View createSystemAbstractView(float width, String name, String keywords) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.msg_system_abstract, null);
        view.setLayoutParams(layoutParams);
        TextView nameTv = (TextView) view.findViewById(R.id.tv_1);
        TextView keywordTv = (TextView) view.findViewById(R.id.tv_2);
        nameTv.setText(name);
        keywordTv.setText(keywords);

        // An empty name or empty keywords hides that label, so a sub-row may show only one of
        // them.
        if (TextUtils.isEmpty(name)) {
            nameTv.setVisibility(View.GONE);
        } else {
            nameTv.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(keywords)) {
            keywordTv.setVisibility(View.GONE);
        } else {
            keywordTv.setVisibility(View.VISIBLE);
        }
        // Casting truncates, so adding 1 keeps the minimum at or above the measured width: 57.3
        // gives 58. A width of 0 leaves the default.
        if (width > 0) {
            nameTv.setMinWidth((int) (width + 1));
        }
        // Read messages grey out both labels; unread ones keep the layout's colours. This relies
        // on bind having stored model first.
        if (Boolean.TRUE.equals(model.isRead())) {
            nameTv.setTextColor(holderRead);
            keywordTv.setTextColor(holderRead);
        }
        return view;
    }


    /**
     * For type 1, the name and keywords of each entry run together with no separator: entries {A,
     * x} and {B, y} give AxBy. Other types give the title, then the abstract. An error is printed
     * and keeps whatever was appended before it.
     */
    private ClipData buildClipData() {
        StringBuffer sb = new StringBuffer();
        if (Integer.valueOf(1).equals(model.getMsgTypeId())) {
            try {
                JSONArray array = new JSONArray(model.getMsgAbstract());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    String name = obj.optString("name");
                    String keyword = obj.optString("keywords");
                    sb.append(name);
                    sb.append(keyword);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            sb.append(model.getMsgTitle());
            sb.append(model.getMsgAbstract());
        }
        return ClipData.newPlainText("copy", sb);
    }

    /**
     * Uses the paint of a freshly inflated sub-row label, so widths match the real rows; only
     * entries with non-empty keywords count, and 0 stays if none qualify.
     */
    private float measureMaxNameWidth(JSONArray array) {
        float maxNameWith = 0;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.msg_system_abstract, null);
        view.setLayoutParams(layoutParams);
        TextView nameTv = (TextView) view.findViewById(R.id.tv_1);
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            String name = obj.optString("name");
            String keywords = obj.optString("keywords");
            if (!TextUtils.isEmpty(keywords)) {
                float width = nameTv.getPaint().measureText(name);
                if (width > maxNameWith) {
                    maxNameWith = width;
                }
            }
        }
        return maxNameWith;
    }


    public PopupWindow getPopupWindow() {
        // The popup, its listeners and its measured size are built once per holder and reused
        // across binds; the listeners read model when clicked, so they act on the currently bound
        // message.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popupwindow_message, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(itemView.getContext().getResources(), (Bitmap) null));
            popupWindow.setFocusable(true);
            View.OnClickListener itemClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.copy:
                            ClipboardManager boardManager = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = buildClipData();
                            // the privacy helper takes over the clipboard write when it is active
                            if (ASMPrivacyUtil.isPrivacyNotAgreed()) {
                                ASMPrivacyUtil.setPrimaryClip(clip);
                            } else {
                                boardManager.setPrimaryClip(clip);
                            }
                            getPopupWindow().dismiss();
                            break;
                        case R.id.delete:
                            presenter.deleteMessage(model);
                            getPopupWindow().dismiss();
                            break;
                    }
                }
            };

            TextView copy = (TextView) popupView.findViewById(R.id.copy);
            copy.setOnClickListener(itemClick);
            TextView delete = (TextView) popupView.findViewById(R.id.delete);
            delete.setOnClickListener(itemClick);

            // Measuring with UNSPECIFIED specs gives the popup's natural size before it has been
            // shown, which the offsets below need.
            popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            popupHeight = popupView.getMeasuredHeight();
            popupWidth = popupView.getMeasuredWidth();
        }
        // Centres the popup horizontally on the touch: touchX 300 and popupWidth 120 give an x
        // offset of 240.
        popupX = touchX - popupWidth / 2;
        // showAsDropDown offsets from the item's bottom edge. In the upper half of the screen the
        // popup's top sits at the touch point; otherwise its bottom does: item height 200, touchY
        // 50 and popupHeight 80 give -150 or -230.
        if (rawTouchY < DensityUtil.getScreenHeight(itemView.getContext()) / 2) {
            popupY = 0 - (itemView.getHeight() - touchY);
        } else {
            popupY = 0 - (itemView.getHeight() - touchY) - popupHeight;
        }
        return popupWindow;
    }


    @Override
    public void bind(final MessageModel model) {
        this.model = model;
        // A null model is still stored, and the views keep what the previous bind showed.
        if (model == null) return;
        if (Boolean.TRUE.equals(model.isRead())) {
            msg_type_name.setTextColor(holderRead);
            msg_time.setTextColor(holderRead);
            msg_title.setTextColor(holderRead);
            msg_abstract.setTextColor(holderRead);
        } else {
            msg_type_name.setTextColor(holderName);
            msg_time.setTextColor(holderTime);
            msg_title.setTextColor(holderTitle);
            msg_abstract.setTextColor(holderRead);
        }
        // set image
        ImageLoader.loadIcon(Lottery.getContext(), this.model.getMsgTypeIcon(), msg_type_icon);
        // set name
        msg_type_name.setText(this.model.getMsgTypeName());
        // set time
        msg_time.setText(this.model.getMsgTime());
        // Recycled holders keep earlier sub-rows, so the container is emptied before any are
        // added.
        msg_system_abstract.removeAllViews();

        // Type id 1 expects msgAbstract to hold a JSON array of objects with name and keywords; a
        // null type id fails the equals and takes the other branch.
        if (Integer.valueOf(1).equals(this.model.getMsgTypeId())) { // 系统通知样式
            msg_title.setVisibility(View.GONE);
            msg_image.setVisibility(View.GONE);
            msg_abstract.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(this.model.getMsgAbstract())) {
                msg_system_abstract.setVisibility(View.VISIBLE);
                try {
                    JSONArray abstractArray = new JSONArray(this.model.getMsgAbstract());
                    // The widest name is measured first so every sub-row can share it; on an error
                    // the container stays visible with only the rows already added.
                    float nameMaxWidth = measureMaxNameWidth(abstractArray);
                    addSystemAbstracts(nameMaxWidth, abstractArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // set title
            msg_title.setText(this.model.getMsgTitle());
            msg_title.setVisibility(View.VISIBLE);
            // set abstract
            msg_abstract.setText(this.model.getMsgAbstract());
            msg_abstract.setVisibility(View.VISIBLE);
            // if image url isEmpty
            if (TextUtils.isEmpty(this.model.getMsgImage())) {
                msg_image.setVisibility(View.GONE);
            } else {
                ImageLoader.loadImage(Lottery.getContext(), this.model.getMsgImage(), msg_image);
                msg_image.setVisibility(View.VISIBLE);

            }
            msg_system_abstract.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Plain clicks go to the presenter with the bound model and the row view.
        presenter.onItemClick(model, itemView);
    }

    @Override
    public boolean onLongClick(View view) {
        getPopupWindow().showAsDropDown(itemView, popupX, popupY);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unhandled here, so click and long-click detection still
        // run; positions are recorded on every event, including the down that precedes a long
        // press.
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        rawTouchY = (int) event.getRawY();
        return false;
    }
}
