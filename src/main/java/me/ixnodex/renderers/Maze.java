package me.ixnodex.renderers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * path is indexed [x][y], with 1 marking a path tile. steps keeps the tiles in the order they were
 * added.
 */
public class Maze {
	public int[][] path;
	private ArrayList<Integer[]> steps = new ArrayList<>();
	
	public int usedTiles;
	private int firstSlot;
	
	private int startY;
	private int startX;
	
	//Constructor with defined maximum width and height
	public Maze(int width, int height) {
		this.path = new int[width][height];
		this.usedTiles = 0;
	}
	
	//Convert the steps to slots
	public int[] stepsToInvIndices() {
		int[] slots = new int[this.usedTiles];
		int i = 0;
		for (Integer[] step : steps) {
			// Assumes rows of nine. For example, step (3, 2) becomes slot 3 + 18 = 21.
			int y = 9 * step[1];
			int x = step[0];
			int slot = x + y;
			
			slots[i] = slot;
			i++;
		}
		return slots;
	}
    
	//Check for equality
    public static boolean arrayCompare(int [] s1, int [] s2) {
		// Sorts both callers' arrays in place.
		Arrays.sort(s1);
		Arrays.sort(s2);
		
	    if (s1.length != s2.length) return false;
	    
	    for (int i = 0; i < s1.length; i++) {
	    	if (s1[i] != s2[i]) return false;
	    }
	    
	    return true; 
    }
	
	//Generate random maze
	public void generateRandomPath(int maxTiles) {
		steps.clear();
		
		//Random starting point (X then Y)
		this.startX = new Random().nextInt(this.path.length);
		this.startY = new Random().nextInt(this.path[0].length);
		int x = this.startX;
		int y = this.startY;
		
		//Path Initialisation
		this.path[x][y] = 1;
		steps.add(new Integer[] {x, y});
		this.usedTiles++;
		// The start tile counts toward maxTiles, so a value of 1 or less yields only the start
		// tile.
		maxTiles--;
		
		this.firstSlot = x + (9 * y);
		
		//Create path
		while (maxTiles > 0) {			
			//Pick a random direction, falling through to the next ones if it is invalid
			int ch = new Random().nextInt(4);
			// Only a pass that began at Left sets checkedAll, so the stop below fires only after all
			// four directions were checked. A failed pass from another start just draws again.
			boolean checkedAll = false;
			switch (ch) {
			case 0: //Left
				checkedAll = true;
				if (x > 0 && isValid(this.path, x - 1, y)) {
					x--;
					this.path[x][y] = 1;
					steps.add(new Integer[] {x, y});
					this.usedTiles++;
					maxTiles--;
					// Skips the stop check and starts the next step.
					continue;
				}
				
			case 1: //Down
				if (y + 1 < this.path[0].length && isValid(this.path, x, y + 1)) {
					y++;
					this.path[x][y] = 1;
					steps.add(new Integer[] {x, y});
					this.usedTiles++;
					maxTiles--;
					continue;
				}
				
			case 2: //Right
				if (x + 1 < this.path.length && isValid(this.path, x + 1, y)) {
					x++;
					this.path[x][y] = 1;
					steps.add(new Integer[] {x, y});
					this.usedTiles++;
					maxTiles--;
					continue;
				}
			
			case 3: //Top
				if (y > 0 && isValid(this.path, x, y - 1)) {
					y--;
					this.path[x][y] = 1;
					steps.add(new Integer[] {x, y});
					this.usedTiles++;
					maxTiles--;
					continue;
				}
				
			}
			
			//If it loops through all 4 options from the left and no valid tiles are found then stop
			if (checkedAll == true) break;
		}
	}
	
