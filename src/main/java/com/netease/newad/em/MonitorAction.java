/*
 * Lists the monitoring events reported for ads. Each has an integer action code and the lowercase
 * name paired with it. getMonitorAction maps a code back to its constant by scanning values() in
 * declaration order.
 */
package com.netease.newad.em;

public enum MonitorAction {
	//曝光监测
	SHOW(0, "show"),
	
	//点击监测
	CLICK(1, "click"),
	
	//视频广告相关
	PLAY_START(2, "play_start"),
	PLAY_PAUSE(3, "play_pause"),
	PLAY_END(4, "play_end"),
	
	//下载广告相关
	DOWNLOAD(5, "download"),
	
	//视频退出时间
    VIDEO_QUIT_INTERVAL(6, "video_quit_interval"),
    
    //视频跳过时间
    SKIP_INTERVAL(7, "skip_interval"),
	
    CLICK_DETAIL(8, "click_detail"),
    
    SEEN(9, "seen"),
    CONTINUE(10, "continue"),
    CLICK_FORM(11, "click_form"),
    CLICK_CALL(12, "click_call"),
    
    //广告下载相关操作
    DOWNLOAD_PAUSE(13, "download_pause"),
    DOWNLOAD_CONTINUE(14, "download_continue"),
    DOWNLOAD_SETUP(15, "download_setup"),
    DOWNLOAD_RESTART(16, "download_restart"),
    DOWNLOAD_OPEN(17, "download_open"),
	DOWNLOAD_FINISH(18, "download_finish"),
	FEEDBACK(19, "feedback"),
	CLOSE_FUBIAO(20, "close"),
	VIEWMAP_LBS(21, "view_map"),
	CALLAPP(22, "call_app"),
	INSTALL_COMPLETION(23, "install_completion"),
	GDT_CONVERSION(24, "gdt_conversion"),
	GDT_VIDEO_RECORD(25, "gdt_video_view"),

	SHOW_CONTROL(26, "show_control"),
	STORE_DOWNLOAD(27, "store_download"),
	DOWNLOAD_INTERRUPT(28, "download_interrupt"),
	DOWNLOAD_SETUP_AUTO(29, "download_setup_auto"),


	/**
	 * Code 30 is unassigned, so getMonitorAction(30) returns NONE.
	 */
	LOAD(31, "load"),
	SHOW1(32, "show1"),
	SUBSCRIBE(33, "subscribe"),
	/**
	 * Integer.MAX_VALUE keeps this sentinel clear of the real codes, and looking up that value
	 * also returns NONE.
	 */
	NONE(Integer.MAX_VALUE, "none"),
	
	;
	private int action;
	private String name;
	
	private MonitorAction(int action, String name){
		this.action = action;
		this.name = name;
	}
	
	// 根据action值返回对应的枚举，找不到时返回NONE
	public static MonitorAction getMonitorAction(int action) {
		// Linear scan. The codes are unique now, but if two constants ever shared one, the one
		// declared first would win.
		for (MonitorAction ad : MonitorAction.values()) {
			if (ad.getAction() == action) {
				return ad;
			}
		}
		return NONE;
	}

	
	public int getAction() {
		return action;
	}
	
	public String getName(){		
		return name;
	}
	
}
