/*
 * ActiveAndroid model for one message of a feedback thread, stored in table "message". It links to
 * its feedback both by a server-side String id and by the local Long id.
 */
package com.netease.lottery.galaxy.aamodel;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Boxed types let each column be null; a null fromUser is shown as a message not sent by the user.
 */
@Table(name = "message")
public class AAMessage extends Model {

	// 反馈id
	@Column(name = "serverFeedbackId")
	public String serverFeedbackId;

	// 本地的feedbackId
	@Column(name = "localFeedbackId")
	public Long localFeedbackId;

	// 消息内容
	@Column(name = "content")
	public String content;

	// 是否是用户发出的信息
	@Column(name = "fromUser")
	public Boolean fromUser;

	// 图片的path
	@Column(name = "imgPath")
	public String imgPath;

	// 图片url
	@Column(name = "imgUrl")
	public String imgUrl;

	// 反馈时间
	@Column(name = "time")
	public Long time;

	// 是否在上传中断过
	@Column(name = "shouldRetry")
	public Integer shouldRetry;
}
