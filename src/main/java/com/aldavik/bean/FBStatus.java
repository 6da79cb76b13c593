/*
 * One status post with its comments and likes. The scalar fields are Strings with accessors, while
 * commentData and likesData are public lists that callers fill and read directly. Comment and
 * Likes are inner classes tied to their FBStatus, and FacebookLikeAdapter shows a list of Likes
 * with one row each.
 */
package com.aldavik.bean;

import java.util.ArrayList;

public class FBStatus {
	private String postId;
	private String category;
	private String catId;
	private String name;
	private String shareCount;
	private String story;
	private String picture;
	private String type;
	private String status_type;
	private String objectId;
	private String createdTime;
	private String updatedTime;
	/**
	 * Created along with the object, so both lists start empty rather than null. Being public,
	 * they can be appended to, replaced or shared from outside.
	 */
	public ArrayList<Comment> commentData = new ArrayList<Comment>();
	public ArrayList<Likes> likesData = new ArrayList<Likes>();
	public String getPostId() {
		return postId;
	}
	public void setPostId(String postId) {
		this.postId = postId;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getCatId() {
		return catId;
	}
	public void setCatId(String catId) {
		this.catId = catId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setShareCount(String shareCount) {
		this.shareCount = shareCount;
	}
	public String getStory() {
		return story;
	}
	public void setStory(String story) {
		this.story = story;
	}
	public String getPicture() {
		return picture;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setStatus_type(String status_type) {
		this.status_type = status_type;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	public String getCreatedTime() {
		return createdTime;
	}
	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}
	public void setUpdatedTime(String updatedTime) {
		this.updatedTime = updatedTime;
	}
	/**
	 * Not static, so an instance needs an enclosing status: write status.new Comment(), not new
	 * Comment(). The same holds for Likes.
	 */
	public class Comment {
		private String id;
		private String message;
		private String createdTime;
		/**
		 * likecount is text like every other field; parse it before doing any arithmetic.
		 */
		private String likecount;
		private String name;
		private String commenterId;
		public void setId(String id) {
			this.id = id;
		}
		public String getMessage() {
			return message;
		}
		public void setMessage(String message) {
			this.message = message;
		}
		public String getCreatedTime() {
			return createdTime;
		}
		public void setCreatedTime(String createdTime) {
			this.createdTime = createdTime;
		}
		public String getLikecount() {
			return likecount;
		}
		public void setLikecount(String likecount) {
			this.likecount = likecount;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getCommenterId() {
			return commenterId;
		}
		public void setCommenterId(String commenterId) {
			this.commenterId = commenterId;
		}
	}
	/**
	 * FacebookLikeAdapter passes id to FacebookProfilePicture and shows name as the row's text.
	 */
	public class Likes {
		private String id;
		private String name;
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
	}
}
