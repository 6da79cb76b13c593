/*
 * One brand as GetBrands collects it: name, logo, link, description and isVideo are Strings with
 * plain accessors. isVideo is text too, so a caller checks it by comparing strings. Fields never
 * set stay null.
 */
package com.aldavik.bean;

public class BrandBean {
	private String id;
	private String name;
	private String logo;
	private String link;
	private String description;
	private String isVideo;
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getIsVideo() {
		return isVideo;
	}
	public void setIsVideo(String isVideo) {
		this.isVideo = isVideo;
	}
}
