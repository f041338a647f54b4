/*
 * Four grid directions; getRandomDirection returns one of the directions passed in. The switch
 * cases fall through, so a draw of 1 checks DOWN, then LEFT, then RIGHT, in that order.
 */
package me.ixnodex.renderers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

//Simple enum for directions
enum Direction {
	UP,
	DOWN,
	LEFT,
	RIGHT;
	
	public static Direction getRandomDirection(Direction... validDirs) {
		ArrayList<Direction> vDirs = new ArrayList<>(Arrays.asList(validDirs));
		
		//Get random number ranging from 0 to 3
		int ch = new Random().nextInt(4);
		
		while (true) {
			switch (ch) {
			case 0:
				if (vDirs.contains(UP)) return UP;

			case 1:
				if (vDirs.contains(DOWN)) return DOWN;
				
			case 2:
				if (vDirs.contains(LEFT)) return LEFT;
				
			case 3:
				if (vDirs.contains(RIGHT)) return RIGHT;
				
			}
		}
	}
}
