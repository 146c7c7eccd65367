/*
 * Holds one promoted app's listing and reward data as a serializable bean, so Java object streams
 * such as those in SerializeUtils can write it whole. parseResponseData fills the listing fields
 * from a JSON object. Most members are plain accessors. obtainAppIconName takes the last URL
 * segment as a file name, and getRewardTip joins a prefix with the reward amount, unit and name.
 * Reward, progress, sign-in, timing, size, grade and id fields are not touched by the parser and
 * keep their defaults until a setter is called.
 */
package com.Talterel.other;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo implements Serializable {

	/** 应用包名 */
	private String packageName;
	/** 应用名称 */
	private String name;
	/** 应用版本号 */
	private String version;
	/** 版本更新时间 */
	private String updateTime;
	/** 应用的介绍信息 */
	private String desc;
	/** 应用的详细信息 */
	private String detail;

	/** 应用图标URL */
	private String iconUrl;
	/** 应用下载URL */
	private String downloadUrl;
	/** 图片截屏信息List */
	private List<String> screenshotshotsUrl;
	/** 应用大小 */
	private int size;
	/** 应用标示 */
	private int app_id;
	/** 应用下载量 */
	private long downloadTimes;
	/** 应用下载安装状态 */
	private InstallState.InstallStatus appInstallState = InstallState.InstallStatus.APP_NOT_INSTALLED;
	/** 等级 */
	private int grade;
	/** 赚取金额单位名称 */
	private String moneyUnit;
	/** 奖励单位 */
	private String moneyName;
	/** 赚取奖励的金额 */
	private float money;

	/** 是否可以签到 */
	private boolean canSignIn = false;
	/** 推广应用Id标识 */
	private int advId;
	/** 用户第一次激活时间 */
	private long firstActiveTime;
	/** 激活时间 */
	private long activeTime;
	/** 操作 */
	private String operate;
	/** 赚取金额描述 */
	private String earnedDesc;
	/** 完成进度 */
	private float progress;
	/** 是否需要注册 */
	private boolean isNeedRegister = false;
	/** 更多奖励信息，从返回结果里解析 */
	private RewardInfo moreRewardBean;
	/** 应用推荐排序标识，默认为0 */
	private int sort = 0;
	/** 赚取奖励时间 */
	private long activationTime;

	/**
	 * Returns the text after the last slash, e.g. "img/a/icon.png" gives "icon.png"; with no slash
	 * lastIndexOf yields -1, so the whole string comes back. A null picUrl throws
	 * NullPointerException.
	 */
	public String obtainAppIconName(String picUrl) {

		return picUrl.substring(picUrl.lastIndexOf("/") + 1);
	}

	/**
	 * Fixed so that AppInfo objects written earlier with Java serialization still read back, as
	 * long as this value and the field types stay compatible.
	 */
	private static final long serialVersionUID = 782347823478467L;

	public boolean isCanSignIn() {
		return canSignIn;
	}

	public void setCanSignIn(boolean canSignIn) {
		this.canSignIn = canSignIn;
	}

	public int getAdvId() {
		return advId;
	}

	public void setAdvId(int advId) {
		this.advId = advId;
	}

	public long getFirstActiveTime() {
		return firstActiveTime;
	}

	public void setFirstActiveTime(long firstActiveTime) {
		this.firstActiveTime = firstActiveTime;
	}

	public long getActiveTime() {
		return activeTime;
	}

	public void setActiveTime(long activeTime) {
		this.activeTime = activeTime;
	}

	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public String getEarnedDesc() {
		return earnedDesc;
	}

	public void setEarnedDesc(String earnedDesc) {
		this.earnedDesc = earnedDesc;
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	/**
	 * Defaults to InstallStatus.APP_NOT_INSTALLED for each new instance, parsed ones included.
	 */
	public InstallState.InstallStatus getAppInstallState() {
		return appInstallState;
	}

	public void setAppInstallState(InstallState.InstallStatus appInstallState) {
		this.appInstallState = appInstallState;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	/**
	 * Reads app_id, which parseResponseData never fills, so parsed objects return 0 until setId is
	 * called.
	 */
	public int getId() {
		return app_id;
	}

	public void setId(int app_id) {
		this.app_id = app_id;
	}

	public boolean isNeedRegister() {
		return isNeedRegister;
	}

	public void setIsNeedRegister(boolean isNeedRegister) {
		this.isNeedRegister = isNeedRegister;
	}

	/**
	 * Has no setter: only parseResponseData assigns it, and it stays null when the JSON lacks an
	 * award_action_list object.
	 */
	public RewardInfo getMoreRewardBean() {
		return moreRewardBean;
	}

	/**
	 * Returns "" when unit or name is missing. Otherwise it appends to packageInfo the money cast
	 * to int, which drops the fraction toward zero, then the unit and the name. For example,
	 * prefix "Get ", money 12.9, unit "x" and name "y" give "Get 12xy". packageInfo must not be
	 * null, since the StringBuffer constructor rejects it.
	 */
	public String getRewardTip(String packageInfo) {
		if (getMoneyUnit() == null || getMoneyName() == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer(packageInfo);
		sb.append((int) getMoney()).append(getMoneyUnit())
				.append(getMoneyName());
		return sb.toString();
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public long getActivationTime() {
		return activationTime;
	}

	public void setActivationTime(long activationTime) {
		this.activationTime = activationTime;
	}

	/**
	 * Stays 0 when setSort was never called.
	 */
	public int getSort() {
		return sort;
	}

	public void setSort(int appRank) {
		this.sort = appRank;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public List<String> getScreenshotshotsUrl() {
		return screenshotshotsUrl;
	}

	public void setScreenshotshotsUrl(List<String> screenshotshotsUrl) {
		this.screenshotshotsUrl = screenshotshotsUrl;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getMoneyUnit() {
		return moneyUnit;
	}

	public void setMoneyUnit(String moneyUnit) {
		this.moneyUnit = moneyUnit;
	}

	public String getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(String moneyName) {
		this.moneyName = moneyName;
	}

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public long getDownloadTimes() {
		return downloadTimes;
	}

	public void setDownloadTimes(long downloadTimes) {
		this.downloadTimes = downloadTimes;
	}

	/**
	 * 解析应用信息
	 * 
	 * @throws JSONException
	 */
	public static AppInfo parseResponseData(JSONObject object)
			throws JSONException {
		// The opt accessors turn a missing string key into "" and a missing app_downloads into 0
		// instead of throwing; app_key fills packageName and app_package fills downloadUrl.
		AppInfo info = new AppInfo();
		info.setPackageName(object.optString("app_key"));
		info.setName(object.optString("app_name"));
		info.setVersion(object.optString("app_version"));
		info.setUpdateTime(object.optString("app_time"));
		info.setDesc(object.optString("app_introduce"));
		info.setDownloadUrl(object.optString("app_package"));
		info.setIconUrl(object.optString("app_icon"));
		info.setDownloadTimes(object.optLong("app_downloads"));
		// optJSONArray and optJSONObject return null when the key is absent or holds another type,
		// which is why both are null-checked before use.
		JSONArray array = object.optJSONArray("app_screenshot");
		JSONObject more_reward = object.optJSONObject("award_action_list");
		if (null != more_reward) {
			info.moreRewardBean = RewardInfo.fromJson(more_reward);
		}
		// The list is created even without screenshots, so a parsed object's getScreenshotshotsUrl
		// returns an empty list, not null.
		List<String> urls = new ArrayList<String>();
		if (null != array) {

			for (int i = 0; i < array.length(); i++) {
				// An element that getString rejects is printed and skipped, so the list may be
				// shorter than the JSON array while the rest keep their order.
				try {
					urls.add(array.getString(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		Logger.debug("parseResponseData", "app name=" + info.getName());

		info.setScreenshotshotsUrl(urls);
		return info;
	}

}
