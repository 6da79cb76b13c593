/*
 * One story entry: id, title, image and description, each a String with a getter and setter. There
 * are no checks, and fields never set stay null.
 */
package com.aldavik.bean;

public class MyStoriesBean {
	private String id;
	private String title;
	private String image;
	private String description;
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
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
