/*
 * Holds one AskMe item as plain Strings with accessors and no logic. Flags such as isLive and
 * counts such as views stay text, so callers compare or parse them themselves. No field has a
 * default, so a value never set stays null.
 */
package com.aldavik.bean;

public class AskMeBean {
	private String id;
	private String uid;
	private String title;
	private String description;
	private String dvr_id;
	private String link;
	private String views;
	private String date;
	private String time;
	/**
	 * isLive is text, not a boolean; test it with a string comparison.
	 */
	private String isLive;
	private String small;
	private String large;
	public void setId(String id) {
		this.id = id;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDvr_id() {
		return dvr_id;
	}
	public void setDvr_id(String dvr_id) {
		this.dvr_id = dvr_id;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public void setViews(String views) {
		this.views = views;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getIsLive() {
		return isLive;
	}
	public void setIsLive(String isLive) {
		this.isLive = isLive;
	}
	public String getSmall() {
		return small;
	}
	public void setSmall(String small) {
		this.small = small;
	}
	public String getLarge() {
		return large;
	}
	public void setLarge(String large) {
		this.large = large;
	}
}
