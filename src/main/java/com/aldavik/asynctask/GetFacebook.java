/*
 * Fetches up to twenty feed posts as JSON on a background thread. Each entry of the response's
 * "data" array becomes an FBStatus bean with its likes and comments attached, and the list goes to
 * Facebook1.setAdapter on the UI thread. onPreExecute shows the progress bar, doInBackground fills
 * mData, and onPostExecute hides the bar and passes mData on, so the list is only read after the
 * background step has finished. Almost every field read has its own try, so a missing key just
 * leaves that field unset and the post is still kept.
 */
package com.aldavik.asynctask;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.aldavik.bean.FBStatus;
import com.aldavik.parser.JsonParsing;
import com.obvilia.sanjeevkapoor.Facebook1;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFacebook extends AsyncTask<URL, Integer, Long> {

	/**
	 * Owning screen; it is only touched in onPostExecute, on the UI thread.
	 */
	private Facebook1 mContext;
	private ProgressBar mProgress;
	/**
	 * Inserted as-is into the access_token query parameter of the feed request.
	 */
	private  String mAccessToken;
	
	private JSONObject jObj;
	private final String TAG_DATA="data";
	private final String TAG_ID="id";
	private final String TAG_CATEGORY="category";
	private final String TAG_NAME="name";
	private final String TAG_STORY="message";
	private final String TAG_PICTURE="picture";
	private final String TAG_TYPE="type";
	private final String TAG_STATUS_TYPE="status_type";
	private final String TAG_OBJECT_ID="object_id";
	private final String TAG_CREATED_TIME="created_time";
	private final String TAG_UPDATED_TIME="updated_time";
	private final String TAG_SHARE_COUNT="count";
	private final String TAG_MESSAGE="message";
	private final String TAG_LIKE_COUNT="like_count";
	private final String TAG_FROM="from";
	private final String TAG_SHARE="shares";
	private final String TAG_LIKES="likes";
	private final String TAG_COMMENT="comments";
	
	
	
	private JSONArray data=null;
	/**
	 * Collects one bean per parsed post, in feed order; it is filled on the background thread and
	 * handed over whole in onPostExecute.
	 */
	private ArrayList<FBStatus> mData;
	
	
	public GetFacebook(Facebook1 context, ProgressBar progress, String accessToken) {
		mData=new ArrayList<FBStatus>();
		mContext=context;
		mProgress=progress;
		mAccessToken=accessToken;
		
	}

	@Override
	protected Long doInBackground(URL... params) {

		
		// The request URL is built from the fixed feed path, mAccessToken and limit=20, so at most
		// twenty posts are asked for.
		JsonParsing parser = new JsonParsing();

		// getting JSON object from URL
		 jObj = parser.getJSONFromUrl("https://graph.facebook.com/ExampleChefPage/feed?access_token="+mAccessToken+"&limit=20");
		
		try {
			// A missing "data" array throws JSONException to the outer catch, leaving mData empty,
			// so the adapter receives an empty list.
			data=jObj.getJSONArray(TAG_DATA);
			for(int i=0;i<data.length();i++){
				FBStatus bean=new FBStatus();
				JSONObject c = data.getJSONObject(i);
				try {
					bean.setPostId(c.getString(TAG_ID));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The "from" lookup has no try of its own, so a post without it throws to the
				// outer catch and ends the loop; that post and all later ones are left out, while
				// earlier beans stay in mData.
				JSONObject fromObj=new JSONObject(data.getJSONObject(i).getString(TAG_FROM));
				if(fromObj!=null){
					try {
						bean.setCategory(fromObj.getString(TAG_CATEGORY));
					} catch (Exception e) {
						e.printStackTrace();
						}
					try {
						bean.setCatId(fromObj.getString(TAG_ID));
					} catch (Exception e) {
						e.printStackTrace();
						}
					try {
						bean.setName(fromObj.getString(TAG_NAME));
					} catch (Exception e) {
						e.printStackTrace();
						}
				}
				
						try {
							// The share count is kept as the raw string under shares.count; a post
							// with no "shares" key just leaves it unset.
							JSONObject shareObj=new JSONObject(data.getJSONObject(i).getString(TAG_SHARE));
							if(shareObj!=null){
								try {
									bean.setShareCount(shareObj.getString(TAG_SHARE_COUNT));
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					try {
						// Likes and comments come from the nested "data" array of their objects; a
						// failure part way keeps the entries already added to the bean's list and
						// drops the rest.
						JSONObject likeObj=new JSONObject(data.getJSONObject(i).getString(TAG_LIKES));
						JSONArray likeArray=likeObj.getJSONArray(TAG_DATA);
						for(int j=0;j<likeArray.length();j++){
							JSONObject c1 = likeArray.getJSONObject(j);
							// Created through bean as an inner-class instance, so each Likes is
							// tied to the post it is added to.
							FBStatus.Likes like = bean.new Likes();
							try {
								like.setId(c1.getString(TAG_ID));
							} catch (Exception e) {
								e.printStackTrace();
								}
							try {
								like.setName(c1.getString(TAG_NAME));
							} catch (Exception e) {
								e.printStackTrace();
								}
							bean.likesData.add(like);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					try {
						JSONObject commentObj=new JSONObject(data.getJSONObject(i).getString(TAG_COMMENT));
						JSONArray commentArray=commentObj.getJSONArray(TAG_DATA);
						for(int j=0;j<commentArray.length();j++){
							JSONObject c1 = commentArray.getJSONObject(j);
							FBStatus.Comment comment = bean.new Comment();
							try {
								comment.setId(c1.getString(TAG_ID));
							} catch (Exception e) {
								e.printStackTrace();
								}
							try {
								comment.setMessage(c1.getString(TAG_MESSAGE));
							} catch (Exception e) {
								e.printStackTrace();
								}
							try {
								comment.setCreatedTime(c1.getString(TAG_CREATED_TIME));
							} catch (Exception e) {
								e.printStackTrace();
								}
							try {
								comment.setLikecount(c1.getString(TAG_LIKE_COUNT));
							} catch (Exception e) {
								e.printStackTrace();
							}
							// A comment without "from" throws to the catch around the whole
							// comments block, ending the comment loop for this post; comments
							// added before it are kept.
							JSONObject commenterObj=new JSONObject(commentArray.getJSONObject(j).getString(TAG_FROM));
							if(commenterObj!=null){
								try {
									comment.setName(commenterObj.getString(TAG_NAME));
								} catch (Exception e) {
									e.printStackTrace();
									}
								try {
									comment.setCommenterId(commenterObj.getString(TAG_ID));
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							bean.commentData.add(comment);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					
				try {
					// TAG_STORY is "message", so the story is the post's message text when one is
					// present.
					bean.setStory(c.getString(TAG_STORY));
				} catch (Exception e) {
					// posts without a message fall back to the story text
					try {
						bean.setStory(c.getString("story"));
					} catch (Exception e2) {
					}
					}
				try {
					String img=c.getString(TAG_PICTURE);
					// replaceAll takes a regex, so "_s." matches "_s" plus any one character; for
					// example, "pic_s.jpg" becomes "pic_n.jpg".
					img=img.replaceAll("_s.", "_n.");
					bean.setPicture(img);
				} catch (Exception e) {
					e.printStackTrace();
					}
				try {
					bean.setType(c.getString(TAG_TYPE));
				} catch (Exception e) {
					e.printStackTrace();
					}
				try {
					bean.setStatus_type(c.getString(TAG_STATUS_TYPE));
				} catch (Exception e) {
					e.printStackTrace();
					}
				try {
					bean.setObjectId(c.getString(TAG_OBJECT_ID));
				} catch (Exception e) {
					e.printStackTrace();
					}
				try {
					bean.setCreatedTime(c.getString(TAG_CREATED_TIME));
				} catch (Exception e) {
					e.printStackTrace();
					}
				try {
					bean.setUpdatedTime(c.getString(TAG_UPDATED_TIME));
				} catch (Exception e) {
					e.printStackTrace();
					}
				
				// Added even when most setters failed, so beans can carry unset fields.
				mData.add(bean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The parsed posts reach the UI through mData, not through this return value.
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Runs on the UI thread before doInBackground, so the bar is visible for the whole fetch.
		mProgress.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(Long result) {
		super.onPostExecute(result);
		mProgress.setVisibility(View.GONE);
		// Also called after a parse failure, when the list is empty or holds only the posts read
		// before the failure.
		mContext.setAdapter(mData);
	}
}
