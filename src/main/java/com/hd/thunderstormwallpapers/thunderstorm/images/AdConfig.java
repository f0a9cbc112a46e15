package com.hd.thunderstormwallpapers.thunderstorm.images;

/**
 * Parses one comma-separated config line. Spaces are removed everywhere, not just trimmed.
 * Example: "5, 10, 0, 2, 3, 1, AdMob, x" gives maxViews 5, rewardValue 10, delay 0, maxClicks 2,
 * interval 3, maxLayers 1, type "admob", adUnitId "x".
 */
public class AdConfig {
	// maxViews,rewardValue,delay,maxClicks,interval,maxLayers,type,adUnitId
	long maxClicks;
	long maxViews;
	long rewardValue;
	long interval;
	long maxLayers;
	long delay;
	String type;
	String adUnitId;
	public AdConfig(String config)
	{
		String[] split = config.split(",");
		// Fewer than eight fields leaves every value zero or empty. Fields after the eighth are
		// ignored.
		if(split.length > 7)
		{
			// Only the first three fields are checked as numbers. A non-integer in fields 3 to 5
			// makes the constructor throw NumberFormatException.
			if(!isNumeric(split[0].replace(" ","")) || !isNumeric(split[1].replace(" ",""))
							|| !isNumeric(split[2].replace(" ",""))
							|| split[3].replace(" ","").equals("")
							|| split[4].replace(" ","").equals(""))
			{
				maxViews = 0;
				rewardValue = 0;
				delay = 0;
				maxClicks = 0;
				interval = 0;
				maxLayers = 0;
				type = "";
				adUnitId = "";
			}
			else
			{
				maxViews = Long.parseLong(split[0].replace(" ",""));
				rewardValue = Long.parseLong(split[1].replace(" ",""));
				delay = Long.parseLong(split[2].replace(" ",""));
				maxClicks = Long.parseLong(split[3].replace(" ",""));
				interval = Long.parseLong(split[4].replace(" ",""));
				// interval is kept at least 1 after a successful parse.
				if(interval < 1){ interval = 1;}
				maxLayers = Long.parseLong(split[5].replace(" ",""));
				type = split[6].replace(" ","").toLowerCase();
				adUnitId = split[7].replace(" ","");
			}
		}
		else
		{
			maxViews = 0;
			rewardValue = 0;
			delay = 0;
			maxClicks = 0;
			interval = 0;
			maxLayers = 0;
			type = "";
			adUnitId = "";
		}
	}

	/**
	 * True only for values Long.parseLong accepts: negatives pass, while empty strings and values
	 * beyond the long range fail.
	 */
	public boolean isNumeric( String value )
	{
		try {
			Long.parseLong( value );
			return true;
	    } catch( NumberFormatException e ) {
			return false;
	    }
	}
}
