/*
 * Fills a list row for each expert plan (ExpPlanModel) and makes each row open that plan's detail
 * screen. getView reuses convertView whenever it can, with an ExpInfoHolder kept in the view's tag
 * so no lookup is repeated. It then writes the title, the earliest-match line, the price label and
 * the result row from the model. updatePlans is the only writer of planList: it either replaces
 * the list or appends to it, and then asks the list to redraw.
 */
package com.netease.lottery.expert;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.model.ExpPlanModel;
import com.netease.lottery.model.LatestMatchModel;
import com.netease.lottery.new_scheme.NewSchemeDetailFragment;
import com.netease.lottery.util.AccountUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ExpInfoAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Stays null until updatePlans is first called with refresh true. The adapter keeps the
	 * caller's list object itself, so later appends also change that caller's list.
	 */
	private List<ExpPlanModel> planList;

	public ExpInfoAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView draws nothing before data arrives.
		return planList == null ? 0 : planList.size();
	}

	@Override
	public Object getItem(int position) {
		return getPlan(position);
	}

	/**
	 * Has no bounds check. Callers must pass a position below getCount.
	 */
	public ExpPlanModel getPlan(int position) {
		return planList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row index, not an id of the plan, so it moves when the list is
		// replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ExpPlanModel model = getPlan(position);
		// Builds the holder only when a row is created. Recycled rows reuse the holder in their
		// tag, so every view written below may still show values from an earlier plan unless this
		// pass sets it.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_exp_person, null);
			ExpInfoHolder holder = new ExpInfoHolder(convertView);
			convertView.setTag(holder);
		}
		ExpInfoHolder holder = (ExpInfoHolder) convertView.getTag();
		//主内容
		if (model.refund == 1) {
			String content = "<font color=\"#FF6056\">[不中退] </font>" + model.title;
			holder.expContent.setText(Html.fromHtml(content));
		} else {
			holder.expContent.setText(model.title);
		}

		//最早比赛对阵相关数据构造
		LatestMatchModel latestMatchModel = model.earliestMatch;
		// When earliestMatch is null, the type, league, teams, score and time views are not
		// written at all.
		if (latestMatchModel != null) {
			String type = "";
			//足球比赛
			if (latestMatchModel.categoryId == 1) {
				type = "[足]";
				holder.competitionHost.setText(latestMatchModel.homeName);
				if (latestMatchModel.matchStatus != null && AccountUtil.isMatchInProgress(latestMatchModel.matchStatus)) {
					holder.competitionVS.setText(latestMatchModel.homeScore + ":" + latestMatchModel.guestScore);
				} else {
					holder.competitionVS.setText("VS");
				}
				holder.competitionGuest.setText(latestMatchModel.guestName);
			}
			// Basketball reverses the order: guest on the left and the score as guest:home. For
			// example, guestScore 98 and homeScore 101 show "98:101". Any other categoryId sets an
			// empty type and leaves the team and score views as they were.
			if (latestMatchModel.categoryId == 2) {
				type = "[篮]";
				holder.competitionHost.setText(latestMatchModel.guestName);
				if (latestMatchModel.matchStatus != null && AccountUtil.isMatchInProgress(latestMatchModel.matchStatus)) {
					holder.competitionVS.setText(latestMatchModel.guestScore + ":" + latestMatchModel.homeScore);
				} else {
					holder.competitionVS.setText("VS");
				}
				holder.competitionGuest.setText(latestMatchModel.homeName);
			}
			holder.teamType.setText(type);
			holder.teamName.setText(latestMatchModel.leagueName);
			holder.gameTime.setText(latestMatchModel.matchTime);
		}
		//盘口发布的相关信息
		holder.articleTime.setText(model.publishTime);
		// Only showType 1, 2 and 3 are handled. Types 1 and 2 remove the compound drawable,
		// because a recycled type 3 row may still carry the red_dot icon.
		if (model.showType == 1) {
			holder.articleCount.setText(context.getString(R.string.look));
			holder.articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.articleCount.setTextColor(context.getResources().getColor(R.color.color_text_6));
		} else if (model.showType == 2) {
			holder.articleCount.setText(context.getString(R.string.free));
			holder.articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.articleCount.setTextColor(context.getResources().getColor(R.color.color_text_3));
		} else if (model.showType == 3) {
			// The price goes before the red_dot string, with the icon on the right. A price of 10
			// shows 10 followed by that string.
			holder.articleCount.setText(model.price + context.getString(R.string.red_dot));
			holder.articleCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.red_dot, 0);
			holder.articleCount.setTextColor(context.getResources().getColor(R.color.color_text_6));
		}
		// The result row shows only for plock 3 (settled) or 2 (in progress). With plock 3, isWin
		// 1 shows red and 0 shows black. Any other isWin leaves the status badge unchanged while
		// still showing the hit rate.
		if (model.plock != 0) {
			if (model.plock == 3) {
				if (model.isWin == 1) {
					holder.articleStatus.setBackgroundResource(R.drawable.shape_competition_project_status_red);
					holder.articleStatus.setText("红");
				} else if (model.isWin == 0) {
					holder.articleStatus.setBackgroundResource(R.drawable.shape_competition_project_status_gray);
					holder.articleStatus.setText("黑");
				}
				holder.articleHitRateValue.setText(model.hitRateValue);
				holder.matchStatus.setVisibility(View.VISIBLE);
			} else if (model.plock == 2) {
				holder.articleStatus.setBackgroundResource(R.drawable.competition_status_background_1);
				// Clears the hit rate so a recycled settled row does not show a stale value next
				// to "进行中".
				holder.articleHitRateValue.setText("");
				holder.articleStatus.setText("进行中");
				holder.matchStatus.setVisibility(View.VISIBLE);
			} else {
				holder.matchStatus.setVisibility(View.GONE);
			}
		} else {
			holder.matchStatus.setVisibility(View.GONE);
		}
		// A new listener is set on every pass and captures this pass's model, so tapping a
		// recycled row opens the plan it now shows. The NBS enter and exit calls bracket the
		// launch.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				NewSchemeDetailFragment.launch(v.getContext(), null, model.threadId, model.lotteryCategoryId, 0);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}

	/**
	 * refresh true replaces the list reference. refresh false appends only when a list exists, so
	 * appending before the first refresh is ignored. Passing a null expList with refresh false
	 * throws from addAll. notifyDataSetChanged runs in every case.
	 */
	public void updatePlans(List<ExpPlanModel> expList, boolean refresh) {
        if (refresh) {
        	planList = expList;
        } else {
        	if(planList != null) {
        		planList.addAll(expList);
        	}
        }
        notifyDataSetChanged();
	}

	static class ExpInfoHolder {
		@Bind(R.id.tv_content)
		TextView expContent;
		@Bind(R.id.rl_game_info)
		RelativeLayout gameInfo;
		@Bind(R.id.competition_name)//比赛名
		TextView teamName;
		@Bind(R.id.competition_name_type)//比赛类型
		TextView teamType;
		@Bind(R.id.competition_host)//club主队
		TextView competitionHost;
		@Bind(R.id.competition_vs)//vs
		TextView competitionVS;
		@Bind(R.id.competition_guest)//客队
		TextView competitionGuest;
		@Bind(R.id.tv_game_time)//比赛时间
		TextView gameTime;
		@Bind(R.id.tv_exp_article_time)//文章发布时间
		TextView articleTime;
		@Bind(R.id.tv_article_cost)//文章是免费、看过、还是多少红点
		TextView articleCount;
		@Bind(R.id.tv_article_hit_rate_value)//文章命中率
		TextView articleHitRateValue;
		@Bind(R.id.tv_article_status)//命中状态（红、黑、 进行中）
		TextView articleStatus;
		@Bind(R.id.ll_match_status)//这一行对文章比赛的说明，（命中率、红、黑）
		LinearLayout matchStatus;

		/**
		 * Binding in the constructor means getView can use the fields as soon as the holder is
		 * stored in the tag.
		 */
		public ExpInfoHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
