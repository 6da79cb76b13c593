/*
 * One entry that RankParser reads: rank, name, points and imageUrl, all kept as the reply's text.
 * rank and points must be parsed before any numeric use.
 */
package com.aldavik.bean;

public class Rank {
	private String name;
	private String points;
	private String imageUrl;
	private String rank;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPoints() {
		return points;
	}
	public void setPoints(String points) {
		this.points = points;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
}
