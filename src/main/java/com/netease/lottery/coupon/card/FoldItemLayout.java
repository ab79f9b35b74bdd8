/*
 * A LinearLayout that shows a title row and a body text that can be folded away. Tapping the title
 * row flips an expanded flag, and updateFoldState maps that flag to the body's visibility and an
 * up or down arrow image. setTitleAndText fills both texts and applies the current flag, so the
 * view matches the flag before the first tap.
 */
package com.netease.lottery.coupon.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class FoldItemLayout extends LinearLayout {
    public FoldItemLayout(Context context){
        this(context,null);
    }

    public FoldItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FoldItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }
    @Bind(R.id.vTitle)
    TextView titleTv;
    @Bind(R.id.text_tv)
    TextView textTv;
    @Bind(R.id.up_img)
    ImageView upImg;
    @Bind(R.id.text_layout)
    LinearLayout textLayout;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;

    public void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.fold_item_layout, this, true);
        ButterKnife.bind(this,this);
        // The listener is attached once per instance and needs titleLayout to be bound already, so
        // it must follow ButterKnife.bind.
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                updateFoldState();
            }
        });
    }
    /**
     * Starts false, so a new item is collapsed. Its initializer runs before initView in the
     * constructor, and only the click handler changes it.
     */
    private boolean expanded = false;
    /**
     * Only reads the flag and never changes it. Before the first call, the body's visibility and
     * the arrow come from the inflated layout.
     */
    public void updateFoldState(){
        if(expanded){
            upImg.setImageResource(R.mipmap.combined_shape_up);
            textLayout.setVisibility(VISIBLE);
        }else{
            upImg.setImageResource(R.mipmap.combined_shape_down);
            textLayout.setVisibility(GONE);
        }
    }

    public void setTitleAndText(String title,String text){
        titleTv.setText(title);
        textTv.setText(text);
        updateFoldState();
    }
}
