/*
 * Parses a comma-separated ad setting into numeric and text fields. A string with fewer than eight
 * fields, or whose first three fields are not whole numbers, or whose fourth or fifth field is
 * blank once spaces are removed, leaves every field zero or empty.
 */
package com.hd.thunderstormwallpapers.thunderstorm.images;

public class AdConfig {
	// priority,rewarded,delay,choice,preference,opposing,type,privacy
	long choice;
	long priority;
	long rewardValue;
	long preference;
	long opposing;
	long delay;
	String type;
	String privacy;
	public AdConfig(String config)
	{
		String[] split = config.split(",");
		// At least eight fields are needed, in the order listed above the fields. Any fields after
		// the eighth are ignored.
		if(split.length > 7)
		{
			// Spaces are stripped before each check and each parse, so " 12 " reads as 12.
			if(!isNumeric(split[0].replace(" ","")) || !isNumeric(split[1].replace(" ",""))
							|| !isNumeric(split[2].replace(" ",""))
							|| split[3].replace(" ","").equals("")
							|| split[4].replace(" ","").equals(""))
			{
				priority = 0;
				rewardValue = (long)0;
				delay = 0;
				choice = 0;
				preference = 0;
				opposing = 0;
				type = "";
				privacy = "";
			}
			else
			{
				priority = Long.parseLong(split[0].replace(" ",""));
				rewardValue = Long.parseLong(split[1].replace(" ",""));
				delay = Long.parseLong(split[2].replace(" ",""));
				choice = Long.parseLong(split[3].replace(" ",""));
				preference = Long.parseLong(split[4].replace(" ",""));
				// Example: "3, 0, 2, 1, 0, 5, Admob, x" gives priority 3, rewardValue 0, delay 2,
				// choice 1, preference 0 raised to 1, opposing 5, type "admob".
				if(preference < 1){ preference = 1;}
				opposing = Long.parseLong(split[5].replace(" ",""));
				type = split[6].replace(" ","").toLowerCase();
				privacy = split[7].replace(" ","");
			}
		}
		else
		{
			priority = 0;
			rewardValue = (long)0;
			delay = 0;
			choice = 0;
			preference = 0;
			opposing = 0;
			type = "";
			privacy = "";
		}
	}

	/**
	 * Accepts only text that Long.parseLong takes, so "12" passes while "1.5", "" and values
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
