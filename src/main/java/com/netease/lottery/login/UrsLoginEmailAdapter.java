/*
 * Suggests complete email addresses for a login field by joining what the user has typed with each
 * domain suffix from a string-array resource. Typing goes through the Filter returned by
 * getFilter, which builds a new list off the main thread and swaps it into the emails field on
 * publish. The adapter methods then read that list to size and fill simple one-line rows.
 */
package com.netease.lottery.login;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.app.Lottery;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

public class UrsLoginEmailAdapter extends BaseAdapter implements Filterable {
	private EmailFilter filter;
	private List<String> emails;
	private String[] suffixes;
	private Context context;
	public UrsLoginEmailAdapter(Context context) {
		this.context = context;
		emails = new ArrayList<String>();
		Resources res = context.getResources();
		suffixes = res.getStringArray(R.array.suffix_email);
	}

	@Override
	public int getCount() {
		return emails.size();
	}

	private class EmailFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults results = new FilterResults();
			String prefixStr = (String) prefix;
			// A local list that shadows the field, so the shown data changes only when
			// publishResults assigns it.
			List<String> emails = new ArrayList<String>();
			if (!TextUtils.isEmpty(prefixStr)) {
				int i = prefixStr.indexOf('@');
				if (i >= 0) {
					String namePrefix = prefixStr.substring(0, i);// 用户名前部分
					String emailPrefix = prefixStr.substring(i + 1);// @后部分
					for (String suffix : suffixes) {
						if (suffix.startsWith(emailPrefix)
								&& !suffix.equals(emailPrefix)) {
							emails.add(namePrefix + "@" + suffix);
						}
					}
				} else {
					// No '@' yet, so every suffix is offered: bob gives bob@ plus each suffix.
					for (String list : suffixes) {
						emails.add(prefix + "@" + list);
					}
				}
			}
			results.values = emails;
			results.count = emails.size();
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			emails = (List<String>) results.values;
			// Empty input or no match gives a count of 0, so the list is invalidated instead of
			// refreshed.
			if (results.count > 0)
				notifyDataSetChanged();
			else
				notifyDataSetInvalidated();
		}
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new EmailFilter();
		}
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return emails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.text1.setText(emails.get(position));
		return convertView;
	}

	static class ViewHolder {
		@Bind(android.R.id.text1)
		TextView text1;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
			text1.setTextColor(Lottery.getContext().getResources().getColor(R.color.color_account_think_text));
		}
	}
}
