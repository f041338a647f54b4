/*
 * Paints a Maze onto a map canvas as a grid of 14-pixel cells, filling path cells in one colour
 * and other cells in another, then draws grid lines over them. The offset and cell size fit the 9
 * by 6 maze that FillPath builds.
 */
package me.ixnodex.renderers;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

public class MazeRenderer extends MapRenderer {
	private Maze maze;
	
	public MazeRenderer(Maze maze) {
		this.maze = maze;
	}
	
    public void render(MapView map, MapCanvas canvas, Player player) {
    	for (int y = 0; y < this.maze.path[0].length; y++) {
    		for (int x = 0; x < this.maze.path.length; x++) {
    	    	drawCell(canvas, x, y, this.maze.path[x][y] == 1);
    		}
    	}
    	paintGrids(canvas);
    }
    
	public void drawCell(MapCanvas canvas, int x, int y, boolean shaded) {
		int xa = 14 * x;
		// Rows start 22 pixels down, so cell (8, 5) covers x 112 to 125 and y 92 to 105.
		int ya = 14 * y + 22;
		
   		// The edge shading starts one pixel in, leaving each cell's top row and left column for
   		// paintGrid.
   		for (int xi = 0; xi < 14; xi++) canvas.setPixel(xa + xi, ya + 1, (byte) 44);
		for (int yi = 1; yi < 13; yi++) canvas.setPixel(xa + 1, ya + yi, (byte) 44);
		for (int xi = 0; xi < 14; xi++) canvas.setPixel(xa + xi, ya + 13, (byte) 36);
		for (int yi = 2; yi < 13; yi++) canvas.setPixel(xa + 13, ya + yi, (byte) 36);
		
		for (int yi = 2; yi < 13; yi++) 
			for (int xi = 2; xi < 13; xi++)
				canvas.setPixel(xa + xi, ya + yi, shaded ? (byte) 28 : (byte) 12);
	}
	
	private void paintGrids(MapCanvas canvas) {
		for (int y = 0; y < this.maze.path[0].length; y++) {
    		for (int x = 0; x < this.maze.path.length; x++) {
    			paintGrid(canvas, x, y);
    		}
    	}
	    
	    //Add line at the bottom of the map just to clean it up
	    for (int x = 0; x < 128; x++)
	    	canvas.setPixel(x, 106, (byte) 32);
	}
	
	public void paintGrid(MapCanvas canvas, int x, int y) {
		int xa = 14 * x;
		int ya = 14 * y + 22;
		for (int xi = 0; xi < 14; xi++) canvas.setPixel(xa + xi, ya, (byte) 32);
		for (int yi = 0; yi < 14; yi++) canvas.setPixel(xa, ya + yi, (byte) 32);
	}
}
