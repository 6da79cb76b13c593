/*
 * One recipe as RecipeParser builds it from an item's uid, name, link, image_url and description
 * tags; imageUrl is filled from the image_url tag. Values stay text, and any tag that failed
 * leaves its field null.
 */
package com.aldavik.bean;

public class RecipeBean {
	private String uid;
	private String name;
	private String link;
	private String imageUrl;
	private String description;
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
