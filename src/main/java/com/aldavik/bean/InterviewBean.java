/*
 * One interview entry: id, title, source, description, image and date, all Strings. There is no
 * logic, and fields never set stay null.
 */
package com.aldavik.bean;

public class InterviewBean {
	private String id;
	private String title;
	private String source;
	private String description;
	/**
	 * image is stored as given; nothing here checks its form.
	 */
	private String image;
	private String date;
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
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getDate() {
		return date;
	}
}
