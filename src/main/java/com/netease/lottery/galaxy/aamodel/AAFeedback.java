/*
 * ActiveAndroid model for one feedback entry, stored in table "feedback" with one column per field
 * under the same name.
 */
package com.netease.lottery.galaxy.aamodel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "feedback")
public class AAFeedback extends Model {

	/**
	 * A String column kept apart from the Model's own id. MessageListFragment starts polling only
	 * when it is non-empty.
	 */
	@Column(name = "fid")
	public String fid;

	// 反馈内容
	@Column(name = "content")
	public String content;

	// 反馈时间
	@Column(name = "time")
	public Long time;

	// 图片的path
	@Column(name = "imgPath")
	public String imgPath;

	// 图片url
	@Column(name = "imgUrl")
	public String imgUrl;

	// 邮箱
	@Column(name = "email")
	public String email;

	// 是否在上传中断过
	@Column(name = "shouldRetry")
	public Integer shouldRetry;

	// 新消息个数
	@Column(name = "newMsgCount")
	public Integer newMsgCount;
}
