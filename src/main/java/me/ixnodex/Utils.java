/*
 * Small helpers that format the time left until a millisecond timestamp and draw a random int in a
 * range.
 */
package me.ixnodex;

import java.util.Date;
import java.util.Random;

public class Utils {
	
	UIJobs p = UIJobs.getInstance();
	
	public String getTimeRemaining(Long cd) {
		
		long cDateMilli = new Date().getTime();
		
		// cd is an absolute time in epoch milliseconds. For example, 90061500 ms ahead gives
		// 1d1h1m1.5s, and parts that are zero are left out.
		long difference = cd-cDateMilli;
		
		long days = difference/86400000; //milli to days
		difference = difference%86400000;
		long hours = difference/3600000; //milli to hours
		difference = difference%3600000;
		long minutes = difference/60000; //milli to minutes
		difference = difference%60000;
		double seconds = difference/1000.0; //milli to seconds
		
		String timeleft = "";
		
		if(days!=0) {
			timeleft = timeleft.concat(days+"d");
		}
		
		if(hours!=0) {
			timeleft = timeleft.concat(hours+"h");
		}
		
		if(minutes!=0) {
			timeleft = timeleft.concat(minutes+"m");
		}
		
		if(seconds!=0) {
			timeleft = timeleft.concat(seconds+"s");
		}
		
		return timeleft;
	}
	
	public int getRandomInt(int min, int maxPlusOne) {
		// The result lies in [min, maxPlusOne), so (3, 6) yields 3 to 5, and an empty range
		// returns min.
		return min < maxPlusOne ? new Random().nextInt(maxPlusOne - min) + min : min;
	}
	
}
