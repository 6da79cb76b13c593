/*
 * Holds a set of text values keyed by playback and interaction event names, plus a URL, click and
 * impression value and a skip flag, as a plain mutable bean with one getter and setter per field.
 * Most setters trim their argument before storing it, so those values keep no surrounding
 * whitespace. The setters for the URL, click, impression, start and skip flag store the argument
 * unchanged. No field depends on another, and nothing beyond trimming is checked.
 */
package com.aldavik.bean;

public class Adver {
	private String mUrl;
	private String onClick;
	private String mImpression;
	private String createView;
	private String start;
	private String firstQuartile;
	private String midpoint;
	private String thirdQuartile;
	private String complete;
	private String mute;
	private String unmount;
	private String pause;
	private String rewind;
	private String resume;
	private String play;
	private String fullscreen;
	private String stop;
	private String acceptInvitation;
	private String close;
	/**
	 * Kept as the string "false" rather than a boolean; it is the only field with a value before
	 * any setter runs, and every other field starts null.
	 */
	private String skipable="false";
	private String expand;
	private String event;
	private String replay;
	public String getSkipable(){
		return skipable;
	}
	public void setSkipable(String skipable){
		this.skipable=skipable;
	}
	public String getStart() {
		return start;
	}
	/**
	 * Unlike the quartile and completion setters, start is stored untrimmed, so a null argument is
	 * accepted and spaces are kept.
	 */
	public void setStart(String start) {
		this.start = start;
	}
	public String getmUrl() {
		return mUrl;
	}
	/**
	 * mUrl, onClick and mImpression are likewise stored exactly as passed, including null or
	 * surrounding whitespace.
	 */
	public void setmUrl(String mUrl) {
		this.mUrl = mUrl;
	}
	public String getOnClick() {
		return onClick;
	}
	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}
	public String getmImpression() {
		return mImpression;
	}
	public void setmImpression(String mImpression) {
		this.mImpression = mImpression;
	}
	public String getAcceptInvitation() {
		return acceptInvitation;
	}
	/**
	 * Like every trimming setter below, this calls trim on the argument, so null throws
	 * NullPointerException instead of clearing the field, and " x " is stored as "x".
	 */
	public void setAcceptInvitation(String acceptInvitation) {
		this.acceptInvitation = acceptInvitation.trim();
	}
	public String getClose() {
		return close;
	}
	public void setClose(String close) {
		this.close = close.trim();
	}
	public String getEvent() {
		return event;
	}
	public void setEvent(String event) {
		this.event = event.trim();
	}
	public String getComplete() {
		return complete;
	}
	public void setComplete(String complete) {
		this.complete = complete.trim();
	}
	public String getCreateView() {
		return createView;
	}
	public void setCreateView(String createView) {
		this.createView = createView.trim();
	}
	public String getExpand() {
		return expand;
	}
	public void setExpand(String expand) {
		this.expand = expand.trim();
	}
	public String getFirstQuartile() {
		return firstQuartile;
	}
	public void setFirstQuartile(String firstQuartile) {
		this.firstQuartile = firstQuartile.trim();
	}

	public String getFullscreen() {
		return fullscreen;
	}
	public void setFullscreen(String fullscreen) {
		this.fullscreen = fullscreen.trim();
	}

	public String getMidpoint() {
		return midpoint;
	}
	public void setMidpoint(String midpoint) {
		this.midpoint = midpoint.trim();
	}
	public String getMute() {
		return mute;
	}
	public void setMute(String mute) {
		this.mute = mute.trim();
	}
	public String getPlay() {
		return play;
	}
	public void setPlay(String play) {
		this.play = play.trim();
	}
	public String getPause() {
		return pause;
	}
	public void setPause(String pause) {
		this.pause = pause.trim();
	}
	public String getReplay() {
		return replay;
	}
	public void setReplay(String replay) {
		this.replay = replay.trim();
	}

	public String getResume() {
		return resume;
	}
	public void setResume(String resume) {
		this.resume = resume.trim();
	}
	public String getRewind() {
		return rewind;
	}
	public void setRewind(String rewind) {
		this.rewind = rewind.trim();
	}
	public String getStop() {
		return stop;
	}
	public void setStop(String stop) {
		this.stop = stop.trim();
	}
	public String getUnmount() {
		return unmount;
	}
	public void setUnmount(String unmount) {
		this.unmount = unmount.trim();
	}
	public String getThirdQuartile() {
		return thirdQuartile;
	}
	public void setThirdQuartile(String thirdQuartile) {
		this.thirdQuartile = thirdQuartile.trim();
	}
	
	
	
}
