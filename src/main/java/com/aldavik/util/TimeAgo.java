/*
 * Parses a time string in the yyyy-MM-dd'T'HH:mm:ssZ form and returns the prefix, the amount and
 * the suffix resource strings joined by spaces; a string that does not parse returns an empty
 * string.
 */
package com.aldavik.util;

import android.content.Context;
import android.content.res.Resources;

import com.obvilia.sanjeevkapoor.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns a Graph API time (2013-05-01T10:00:00+0000) into words such as "about 3 hours ago".
 */
public class TimeAgo {

	private Resources res;

	public TimeAgo(Context context) {
		res = context.getResources();
	}

	public String timeAgo(String createdTime) {
		long time;
		try {
			time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(createdTime).getTime();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		// Elapsed time is cut to whole minutes, hours and days by integer division; e.g. 150
		// minutes gives hours 2, and the hours text with 2.
		long minutes = (System.currentTimeMillis() - time) / 60000;
		long hours = minutes / 60;
		long days = hours / 24;
		String words;
		// The first band that matches wins; months count as 30 days and years as 365, e.g. 95 days
		// gives 95 / 30 = 3 months. A time in the future gives negative minutes and falls into the
		// seconds band.
		if (minutes < 1)
			words = res.getString(R.string.time_ago_seconds);
		else if (minutes < 2)
			words = res.getString(R.string.time_ago_minute);
		else if (hours < 1)
			words = res.getString(R.string.time_ago_minutes, minutes);
		else if (hours < 2)
			words = res.getString(R.string.time_ago_hour);
		else if (days < 1)
			words = res.getString(R.string.time_ago_hours, hours);
		else if (days < 2)
			words = res.getString(R.string.time_ago_day);
		else if (days < 30)
			words = res.getString(R.string.time_ago_days, days);
		else if (days < 60)
			words = res.getString(R.string.time_ago_month);
		else if (days < 365)
			words = res.getString(R.string.time_ago_months, days / 30);
		else if (days < 730)
			words = res.getString(R.string.time_ago_year);
		else
			words = res.getString(R.string.time_ago_years, days / 365);
		// trim removes the space left at either end when the prefix or suffix string is empty.
		return (res.getString(R.string.time_ago_prefix) + " " + words + " "
				+ res.getString(R.string.time_ago_suffix)).trim();
	}
}
