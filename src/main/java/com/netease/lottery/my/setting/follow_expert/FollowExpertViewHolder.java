/*
 * One row of the followed-expert list: it shows the expert's avatar, nickname and a push on/off
 * image. Taps on that image go to the adapter's togglePush with the bound model and the row's
 * position. The model is kept in expert, so a click always uses whatever was last bound to this
 * recycled view.
 */
package com.netease.lottery.my.setting.follow_expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.lottery.model.FollowExpertModel;
import com.netease.lottery.util.GlideUtil;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

class FollowExpertViewHolder extends BaseViewHolder<FollowExpertModel> implements View.OnClickListener{
    ImageView avatarView;
    TextView nicknameView;
    ImageView openPushView;

    private FollowExpertAdapter adapter;
    private FollowExpertModel expert;

    public FollowExpertViewHolder(FollowExpertAdapter adapter, View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.follow_expert_avatar);
        nicknameView = itemView.findViewById(R.id.follow_expert_nickname);
        openPushView = itemView.findViewById(R.id.follow_expert_open_push);

        this.adapter = adapter;
    }

    @Override
    public void bindData(FollowExpertModel model) {
        try {
            // Assigned before the null check, so a null bind clears the previous expert. A later
            // tap then passes null, which togglePush returns on.
            expert = model;
            if (model == null) {
                return;
            }

            // The default avatar resource is passed as the image to use on error.
            GlideUtil.loadCenterCropImageWithError(getContext(), model.avatar, avatarView, R.mipmap.default_avatar_174);
            nicknameView.setText(model.nickname);
            if (model.openPush) {
                openPushView.setImageResource(R.drawable.turn_on);
            } else {
                openPushView.setImageResource(R.drawable.turn_off);
            }
            // The listener is attached only when a non-null model is bound.
            openPushView.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.follow_expert_open_push) {
                // position is the row position inherited from the base holder, read at click time.
                adapter.togglePush(expert, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
