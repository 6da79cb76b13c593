/*
 * Carries five optional text values between Android components through Parcelable, with an empty
 * constructor for filling by setters and a Parcel constructor that CREATOR uses to rebuild an
 * object. The parcel holds the strings by position only, so writeToParcel and the Parcel
 * constructor must keep the same order: detail, contentUpdate, appUpdate, special, specialContent.
 */
package com.aldavik.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Notify implements Parcelable{
	private String appUpdate,contentUpdate,detail;
	private String special,specialContent;
	/**
	 * Reads in exactly the writeToParcel order; a field added in one place but not at the same
	 * position in the other shifts every later value into the wrong field.
	 */
	public Notify(Parcel in){
		detail=in.readString();
		contentUpdate=in.readString();
		appUpdate=in.readString();
		special=in.readString();
		specialContent=in.readString();
	}
	public Notify(){
		
	}
	public String getSpecial() {
		return special;
	}
	public void setSpecial(String special) {
		this.special = special;
	}
	public String getSpecialContent() {
		return specialContent;
	}
	public void setSpecialContent(String specialContent) {
		this.specialContent = specialContent;
	}
	public String getdetail() {
		return detail;
	}
	public void setdetail(String detail) {
		this.detail = detail;
	}
	public String getcontentUpdate() {
		return contentUpdate;
	}
	public void setcontentUpdate(String contentUpdate) {
		this.contentUpdate = contentUpdate;
	}
	public String getappUpdate() {
		return appUpdate;
	}
	public void setappUpdate(String appUpdate) {
		this.appUpdate = appUpdate;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(detail);
		out.writeString(contentUpdate);
		out.writeString(appUpdate);
		out.writeString(special);
		out.writeString(specialContent);
	}
	public static final Parcelable.Creator<Notify> CREATOR = new Parcelable.Creator<Notify>() {
		public Notify createFromParcel(Parcel in) {
			return new Notify(in);
		}
		public Notify[] newArray(int size) {
			return new Notify[size];
		}
	};
}