	/**
	 * prob is a percentage. Because of "<=", the actual chance is (prob + 1) / 100.
	 */
	public int[][] generateMaze4(int maxWidth, int maxHeight, int tiles, int prob) {
		//Create new maze
		int[][] path = new int[maxWidth][maxHeight];
		
		//Select random starting pos
		int y = new Random().nextInt(maxHeight);
		int x = new Random().nextInt(maxWidth);
		path[x][y] = 1;
		
		//Get random direction
		Direction cd;
		do {
			cd = Direction.getRandomDirection(Direction.UP, Direction.DOWN, Direction.LEFT, Direction.RIGHT);
		} while (nextTileIsValid(path, x, y, cd) == false);
		
		while (hasValid(path, x, y)) {
			//Sometimes change direction if the current tile is valid, and always if the next tile is not
			if ((new Random().nextInt(100) <= prob && isValid(path, x, y)) || !nextTileIsValid(path, x, y, cd)) {
				
				//Select valid direction
				do {
					cd = Direction.getRandomDirection(Direction.UP, Direction.DOWN, Direction.LEFT, Direction.RIGHT);
				} while (nextTileIsValid(path, x, y, cd) == false);
			}

			//Move in the direction
			if (cd == Direction.UP) 
				y--;
			else if (cd == Direction.DOWN) 
				y++;
			else if (cd == Direction.LEFT) 
				x--;
			else 
				x++;
			
			//Mark tile
			path[x][y] = 1;
		}
		
		return path;
	}
	
	private boolean nextTileIsValid(int[][] path, int x, int y, Direction cd) {
		//Get the next tile
		if (cd == Direction.UP)
			y--;
		else if (cd == Direction.DOWN)
			y++;
		else if (cd == Direction.LEFT)
			x--;
		else
			x++;
		
		return x >= 0 && y >= 0 && x < path.length && y < path[0].length && isValid(path, x, y);
	}
	
	//Move right across the width with a 1/3 chance of going up or down while extra tiles remain
	public static int[][] generateMaze2(int maxWidth, int maxHeight, int extraTiles) {
		//Starting point
		int[][] path = new int[maxWidth][maxHeight];
		int y = new Random().nextInt(maxHeight);
		
		for (int x = 0; x < maxWidth; x++) {
			path[x][y] = 1;
			if (extraTiles > 0) {
				if (y + 1 < maxHeight && oneThirdChance()) {
					y++;
					path[x][y] = 1;
					extraTiles--;
				}
				else if (y - 1 >= 0 && oneThirdChance()) {
					y--;
					path[x][y] = 1;
					extraTiles--;
				}
			}
		}
		
		return path;
	}
	
	//validity of cell is based on the number of parents it has
	private boolean isValid(int[][] path, int x, int y) {
		//Can't be the first tile
		if (x == this.startX && y == this.startY) return false;
		
		boolean hasParent = false;
		
		//Left
		if (x > 0 && path[x - 1][y] != 0) {
			if (hasParent) return false;
			hasParent = true;
		}
		
		//Down
		if (y + 1 < path[0].length && path[x][y + 1] != 0) {
			if (hasParent) return false;
			hasParent = true;
		}
		
		//Right
		if (x + 1 < path.length && path[x + 1][y] != 0) {
			if (hasParent) return false;
			hasParent = true;
		}
		
		//Top
		if (y > 0 && path[x][y - 1] != 0) {
			if (hasParent) return false;
			hasParent = true;
		}
		
		return true;
	}
	
	//Check if the tile has any empty valid neighbours
	private boolean hasValid(int[][] path, int x, int y) {
		//Left check
		if (x > 0 && path[x - 1][y] == 0 && isValid(path, x - 1, y)) return true;
		
		//Down check
		if (y + 1 < path[0].length && path[x][y + 1] == 0 && isValid(path, x, y + 1)) return true;
		
		//Right check
		if (x + 1 < path.length && path[x + 1][y] == 0 && isValid(path, x + 1, y)) return true;
		
		//Top check
		if (y > 0 && path[x][y - 1] == 0 && isValid(path, x, y - 1)) return true;
		
		return false;
	}
	
	//Returns true about 1/3 times
	private static boolean oneThirdChance() {
		// Values 0 to 33 pass, which is 34 out of 100.
		return new Random().nextInt(100) <= 33;
	}

	public int getFirstSlot() {
		return firstSlot;
	}
}
