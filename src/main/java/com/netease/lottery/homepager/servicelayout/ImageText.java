/*
 * A LinearLayout that inflates item_image_text into itself during construction and then fills its
 * annotated fields. Both shorter constructors delegate down to the three-argument one, which calls
 * super, stores the context and runs initView. The @Bind fields are assigned by ButterKnife.bind,
 * which uses the matching ViewBinder to look up each id.
 */
package com.netease.lottery.homepager.servicelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lotterynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImageText extends LinearLayout {

    @Bind(R.id.image_text_content)
    LinearLayout imageTextContent;
    @Bind(R.id.item_home_service_model_layout)
    LinearLayout itemHomeServiceModelLayout;
    @Bind(R.id.home_service_model_img)
    CircleImageView homeServiceModelImg;
    @Bind(R.id.home_service_model_text)
    TextView homeServiceModelText;
    @Bind(R.id.home_service_model_new_img)
    ImageView homeServiceModelNewImg;

    private Context context;

    public ImageText(Context context) {
        this(context, null);
    }

    public void initView() {
        // Passing this as the parent with attachToRoot set to true adds the inflated views as
        // children of this layout. Binding has to come after inflation, or the id lookups would
        // find nothing.
        LayoutInflater.from(getContext()).inflate(R.layout.item_image_text, this, true);
        ButterKnife.bind(this, this);
    }

    public ImageText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

}
