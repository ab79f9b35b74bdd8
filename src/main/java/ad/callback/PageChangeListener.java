package ad.callback;

public interface PageChangeListener {
	/**
	 * @Description 当页面载入时执行
	 * 
	 */
	void onPageStart();

	/**
	 * @Description 当页面载入完成时执行
	 * 
	 */
	void onPageFinish();

	/**
	 * @Description 当页面刷新时执行
	 * 
	 */
	void onPageRefresh();

	/**
	 * This method is called when the scroll state changes.
	 * 
	 * @param state
	 *            The new scroll state.
	 */
	public void onPageScrollStateChanged(int state);

	/**
	 *@Description
	 * This method will be invoked when the current page is scrolled, either as
	 * part of a programmatically initiated smooth scroll or a user initiated
	 * touch scroll.
	 * 
	 * @param position
	 *            Position index of the first page currently being displayed.
	 *            Page position+1 will be visible if positionOffset is nonzero.
	 * @param positionOffset
	 *            Value from [0, 1) indicating the offset from the page at
	 *            position.
	 * @param positionOffsetPixels
	 *            Value in pixels indicating the offset from position.
	 */
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels);

	/**
	 * This method will be invoked when a new page becomes selected. Animation
	 * is not necessarily complete.
	 * 
	 * @param position
	 *            Position index of the new selected page.
	 */
	public void onPageSelected(int position);
}
