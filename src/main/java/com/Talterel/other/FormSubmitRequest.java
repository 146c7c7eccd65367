/*
 * Form request for one task that adds the task id and message text to the common fields.
 */
package com.Talterel.other;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表单提交请求，命令号与版本号在构造时设置
 */
class FormSubmitRequest extends ApiRequest {
	private int taskId;
	private String messageContent;

	FormSubmitRequest(Context context) {
		super(context);
		// The command and version are fixed at construction; the inherited setters can still
		// change them.
		setCommand((short) 2007);
		setVersion((byte) 2);
	}

	void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	@Override
	protected void putParams(JSONObject object) throws JSONException {
		super.putParams(object);
		object.put("task_id", taskId);
		// A null message leaves "message_content" out of the JSON.
		object.put("message_content", messageContent);
	}
}
