/*
 * Enumerates the ad display styles. Each one pairs the numeric style code used elsewhere with a
 * short description. getAdNormStyle turns a code back into its constant and getStyle gives the
 * code out. Any code without a case, including 0, maps to NONE.
 */
package com.netease.newad.em;

/**
 * 广告的呈现形式
 * 
 */
public enum AdNormStyle {
	NONE(0, "AdInfo"),
	/**
	 * 图文广告
	 */
	ImageTextAdInfo(3, "图文"),

	/**
	 * 文字链接广告
	 */
	TextLinkAdInfo(4, "文字链接"),

	/**
	 * 大图广告
	 */
	 BigImageAdInfo(10, "大图"),

	/**
	 * 三图广告
	 */
	 ThreeImageAdInfo(11, "三图"),

	/**
	 * 视频广告
	 * 
	 */
	 VideoAdInfo(13, "视频"),

	/**
	 * 动态图广告
	 */
	BigGifAdInfo(18, "动态图"),

	/**
	 * 平行视窗广告
	 * 
	 */
	 ScrollAdInfo(19, "平行视窗"),


	/**
	 * Banner 无标题展示广告
	 */
	BannerAdInfo(20, "banner无标题"),
	/**
	 * 序列帧广告
	 */
	SequenceFrame(21, "序列帧广告"),
	/**
	 * 翻转图片广告
	 */
	FlippingAdInfo(22, "翻转图片广告"),
	/**
	 * 视频推窗广告
	 */
	VideoZoomingAdInfo(23, "视频推窗广告"),
	/**
	 * 大图轮播广告
	 */
	Slideshow(24, "大图轮播"),

	/**
	 * 跟贴原生广告
	 */
	CommentAd(26, "跟贴原生广告"),

	/**
	 * 双选广告
	 */
	DoubleSelectAd(27, "双选广告"),


	/**
	 * 透明度变化广告
	 */
	AlphaChangeAd(28, "透明度变化广告"),

	/**
	 * 	竖版视频广告
	 */
	VerticalVideoAdInfo(29, "竖版视频"),
	/**
	 * 	3D裸眼序列帧广告
	 */
	ThreeDimensionalAdInfo(30, "3D裸眼序列帧广告"),
	/**
	 * 	倒计时Banner广告
	 */
	DeadlineAdInfo(31, "倒计时banner广告"),
	;

	/**
	 * Numeric style code. The codes have gaps (no 1, 2, 5 to 9, 12, 14 to 17 or 25), so they
	 * cannot stand in for the ordinal.
	 */
	private int style;
	private String desc;

	AdNormStyle(int value, String desc){
		this.style = value;
		this.desc = desc;
	}
	/**
	 * Maps through an explicit switch rather than scanning values(), so a new constant also needs
	 * a case here or its code maps to NONE. Example: 24 returns Slideshow and 25 returns NONE.
	 */
	public static AdNormStyle getAdNormStyle(int value){
		switch (value) {
			case 10:
				return BigImageAdInfo;
			case 4:
				return TextLinkAdInfo;
			case 3:
				return ImageTextAdInfo;
			case 11:
				return ThreeImageAdInfo;
			case 13:
				return VideoAdInfo;
			case 20:
				return BannerAdInfo;
			case 18:
				return BigGifAdInfo;
			case 19:
				return ScrollAdInfo;
			case 21:
				return SequenceFrame;
			case 22:
				return FlippingAdInfo;
			case 23:
				return VideoZoomingAdInfo;
			case 24:
				return Slideshow;
			case 26:
				return CommentAd;
			case 27:
				return DoubleSelectAd;
			case 28:
				return AlphaChangeAd;
			case 29:
				return VerticalVideoAdInfo;
			case 30:
				return ThreeDimensionalAdInfo;
			case 31:
				return DeadlineAdInfo;
			default:
				return NONE;
		}
	}

	public int getStyle() {
		return style;
	}

}
