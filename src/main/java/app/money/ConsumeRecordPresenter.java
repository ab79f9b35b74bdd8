/*
 * Loads consumption records in pages of ten and pushes them to the money screen. refresh returns
 * to page 0 and re-enables load-more, and loadNextPage advances the page. Each loadPage enqueues a
 * Retrofit call. Its callback sets the balance, shows the error or empty state on the first page,
 * turns off load-more on a short page and accumulates records.
 */
package app.money;

import com.netease.lottery.model.ApiConsumeList;
import com.netease.lottery.model.ConsumeRecordModel;
import com.netease.lottery.my.MyMoney.MyMoneyActivity;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ConsumeRecordPresenter {

	private Call<ApiConsumeList> call;
	private int page = 0;
	private List<ConsumeRecordModel> records = new ArrayList<>();
	private boolean firstPage = true;
	private MyMoneyActivity view;
	
	public ConsumeRecordPresenter(MyMoneyActivity view) {
		this.view = view;
	}
	
	/**
	 * Only the most recent call is held, so cancelling affects just that request.
	 */
	public void cancelRequest() {
		if (call != null) {
			call.cancel();
		}
	}
	
	public void loadPage() {
		// The page is captured so the callback knows which page answered even if page changes
		// meanwhile, and page 2 requests offset 20.
		final int requestPage = page;
		call = RetrofitClient.getApiService().getConsumeList(requestPage * 10, 10);
		call.enqueue(new BaseCallback<ApiConsumeList>() {
			@Override
			public void onFailureMessage(String message) {
				view.stopRefreshing();
				if (firstPage) {
					view.showError(0);
				}
			}

			@Override
			public void onSuccess(ApiConsumeList data) {
				view.stopRefreshing();
				if (data == null || data.data == null) {
					return;
				}
				view.setMoney(data.data.redCurrency);
				List<ConsumeRecordModel> list = data.data.detailList;

				if (list == null) {
					return;
				}

				if (firstPage && list.size() <= 0) {
					view.showError(1);
				}

				// Clearing this after the first successful list means later failures no longer
				// show the error screen.
				firstPage = false;

				// A page shorter than ten, e.g. 7 items, is taken as the last one.
				if (list.size() < 10) {
					view.setLoadMoreEnabled(false);
				}
				
				// A page-0 response replaces the list instead of appending, so a refresh does not
				// duplicate records.
				if (requestPage == 0) {
					records.clear();
				}
				records.addAll(list);
				view.showRecords(records);
			}
		});
	}
	
	public void refresh() {
		this.page = 0;
		view.setLoadMoreEnabled(true);
		loadPage();
	}

	public void loadNextPage() {
		page++;
		loadPage();
	}
	
}
