/*
 * Builds each typed request on the platform's shared context, sets its command code and, in most
 * methods, protocol version, then obtains a response of the matching class through
 * ResponseFactory.execute. Every method except requestUserInfo passes that response to
 * RequestHelper.sendRequest. When the error code is 2, sendRequest refreshes the session and runs
 * the same request once more. requestUserInfo skips that step because RequestHelper.refreshSession
 * itself calls it, so its error codes reach the refresh logic as they are.
 */
package com.Talterel.other;

import com.Talterel.DianJinPlatform;

public class ApiRequests {
	
	public static ApiResponse requestSession(){
		SessionRequest sessionRequest = new SessionRequest(DianJinPlatform.sContext);
		sessionRequest.setCommand((short) 2005);
		sessionRequest.setVersion((byte) 2);
		ApiResponse response = ResponseFactory.execute(sessionRequest, SessionResponse.class);
		return  RequestHelper.sendRequest(sessionRequest, response);
	}
	
	public static ApiResponse requestMoneyRate(float rate){
		RateRequest rateRequest = new RateRequest(DianJinPlatform.sContext);
		rateRequest.setCommand((short) 2006);
		rateRequest.setVersion((byte) 2);
		rateRequest.setRate(rate);
		// The retry in RequestHelper reuses this response's runtime class, so a resent rate
		// request is also read as an ActionResponse.
		return RequestHelper.sendRequest(rateRequest, ResponseFactory.execute(rateRequest, ActionResponse.class));
	}

	public static ApiResponse requestTaskList(int page, int count){
		TaskListRequest taskListRequest = new TaskListRequest(DianJinPlatform.sContext);
		taskListRequest.setCommand((short) 2021);
		taskListRequest.setVersion((byte) 2);
		taskListRequest.setPage(page);
		taskListRequest.setCount(count);
		return RequestHelper.sendRequest(taskListRequest, ResponseFactory.execute(taskListRequest, AdvRewardResponse.class));
	}
	
	public static ApiResponse requestAdvReward(int advId, int actionNum, int clientTime){
		AdvRewardRequest advRewardRequest = new AdvRewardRequest(DianJinPlatform.sContext);
		advRewardRequest.setCommand((short) 2002);
		advRewardRequest.setVersion((byte) 2);
		advRewardRequest.setAdvId(advId);
		advRewardRequest.setActionNum(actionNum);
		advRewardRequest.setClientTime(clientTime);
		return RequestHelper.sendRequest(advRewardRequest, ResponseFactory.execute(advRewardRequest, AdvRewardResponse.class));
	}
	
	
	public static ApiResponse requestFormSubmit(int taskId, String messageContent){
		FormSubmitRequest formSubmitRequest = new FormSubmitRequest(DianJinPlatform.sContext);
		formSubmitRequest.setMessageContent(messageContent);
		formSubmitRequest.setTaskId(taskId);
		return RequestHelper.sendRequest(formSubmitRequest, ResponseFactory.execute(formSubmitRequest, MoreRewardResponse.class));
	}
	
	public static ApiResponse requestUserInfo(){
		UserInfoRequest userInfoRequest = new UserInfoRequest(DianJinPlatform.sContext);
		userInfoRequest.setCommand((short) 2001);
		return ResponseFactory.execute(userInfoRequest, UserInfoResponse.class);
	}

	
	 public static ApiResponse requestBalance(){
		 BalanceRequest balanceRequest = new BalanceRequest(DianJinPlatform.sContext);
		 balanceRequest.setCommand((short) 2003);
		 balanceRequest.setVersion((byte) 2);
		 // Balance and withdraw requests both target AccountType.DEFAULT; another account needs
		 // its own setAccountType value here.
		 balanceRequest.setAccountType(AccountType.DEFAULT);
		 return RequestHelper.sendRequest(balanceRequest, ResponseFactory.execute(balanceRequest, BalanceResponse.class));
	 }
	
	 public static ApiResponse requestWithdraw(){
		 WithdrawRequest withdrawRequest = new WithdrawRequest(DianJinPlatform.sContext);
		 withdrawRequest.setCommand((short) 2004);
		 withdrawRequest.setVersion((byte) 2);
		 withdrawRequest.setAccountType(AccountType.DEFAULT);
		 return RequestHelper.sendRequest(withdrawRequest, ResponseFactory.execute(withdrawRequest, WithdrawResponse.class));
	 }
	 
	 public static ApiResponse requestRecords(){
		 // The record query is built as an InstalledAppsInfo request and read back as an
		 // AdvRewardResponse, the same response type requestTaskList and requestAdvReward use.
		 InstalledAppsInfo recordRequest = new InstalledAppsInfo(DianJinPlatform.sContext);
		 recordRequest.setCommand((short) 2009);
		 recordRequest.setVersion((byte) 2);
		 return RequestHelper.sendRequest(recordRequest, ResponseFactory.execute(recordRequest, AdvRewardResponse.class));
	 }
	

}
