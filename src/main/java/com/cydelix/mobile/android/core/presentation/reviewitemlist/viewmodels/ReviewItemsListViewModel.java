/*
 * Declares what the review items screen can call on its view model. Commands such as loadItems,
 * refresh and onRetry start work. Each observe method registers an ObservableFieldObserver for one
 * piece of screen state. The two error handler setters receive failures for the header and the
 * items, and the getters hand out click listeners and the RecyclerView adapter for the view to
 * attach.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.viewmodels;

import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.DownloadState;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.PlayerState;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.ReviewItemsListState;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.ReviewItemsState;

import kotlin.jvm.functions.Function1;

public interface ReviewItemsListViewModel extends BaseViewModel {
	void loadItems();

	void refresh();

	void observeHeader(ObservableFieldObserver<ReviewItemsListState> observer);

	/**
	 * The handler is a Function1 returning Void, so a Java lambda for it must end with return
	 * null.
	 */
	void setHeaderErrorHandler(Function1<Throwable, Void> errorHandler);

	void observeItems(ObservableFieldObserver<ReviewItemsState> observer);

	void setItemsErrorHandler(Function1<Throwable, Void> errorHandler);

	void observeEmpty(ObservableFieldObserver<Boolean> observer);

	void observeLoading(ObservableFieldObserver<Boolean> observer);

	void observeNavigation(ObservableFieldObserver<PlayerState> observer);

	void observeProgress(ObservableFieldObserver<Integer> observer);

	void observeSelectedPosition(ObservableFieldObserver<Integer> observer);

	void observeScroll(ObservableFieldObserver<DownloadState> observer);

	/**
	 * The wildcard type lets the view attach the adapter without knowing its ViewHolder class.
	 */
	RecyclerView.Adapter<?> getAdapter();

	void observeError(ObservableFieldObserver<Integer> observer);

	void observeScrollTarget(ObservableFieldObserver<DownloadState> observer);

	boolean onMenuItemSelected(MenuItem item);

	View.OnClickListener getNavigateUpListener();

	void observeTitle(ObservableFieldObserver<Integer> observer);

	View.OnClickListener getAudioClickListener();

	View.OnClickListener getItemClickListener();

	View.OnClickListener getRetryClickListener();

	void observeNavigationUpdate(ObservableFieldObserver<PlayerState> observer);

	void observeItemsUpdate(ObservableFieldObserver<ReviewItemsState> observer);

	void observeHeaderUpdate(ObservableFieldObserver<ReviewItemsListState> observer);

	void onRetry();
}
