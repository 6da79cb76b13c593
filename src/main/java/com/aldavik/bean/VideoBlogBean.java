/*
 * One video blog entry: id, title, link and two image values, smallImage and largeImage, all
 * Strings with plain accessors. Nothing here ties the two images together or checks them, and
 * fields never set stay null.
 */
package com.aldavik.bean;

public class VideoBlogBean {
	private String id;
	private String title;
	private String link;
	private String smallImage;
	private String largeImage;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getSmallImage() {
		return smallImage;
	}
	public void setSmallImage(String smallImage) {
		this.smallImage = smallImage;
	}
	public String getLargeImage() {
		return largeImage;
	}
	public void setLargeImage(String largeImage) {
		this.largeImage = largeImage;
	}
}
