/*
 * One entry of title, source and text, all Strings with plain accessors. Nothing is validated, and
 * fields never set stay null.
 */
package com.aldavik.bean;

public class PassionInspirationBean {
	private String title;
	private String source;
	private String text;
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
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
}
