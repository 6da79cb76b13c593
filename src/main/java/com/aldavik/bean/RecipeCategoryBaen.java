/*
 * One recipe category with id, categoryName and categoryLink as Strings. It has plain accessors
 * and no checks, and its fields start as null.
 */
package com.aldavik.bean;

public class RecipeCategoryBaen {
	private String id;
	private String categoryName;
	private String categoryLink;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public String getCategoryLink() {
		return categoryLink;
	}
	public void setCategoryLink(String categoryLink) {
		this.categoryLink = categoryLink;
	}
}
